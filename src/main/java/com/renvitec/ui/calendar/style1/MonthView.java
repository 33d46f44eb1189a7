package com.renvitec.ui.calendar.style1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** One month of the calendar dialog's date grid (calendar_item_date). Only its layout inflates it; no screen calls it yet. */
public class MonthView extends View {
    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
