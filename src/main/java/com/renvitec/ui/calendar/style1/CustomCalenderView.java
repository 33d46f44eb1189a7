package com.renvitec.ui.calendar.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The calendar dialog's month list (layout_calender_dialog). Only its layout inflates it; no screen calls it yet. */
public class CustomCalenderView extends LinearLayout {
    public CustomCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
