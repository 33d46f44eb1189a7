/*
 * An image view whose whole image can be tinted with one color at runtime.
 */
package com.renvitec.ui.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

/**
 * 可整体着色的图标
 */
public class TintImageView extends AppCompatImageView {

    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintColor(int color) {
        // ColorStateList.valueOf applies the same color in every state, pressed or not.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }
}
