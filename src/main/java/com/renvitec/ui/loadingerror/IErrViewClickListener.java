/*
 * Retry and cancel taps on an error view, each given the tapped view and the extra data.
 */
package com.renvitec.ui.loadingerror;

import android.view.View;

/** 错误视图上重试/取消的点击回调 */
public interface IErrViewClickListener {
    void onRetryClick(View v, Object data);

    void onCancelClick(View v, Object data);
}
