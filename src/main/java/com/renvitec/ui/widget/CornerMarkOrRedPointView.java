package com.renvitec.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 角标：网络图片角标，或红点 / 红底数字
 */
public class CornerMarkOrRedPointView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean redPoint;
    private int number;

    public CornerMarkOrRedPointView(Context context) {
        this(context, null);
    }

    public CornerMarkOrRedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 显示网络图片角标，url 为空时隐藏 */
    public void showCornerImage(String url) {
        redPoint = false;
        number = 0;
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Glide.with(this).load(url).into(this);
    }

    /** 显示红点（number <= 0）或红底数字 */
    public void showRedPoint(int number) {
        setImageDrawable(null);
        redPoint = true;
        this.number = number;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!redPoint) return;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(0xFFFF3B30);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        if (number > 0) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(r * 1.2f);
            String text = number > 99 ? "99+" : String.valueOf(number);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
