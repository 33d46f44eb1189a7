/*
 * Draws an ImageSpan's drawable centred on the vertical middle of the font rather than on the
 * baseline. getSize reshapes the line's font metrics around that middle so the drawable fits, and
 * draw translates the canvas to the same centre.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is y + descent - (descent - ascent) / 2, and half the drawable height is
        // then subtracted. With ascent -20, descent 5 and a 20 px drawable, transY = y + 5 - 12 -
        // 10 = y - 17.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            // Ascent and descent are placed around the font centre, so a drawable taller than the
            // text grows the line evenly up and down.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }

        // The advance width is the bounds' right edge, which equals the width when the bounds
        // start at x 0.
        return rect.right;
    }
}
