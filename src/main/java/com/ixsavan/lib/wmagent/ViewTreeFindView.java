/*
 * Draws a circle centred in its bounds: mode 0 always fills it with a translucent colour, while
 * any other mode strokes an outline only while find is true.
 */
package com.ixsavan.lib.wmagent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ViewTreeFindView extends View {

    private int centerX, centerY, radius, mode;
    private Paint paint;
    private boolean find;

    public ViewTreeFindView(Context context) {
        this(context, 0);
    }

    public ViewTreeFindView(Context context, int mode) {
        super(context);
        this.mode = mode;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(12);
        paint.setColor(this.mode == 0 ? 0x55f25555 : 0xff18a2ff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
        } else {
            if (find) {
                paint.setStyle(Paint.Style.STROKE);
                // Inset by half the 12px stroke so the line stays inside the view: a 100 by 80
                // view has radius 40, and the stroke is drawn at 34.
                canvas.drawCircle(centerX, centerY, radius - 6, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w >> 1;
        centerY = h >> 1;
        radius = Math.min(centerX, centerY);
    }

    public void setFind(boolean find) {
        if (this.find == find) {
            return;
        }
        this.find = find;
        // Redraws only on a real change; postInvalidate may be called from any thread.
        postInvalidate();
    }
}
