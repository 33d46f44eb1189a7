/*
 * A notice banner that inflates its own layout and exposes a main text view and an extra text
 * view, with setLeftTimes writing a count into the extra one. Its visibility is governed by an
 * always-show flag that starts as true, so the banner stays visible whatever setVisibility is
 * asked for until alwaysShow(false) is called.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.INoticeLayout;

public class LeftChatTimesView extends RelativeLayout implements INoticeLayout {

    /**
     * Starts as true, so every setVisibility call made before alwaysShow(false) is turned into
     * VISIBLE.
     */
    private boolean  mAwaysShow   = true;
    private TextView mContentText;
    private TextView mContentExtraText;

    public LeftChatTimesView(Context context) {
        super(context);
        init();
    }

    public LeftChatTimesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftChatTimesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups that follow search those children.
        inflate(getContext(), R.layout.chat_left_times_banner_layout, this);
        mContentText = findViewById(R.id.notice_content);
        mContentExtraText = findViewById(R.id.notice_content_extra);
    }

    @Override
    public void alwaysShow(boolean show) {
        // Clearing the flag does not hide the banner; it only lets later setVisibility calls take
        // effect.
        this.mAwaysShow = show;
        if (mAwaysShow){
            super.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TextView getContent() {
        return mContentText;
    }

    @Override
    public TextView getContentExtra() {
        return mContentExtraText;
    }

    /**
     * The int is turned into a String first because TextView.setText with an int treats it as a
     * string resource id.
     */
    public void setLeftTimes(int leftTimes){
        mContentExtraText.setText(String.valueOf(leftTimes));
    }

    @Override
    public void setOnNoticeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        // While the flag is set, a GONE or INVISIBLE request is ignored and VISIBLE is applied
        // instead.
        if (mAwaysShow){
            super.setVisibility(View.VISIBLE);
        }else{
            super.setVisibility(visibility);
        }

    }
}
