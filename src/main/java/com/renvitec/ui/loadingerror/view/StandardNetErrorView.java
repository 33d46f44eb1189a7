/*
 * Full-size error or empty-state panel with an icon, a message and an optional retry button whose
 * clicks go to the retry listener. Content comes from layout attributes read once in initView,
 * then from setUpConfig, then from updateTipsText and updateIconRes. bindData re-applies the
 * stored message, the attribute icon and the retry-button state each time, so a later call keeps
 * earlier non-empty values. onShow and onHide only toggle visibility, and onCancel is the same as
 * onHide.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class StandardNetErrorView extends RelativeLayout implements ILoadingErrView {
    String mActionName;
    String mAssiantError;
    Button mBtnRetry;
    ImageView mImageViewErr;
    IErrViewClickListener mListener;
    String mMainError;
    TextView mTextViewErr;
    Drawable mDefaultIcon = null;
    /**
     * Retry is shown with this default label unless a layout attribute or setRetryVisiablity
     * changes it.
     */
    boolean showRetry = true;
    String retryTxt = "重新加载";

    public StandardNetErrorView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one with defStyleAttr
        // 0, so initView runs exactly once per instance.
        this(context,null);
    }

    public StandardNetErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardNetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StandardNetErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void bindData() {
        if (!TextUtils.isEmpty(mMainError)) {
            mTextViewErr.setText(mMainError);
        }
        // A drawable from the errorIcon attribute is re-applied on every bind, replacing any image
        // set earlier through updateIconRes.
        if (null != mDefaultIcon){
            mImageViewErr.setImageDrawable(mDefaultIcon);
        }
        // The retry text is only written while the button is shown.
        if (!showRetry) {
            mBtnRetry.setVisibility(View.GONE);

        }else {
            mBtnRetry.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(retryTxt)) {
                mBtnRetry.setText(retryTxt);
            }
        }
    }

    private void initView(Context ctx, AttributeSet attrs) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_standard_net_error, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mBtnRetry = (Button) view.findViewById(R.id.btnErr);
        mBtnRetry.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onRetry();
            }
        });

        mTextViewErr = (TextView) view.findViewById(R.id.textViewErr);
        mImageViewErr = (ImageView) view.findViewById(R.id.iconErr);
        addView(view, params);


        // Attributes exist only when inflated from XML; instances created in code keep the field
        // defaults: no icon, no message, and retry shown with the default label.
        if (null != attrs){
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.StandardNetErrorView);
            mDefaultIcon = typedArray.getDrawable(R.styleable.StandardNetErrorView_errorIcon);
            mMainError = typedArray.getString(R.styleable.StandardNetErrorView_errorMsg);
            //是否显示重试
            showRetry = typedArray.getBoolean(R.styleable.StandardNetErrorView_showRetryBtn, true);
            //重试按钮文本
            String txt = typedArray.getString(R.styleable.StandardNetErrorView_retryTxt);
            // A missing or empty retryTxt attribute keeps the default label.
            if (!TextUtils.isEmpty(txt)){
                retryTxt = txt;
            }
            // Recycled after all reads, because TypedArray instances are pooled by the framework.
            typedArray.recycle();
        }
        // Runs even without attributes, so the retry button's visibility and label match the
        // defaults from the start.
        bindData();

    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        View v = null;
        // Only STANDARD_NET_ERROR_EMPTY_VIEW maps to this view; other values, including null,
        // return null.
        if (LoadingTypeEnum.STANDARD_NET_ERROR_EMPTY_VIEW == loadingTypeEnum) {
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
        onHide();
    }

    @Override
    public void onHide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        if (null != mListener){
            mListener.onRetryClick(mBtnRetry,null);
        }
    }

    @Override
    public void onShow() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {
    }

    public void setRetryVisiablity(boolean showRetry) {
        // The flag is stored so a later bindData keeps this choice, but unlike bindData this does
        // not set the retry text.
        this.showRetry = showRetry;
        if (!showRetry) {
            mBtnRetry.setVisibility(View.GONE);

        }else {
            mBtnRetry.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener) {
        // Only btnNo is shown; msg and btnYes are stored. A null or empty btnNo sets mMainError to
        // that value yet leaves the text on screen unchanged, and a null listener keeps the old
        // one.
        mActionName = msg;
        mMainError = btnNo;
        mAssiantError = btnYes;
        if (null != listener){
            mListener = listener;
        }
        bindData();
    }

    public void updateIconRes(@DrawableRes int resAssistErrorContent) {
        // Zero is treated as no resource and ignored.
        if (resAssistErrorContent != 0){
            mImageViewErr.setImageResource(resAssistErrorContent);
        }
    }

    public void updateTipsText(String e) {
        // Example: updateTipsText("") keeps the current message but still re-runs bindData,
        // re-applying the icon and the retry state.
        if (!TextUtils.isEmpty(e)){
            mMainError = e;
        }
        bindData();
    }
}
