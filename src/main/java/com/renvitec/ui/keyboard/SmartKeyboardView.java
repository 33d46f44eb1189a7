package com.renvitec.ui.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The letter keyboard of the smart keyboard container (layout_smart_keyboard_base_containor). Only its layout inflates it; no screen calls it yet. */
public class SmartKeyboardView extends View {
    /**
     * Inflation constructor: the attributes come from the layout.
     */
    public SmartKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
