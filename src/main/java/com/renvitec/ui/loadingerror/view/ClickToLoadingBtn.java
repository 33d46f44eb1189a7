/*
 * A button that doubles as a loading indicator. A click is forwarded to the retry listener. onShow
 * sets the before-loading label at once and, 200 ms later, swaps the button for a progress bar.
 * onHide cancels that pending swap and restores the button with the after-loading text. The
 * delayed Runnable posted on the shared Handler is the only link between onShow and onHide, so
 * calling onHide within 200 ms of onShow means the progress bar never appears. setUpConfig
 * supplies both labels and the listener.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class ClickToLoadingBtn extends RelativeLayout implements ILoadingErrView {
    Button mBtnMain;
    IErrViewClickListener mListener;
    ProgressBar progressBar;
    /**
     * Default labels, used until setUpConfig replaces them; showPreLoading and showAfterLoading
     * fall back to these whenever they are given an empty string.
     */
    String mBeforeTxt = "待加载";
    String mAfterTxt = "已加载";
    /**
     * Handler bound to the constructing thread's Looper; it holds the single delayed showLoading
     * task, which onShow and onHide cancel by identity.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mShowLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            showLoading();
        }
    };

    public ClickToLoadingBtn(Context context) {
        super(context);
        initView(context, null);
    }

    public ClickToLoadingBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClickToLoadingBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClickToLoadingBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void bindData() {
        // Only a non-empty before-text is written, so a null or empty btnNo from setUpConfig
        // leaves the label already shown.
        if (!TextUtils.isEmpty(mBeforeTxt)){
            mBtnMain.setText(mBeforeTxt);
        }
    }

    private void initView(Context ctx, AttributeSet attrs) {
        // Inflated without a parent and then added with explicit MATCH_PARENT, centred params, so
        // those params, not the layout root's own, decide placement.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_click_to_loading_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mBtnMain = (Button) view.findViewById(R.id.buttonMain);
        mBtnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onRetry();
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        addView(view, params);
    }

    private void showLoading() {
        // Also forces this container visible, since nothing else on the onShow path does.
        setVisibility(VISIBLE);
        mBtnMain.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        View v = null;
        // Answers only for BTN_PROGRESS_BAR; every other value, including null, yields null.
        if (LoadingTypeEnum.BTN_PROGRESS_BAR == loadingTypeEnum) {
            return this;
        }
        return v;
    }

    @Override
    public Dialog getViewByEnum(LoadingTypeEnum loadingTypeEnum,boolean isDialog) {
        return null;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onHide() {
        // Cancelling first stops a pending showLoading from hiding the button again right after it
        // has been restored.
        mHandler.removeCallbacks(mShowLoadingRunnable);
        showAfterLoading("");
    }

    @Override
    public void onRetry() {
        if (null != mListener){
            mListener.onRetryClick(mBtnMain,null);
        }
    }

    @Override
    public void onShow() {
        // The label changes immediately; removing any earlier pending task means repeated onShow
        // calls restart the 200 ms wait instead of queueing several swaps.
        showPreLoading("");
        mHandler.removeCallbacks(mShowLoadingRunnable);
        mHandler.postDelayed(mShowLoadingRunnable, 200);

    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {

    }

    @Override
    public void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener) {
        // Both texts are overwritten even when null, while the listener is replaced only by a
        // non-null one.
        mBeforeTxt = btnNo;
        mAfterTxt = btnYes;
        if (null != listener){
            mListener = listener;
        }
        bindData();
    }

    public void showAfterLoading(String txt) {
        mBtnMain.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        // Example: onHide calls showAfterLoading("") and the button shows mAfterTxt;
        // showAfterLoading("Done") shows Done instead.
        if (!TextUtils.isEmpty(txt)){
            mBtnMain.setText(txt);
        }else {
            mBtnMain.setText(mAfterTxt);
        }
    }

    public void showPreLoading(String txt) {
        if (!TextUtils.isEmpty(txt)){
            mBtnMain.setText(txt);
        }else {
            mBtnMain.setText(mBeforeTxt);
        }
    }
}
