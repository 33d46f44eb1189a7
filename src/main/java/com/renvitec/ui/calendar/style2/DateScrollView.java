package com.renvitec.ui.calendar.style2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** One scrolling column (year, month, day, hour, minute, second) of the date picker (date_picker_view). Only its layout inflates it; no screen calls it yet. */
public class DateScrollView extends View {
    public DateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
