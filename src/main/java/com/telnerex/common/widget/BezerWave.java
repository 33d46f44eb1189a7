/*
 * Draws two translucent white waves, each a filled shape under a baseline at 65% of the view
 * height. onSizeChanged sets the geometry from the view size, toggle starts or stops a 30 ms
 * handler loop that moves the two phase offsets at different speeds, and onDraw rebuilds one
 * shared path for each wave from those offsets.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BezerWave extends View {
    private Path path = new Path();
    private Paint mWavePaint = new Paint();
    private float quarterWidth;
    private float height;
    private float amplitude;
    private float baseY;

    //view偏移值
    private float offset;
    private float speed;
    private Handler handler;
    private Runnable runnable;
    private float offset2;

    public BezerWave(Context context) {
        this(context, null);
    }

    public BezerWave(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezerWave(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //抗锯齿
        mWavePaint.setAntiAlias(true);
        //画笔颜色
        mWavePaint.setColor(0xaaffffff);

        // The speed is 5 dp in pixels, so each tick moves the first wave 5 dp and the second 7.5
        // dp.
        speed = dip2px(context, 5);
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 5 dp at density 2.75 is 13.75, plus 0.5 gives 14.25, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //重置路径
        path.reset();
        //移到最初始位置
        float offset1 = quarterWidth * 8 - offset;
        // The shape starts at the bottom edge, eight quarters right of its left end, then runs
        // left along the bottom and up to the baseline, so close() adds the right vertical edge.
        path.moveTo(offset1, height);
        //移到水平最左侧
        path.lineTo(-offset, height);
        //移到第一个波谷的位置
        path.lineTo(-offset, baseY);
        //画第一个f(x)图形
        path.quadTo(quarterWidth*1-offset  ,baseY-amplitude*1  ,quarterWidth*2-offset,baseY);
        // Each arc spans two quarters, with its control point alternately above and below baseY.
        // Four arcs cover eight quarters, two view widths, so an offset of up to one width still
        // fills the view.
        path.quadTo(quarterWidth*3-offset  ,baseY+amplitude*1  ,quarterWidth*4-offset,baseY);
        path.quadTo(quarterWidth*5-offset  ,baseY-amplitude*1  ,quarterWidth*6-offset,baseY);
        path.quadTo(quarterWidth*7-offset  ,baseY+amplitude*1  ,quarterWidth*8-offset,baseY);
        //封闭path ,没有这一步得到的path填充效果是有缺失的
        path.close();
        //绘制图形
        canvas.drawPath(path, mWavePaint);


        //重置路径
        path.reset();
        //移到最初始位置
        float offset21 = quarterWidth * 8 - offset2;
        // The same Path object is reused after reset; the second wave is painted over the first
        // with the same paint, so where they overlap the fill is more opaque.
        path.moveTo(offset21, height);
        //移到水平最左侧
        path.lineTo(-offset2, height);
        //移到第一个波谷的位置
        path.lineTo(-offset2, baseY);
        //画第一个f(x)图形
        path.quadTo(quarterWidth*1-offset2  ,baseY-amplitude*1  ,quarterWidth*2-offset2,baseY);
        path.quadTo(quarterWidth*3-offset2  ,baseY+amplitude*1  ,quarterWidth*4-offset2,baseY);
        path.quadTo(quarterWidth*5-offset2  ,baseY-amplitude*1  ,quarterWidth*6-offset2,baseY);
        path.quadTo(quarterWidth*7-offset2  ,baseY+amplitude*1  ,quarterWidth*8-offset2,baseY);
        //封闭path ,没有这一步得到的path填充效果是有缺失的
        path.close();
        //绘制图形
        canvas.drawPath(path, mWavePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //水平四段,方便计算
        height = h;
        // One crest and one trough span four quarters, which is the full view width.
        quarterWidth = w * 1.0F / 4;
        //设置波谷(峰)的振幅 ,表现出来就是抛物线高度
        amplitude = dip2px(getContext(), 30);
        //设置基准线
        baseY = height * 0.65F;
    }

    public void toggle(boolean open) {
        if (open) {
            if (handler == null) {
                handler = new Handler();
            }
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        offset += speed;
                        offset2 += speed*1.5F;
                        // An offset of four quarters shifts the wave by one full period, and the
                        // shape repeats every period, so it resets to 0.
                        if (offset >= quarterWidth * 4) {
                            offset = 0;
                        }
                        if (offset2 >= quarterWidth * 4) {
                            offset2 = 0;
                        }
                        postInvalidate();
                        // The runnable posts itself again, so it runs every 30 ms until its
                        // callbacks are removed.
                        handler.postDelayed(this, 30);
                    }
                };
            }
            handler.postDelayed(runnable, 30);
        } else {
            if (null != handler) {
                // This clears every pending callback on this handler, which stops the loop. The
                // offsets keep their values, so opening again starts from the current position.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
