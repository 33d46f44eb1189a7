/*
 * Snackbar-style banner that shows a network error message and forwards taps on that message to
 * the retry listener. setUpConfig stores three strings and the listener; bindData copies only the
 * main error text into the view. Show, hide and cancel calls leave the view unchanged.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.RequiresApi;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class NetDisconnSnackBar extends RelativeLayout implements ILoadingErrView {
    String mActionName;
    String mAssiantError;
    Button mBtnRetry;
    ImageView mImageViewErr;
    IErrViewClickListener mListener;
    String mMainError;
    TextView mTextViewErr;

    public NetDisconnSnackBar(Context context) {
        super(context);
        initView(context, null);
    }

    public NetDisconnSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NetDisconnSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NetDisconnSnackBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void bindData() {
        // An empty or null main error leaves whatever text the layout or an earlier call set.
        if (!TextUtils.isEmpty(mMainError)){
            mTextViewErr.setText(mMainError);
        }
    }

    private void initView(Context ctx, AttributeSet attrs) {
        // Inflated without a parent, so the explicit MATCH_PARENT, centred params below decide its
        // placement.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_snackbar_net_error, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        mTextViewErr = (TextView) view.findViewById(R.id.textViewErr);
        // The message text itself is the tap target; the click goes through onRetry, so nothing
        // happens until a listener has been configured.
        mTextViewErr.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onRetry();
            }
        });
        addView(view, params);
    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        View v = null;
        // Only SNACKBAR_NET_ERROR maps to this view; any other value, including null, returns
        // null.
        if (LoadingTypeEnum.SNACKBAR_NET_ERROR == loadingTypeEnum) {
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

    }

    @Override
    public void onRetry() {
        if (null != mListener){
            // Passes the mBtnRetry field as the source view, not the TextView that was tapped.
            mListener.onRetryClick(mBtnRetry,null);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {

    }

    @Override
    public void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener) {
        // The parameters are repurposed: msg becomes the action name, btnNo the displayed error
        // and btnYes the secondary error. A null listener keeps the previous one.
        mActionName = msg;
        mMainError = btnNo;
        mAssiantError = btnYes;
        if (null != listener){
            mListener = listener;
        }
        bindData();
    }
}
