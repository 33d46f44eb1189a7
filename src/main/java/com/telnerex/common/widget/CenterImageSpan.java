/*
 * Draws an inline image centered on the text's vertical middle rather than on its baseline. It
 * only shifts the drawing. Width still comes from ImageSpan.
 */
package com.telnerex.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片 span（会话标题后的关注星标）
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and ascent is negative. For example, with y=100, ascent -20, descent
        // 6 and a 20px drawable: 100 - 7 - 10 = 83. The image then spans 83 to 103, centered on
        // 93, the text's middle.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
