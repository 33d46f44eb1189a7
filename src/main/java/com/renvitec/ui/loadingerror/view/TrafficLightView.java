/*
 * Draws three dots and lights one at a time in a loop. An infinite 900 ms animator counts 0 to 3,
 * and each change of the count updates lit and redraws. onShow makes the view visible and starts
 * the loop; onHide and detaching stop it.
 */
package com.renvitec.ui.loadingerror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画：三个圆点依次点亮（红绿灯式），onShow 开始，onHide 停止
 */
public class TrafficLightView extends View {

    private static final int COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The int value is 0, 1 or 2 for about 300 ms each and reaches 3 only at the end of a cycle,
     * which the listener clamps to 2.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(0, COUNT);
    private int lit;

    public TrafficLightView(Context context) {
        this(context, null);
    }

    public TrafficLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            int v = Math.min((int) a.getAnimatedValue(), COUNT - 1);
            if (v != lit) {
                lit = v;
                invalidate();
            }
        });
    }

    public void onShow() {
        setVisibility(VISIBLE);
        if (!animator.isStarted()) animator.start();
    }

    public void onHide() {
        animator.cancel();
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 44×12 dp, e.g. 88×24 px at density 2, unless the parent's spec forces another
        // size.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (12 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both the height and a third of a slot: at 88×24 px, r = min(12, 9.8) =
        // 9.8, with centers at 14.7, 44 and 73.3.
        float r = Math.min(getHeight() / 2f, getWidth() / (COUNT * 3f));
        float step = getWidth() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == lit ? 0xFF3D7CFF : 0xFFD0D0D0);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, r, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }
}
