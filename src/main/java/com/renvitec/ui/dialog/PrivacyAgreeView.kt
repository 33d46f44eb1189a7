package com.renvitec.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The privacy agreement text of the launch dialog (home_launch_privacy_agreement_dialog). Only its layout inflates it; no screen calls it yet. */
class PrivacyAgreeView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
