/*
 * Shows one drawable as the entire text of a TextView by putting an ImageSpan over placeholder
 * text, and tints that drawable with the view's text color. The constructor reads an icon resource
 * and a size from XML attributes and passes the icon to setIcon. setIcon loads, sizes, tints and
 * installs the drawable. setTextColor records the color, so both the current drawable and any
 * later icon pick it up.
 */
package com.renvitec.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.renvitec.ui.R;
import com.renvitec.ui.utils.Dp2pxUtils;

public class TextIconView extends AppCompatTextView {

    private int mTextColor;
    private int mIconSize;

    private Drawable mDrawable;


    public TextIconView(Context context) {
        this(context, null);
    }

    public TextIconView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public TextIconView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.TextIconView);
        int resId = ta.getResourceId(R.styleable.TextIconView_iconRes, 0);
        // A missing size attribute gives 0, which checkIconSize later replaces with the default.
        mIconSize = ta.getDimensionPixelSize(R.styleable.TextIconView_textIconSize, 0);
        ta.recycle();

        setIcon(resId);
    }

    private void checkIconSize() {
        // default size
        if (mIconSize == 0) {
            mIconSize = Dp2pxUtils.toPx(getContext(), 22.0f);
        }
    }

    public boolean setIcon(@DrawableRes int iconResouceId) {
        // 0 is null id( resource id)
        if (iconResouceId == 0) {
            return false;
        }

        // Wrapping lets DrawableCompat tinting work on older platforms. The bounds must be set
        // because ImageSpan draws the drawable at its bounds, here a square of mIconSize pixels.
        mDrawable = DrawableCompat.wrap(getResources().getDrawable(iconResouceId));

        checkIconSize();
        mDrawable.setBounds(0, 0, mIconSize, mIconSize);
        // A color of 0 means no color has been recorded yet, so an icon set from XML stays
        // untinted until setTextColor runs.
        if (mTextColor != 0) {
            DrawableCompat.setTint(mDrawable, mTextColor);
        }

        String text = "default";

        SpannableString ss = new SpannableString(text);
        ImageSpan span = new ImageSpan(mDrawable);
        // The span covers all seven placeholder characters, so only the image shows; setText
        // replaces any earlier text.
        ss.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(ss);
        return true;
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        if (mDrawable != null) {
            DrawableCompat.setTint(mDrawable, color);
        }
        super.setTextColor(color);
    }
}
