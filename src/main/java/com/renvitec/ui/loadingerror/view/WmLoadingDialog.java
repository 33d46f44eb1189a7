/*
 * A full-screen loading dialog that plugs into the loading/error view contract and plays a
 * TrafficLightView animation while it is visible. show() starts the animation after the dialog
 * appears. dismiss() stops it unless the host Activity is going away, then closes the dialog.
 * getViewByEnum returns the dialog itself only for the standard dialog style. setUpConfig keeps
 * just the click listener.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class WmLoadingDialog extends Dialog implements ILoadingErrView {


    protected TrafficLightView trafficLightView;
    IErrViewClickListener mListener;

    public WmLoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        // init runs inside the constructor, so a subclass overriding it executes before that
        // subclass's own field initializers.
        init();
    }

    protected void init() {
        setContentView(R.layout.net_err_loading_dialog);
        trafficLightView = findViewById(R.id.trafficLightView);
    }

    @Override
    public Dialog getViewByEnum(LoadingTypeEnum loadingTypeEnum, boolean isDialog) {
        // The isDialog flag is not consulted; only the loading type decides.
        if (LoadingTypeEnum.DIALOG_STANDARD_STYLE == loadingTypeEnum) {
            return this;
        }
        return null;
    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        return null;
    }

    @Override
    public void onShow() {
        show();
    }

    @Override
    public void onHide() {
        dismiss();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {

    }

    @Override
    public void setUpConfig(String actionDesc, String mainErrInfo, String assiantErrInfo, IErrViewClickListener listener) {
        // A null listener keeps whatever listener was stored before.
        if (listener != null) {
            this.mListener = listener;
        }
    }

    @Override
    public void onCancel() {
        // Cancelling goes through onHide and then dismiss, so the animation is stopped on this
        // path too.
        onHide();
    }

    @Override
    public void show() {
        super.show();
        // findViewById yields null if the layout has no view with this id, so the animation call
        // is guarded.
        if (trafficLightView != null) {
            trafficLightView.onShow();
        }
    }

    /**
     * 宿主Activity正在结束或已销毁时不再停止动画视图
     */
    @Override
    public void dismiss() {
        boolean canDoIt = true;
        Context ctx = getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                canDoIt = false;
            }
            if (activity.isDestroyed()) {
                canDoIt = false;
            }
        }
        // When the host Activity is finishing or destroyed, only the animation stop is skipped;
        // super.dismiss still runs in every case.
        if (canDoIt) {
            if (trafficLightView != null) {
                trafficLightView.onHide();
            }
        }
        super.dismiss();
    }

}
