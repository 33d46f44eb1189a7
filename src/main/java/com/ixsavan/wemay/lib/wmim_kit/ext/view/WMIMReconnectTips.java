/*
 * Wraps a WMIMReconnect from its own layout and passes that view's state changes on to one
 * TipsCallback, adding itself as the parent argument. setState goes straight to the inner view, so
 * changes made in code reach the callback just as taps do, but only when the state really changes.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 重连提醒
 */
public class WMIMReconnectTips extends FrameLayout implements WMIMReconnect.StateChangedListener {

    private static final String TAG = "WMIMReconnectTips";
    private static final boolean DEBUG = false;

    private final WMIMReconnect reconnect;
    private TipsCallback callback;

    public WMIMReconnectTips(@NonNull Context context) {
        this(context, null);
    }

    public WMIMReconnectTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMReconnectTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View content = LayoutInflater.from(context).inflate(R.layout.layout_wmim_reconnect_tips, this, false);
        reconnect = content.findViewById(R.id.r_reconnect);
        // This replaces any listener already set on the inner view, because WMIMReconnect holds
        // only one listener.
        reconnect.setStateChangedListener(this);
        addView(content);
    }

    @Override
    public void onStateChanged(WMIMReconnect.State oldState, WMIMReconnect.State newState) {
        // Changes that happen before setCb is called are dropped and are not replayed later.
        if (null != callback) {
            callback.onStateChanged(this, oldState, newState);
        }
    }

    /**
     * 设置重连事件变化回调
     *
     * @param callback 回调接口
     */
    public void setCb(TipsCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置重连UI
     *
     * @param state 状态值
     */
    public void setState(WMIMReconnect.State state) {
        reconnect.setState(state);
    }

    /**
     * 重连回调接口
     */
    public interface TipsCallback {
        /**
         * 重连状态变化时触发
         *
         * @param parent   父容器
         * @param oldState 旧状态
         * @param newState 新状态
         */
        void onStateChanged(WMIMReconnectTips parent, WMIMReconnect.State oldState, WMIMReconnect.State newState);
    }
}
