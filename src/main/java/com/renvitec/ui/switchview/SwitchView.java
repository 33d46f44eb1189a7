package com.renvitec.ui.switchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The date/time switch of the date picker dialog (layout_date_picker_dialog). Only its layout inflates it; no screen calls it yet. */
public class SwitchView extends View {
    /**
     * Inflation constructor, used by its layout.
     */
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
