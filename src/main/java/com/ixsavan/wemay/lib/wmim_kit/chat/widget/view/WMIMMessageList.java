/*
 * A RecyclerView for the message list that calls reset on an attached InputView at the start of
 * each touch gesture, then handles the touch as usual.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;

public class WMIMMessageList extends RecyclerView {
    @SuppressWarnings("unused")
    private static final String  TAG   = "WMIMMessageList";
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;

    /**
     * Optional; while it is null, touches pass through without any reset call.
     */
    private InputView inputMethodProxy;

    public WMIMMessageList(@NonNull Context context) {
        this(context, null);
    }

    public WMIMMessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMMessageList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only ACTION_DOWN triggers the reset, so a drag calls it once per gesture rather than on
     * every move event. The event is always passed on to super, so scrolling and clicks still
     * work.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (inputMethodProxy != null) {
                inputMethodProxy.reset();
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setInputMethodProxy(InputView inputMethodProxy) {
        this.inputMethodProxy = inputMethodProxy;
    }

}
