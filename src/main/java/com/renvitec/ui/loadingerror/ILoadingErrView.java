/*
 * Contract for a loading or error view: it supplies a View or a Dialog for a style; it shows,
 * hides, retries or cancels; and it takes a message, button texts and a click listener.
 */
package com.renvitec.ui.loadingerror;

import android.app.Dialog;
import android.view.View;

/** 加载/错误视图：按样式取视图或弹窗，显示、隐藏、重试、取消 */
public interface ILoadingErrView {
    View getViewByEnum(LoadingTypeEnum loadingTypeEnum);

    Dialog getViewByEnum(LoadingTypeEnum loadingTypeEnum, boolean isDialog);

    void onShow();

    void onShow(LoadingTypeEnum loadingTypeEnum);

    void onHide();

    void onRetry();

    void onCancel();

    void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener);
}
