/*
 * Modal dialog for the no-network case, with a message and two text buttons. setUpConfig must run
 * before the buttons react, because bindData is where the texts are applied and the click
 * listeners attached. Each button reports to the listener as a retry or a cancel and then
 * dismisses the dialog. onShow and onHide map to show and dismiss.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class NoNetDialog extends Dialog implements ILoadingErrView {
    IErrViewClickListener mListener;
    TextView mTvMsg;
    TextView mTvNo;
    TextView mTvYes;
    /**
     * Default button and message texts, replaced only by non-null values from setUpConfig.
     */
    String mCancelText = "设置";
    String mSureText = "刷新";
    String mMsg = "";
    public NoNetDialog(@NonNull Context context) {
        // The one-argument constructor applies the noNetDialog style; the others use the theme or
        // cancel settings the caller gives.
        super(context, R.style.noNetDialog);
        init();
    }

    public NoNetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoNetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }
    private void bindData() {
        // Empty texts are skipped, so passing "" to setUpConfig keeps the text already on that
        // view rather than blanking it.
        if (! TextUtils.isEmpty(mCancelText)){
            mTvNo.setText(mCancelText);
        }
        if (! TextUtils.isEmpty(mSureText)){
            mTvYes.setText(mSureText);
        }
        if (! TextUtils.isEmpty(mMsg)){
            mTvMsg.setText(mMsg);
        }
        // Listeners are created anew on every bindData call, replacing the previous ones. The
        // dialog dismisses itself whether or not a listener is set.
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != mListener){
                    mListener.onRetryClick(v,null);
                }

                onHide();
            }
        });

        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != mListener){
                    mListener.onCancelClick(v,null);
                }

                onHide();
            }
        });
    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        return null;
    }

    @Override
    public Dialog getViewByEnum(LoadingTypeEnum loadingTypeEnum,boolean isDialog) {
        // isDialog is ignored; the enum alone decides.
        if(LoadingTypeEnum.DIALOG_NO_NET == loadingTypeEnum){
            return this;
        }
        return null;
    }

    public void init() {
        // Runs from every constructor, so the three TextViews exist before setUpConfig or bindData
        // touches them.
        setContentView(R.layout.layout_no_net_dialog);
        mTvNo = (TextView) findViewById(R.id.tvNo);
        mTvYes = (TextView) findViewById(R.id.tvYes);
        mTvMsg = (TextView) findViewById(R.id.textViewErr);
    }


    @Override
    public void onCancel() {
        // Reports a cancel with mTvNo as the source but, unlike tapping that view, does not
        // dismiss the dialog.
        if (null != mListener){
            mListener.onCancelClick(mTvNo,null);
        }
    }

    @Override
    public void onHide() {
        dismiss();
    }

    @Override
    public void onRetry() {
        if (null != mListener){
            mListener.onRetryClick(mTvYes,null);
        }
    }

    @Override
    public void onShow() {
        show();
    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {

    }

    @Override
    public void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener) {
        // Unlike the view classes, a null listener here does replace the stored one, so later taps
        // only dismiss.
        mListener = listener;
        if(msg != null){
            mMsg = msg;
        }
        if(btnNo != null){
            mCancelText = btnNo;
        }
        if(btnYes != null){
            mSureText = btnYes;
        }
        bindData();
    }
}
