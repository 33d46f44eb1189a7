/*
 * Clips its image to a rounded-rectangle outline whose radius comes from the cornerRadius
 * attribute.
 */
package com.renvitec.ui.imageview.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvitec.ui.R;

/**
 * 圆角图片：按 cornerRadius 裁剪（属性值为 -1 时为圆形）
 */
public class RoundImageView extends AppCompatImageView {

    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Defaults to 0, giving square corners, when the attribute is absent or no attributes
            // are passed.
            cornerRadius = a.getDimension(R.styleable.RoundImageView_cornerRadius, 0f);
            a.recycle();
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Any negative radius becomes half the shorter side: 100×100 px gives 50, a
                // circle, and 200×100 gives 50, a pill shape.
                float r = cornerRadius < 0 ? Math.min(view.getWidth(), view.getHeight()) / 2f : cornerRadius;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }
        });
        // Without this the outline only shapes shadows and the image is not clipped.
        setClipToOutline(true);
    }
}
