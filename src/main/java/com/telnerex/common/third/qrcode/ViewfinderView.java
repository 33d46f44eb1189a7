package com.telnerex.common.third.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The QR scanner's viewfinder frame over the camera preview (activity_capture). Only its layout inflates it; no screen calls it yet. */
public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
