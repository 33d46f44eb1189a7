/*
 * Hosts a traffic-light loading view and a standard error view in one full-size frame, showing one
 * or the other according to the LoadingTypeEnum given to onShow. onShow with no argument means the
 * traffic-light state. onHide hides both children and then the frame. Retry, cancel, lookup and
 * config calls do nothing here.
 */
package com.renvitec.ui.loadingerror.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.IErrViewClickListener;
import com.renvitec.ui.loadingerror.ILoadingErrView;
import com.renvitec.ui.loadingerror.LoadingTypeEnum;

public class MixedStatefulView extends FrameLayout implements ILoadingErrView {
    StandardNetErrorView standardNetErrorView;
    TrafficLightView trafficLightView;

    public MixedStatefulView(Context context) {
        super(context);
        initView(context, null);
    }

    public MixedStatefulView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MixedStatefulView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MixedStatefulView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context ctx, AttributeSet attrs) {
        // The casts below throw ClassCastException if these ids hold other view types in the
        // inflated layout.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_muti_stateful, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        trafficLightView = (TrafficLightView) view.findViewById(R.id.trafficLightView);
        standardNetErrorView = (StandardNetErrorView) view.findViewById(R.id.standardNetErrorView);
        addView(view, params);
    }

    @Override
    public View getViewByEnum(LoadingTypeEnum loadingTypeEnum) {
        return  null;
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
        // Calls each child's own onHide rather than only hiding the frame, so whatever those
        // methods do on hide also runs.
        trafficLightView.onHide();
        standardNetErrorView.onHide();
        setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onShow() {
        onShow(LoadingTypeEnum.TRAFFIC_LIGHT_FIRST_FULL);
    }

    @Override
    public void onShow(LoadingTypeEnum loadingTypeEnum) {
        // The frame becomes visible before the null check, so onShow(null) shows it with both
        // children left as they were; enum values not named in the switch behave the same way.
        setVisibility(View.VISIBLE);
        if (null == loadingTypeEnum){
            return;
        }
        switch (loadingTypeEnum){
            // The empty-data state reuses the error view and overwrites its tip text. That text
            // stays for later STANDARD_NET_ERROR_EMPTY_VIEW shows, because updateTipsText stores
            // it in the error view's mMainError and that case does not reset it.
            case EMPTY_NO_DATA: //暂无数据
                trafficLightView.onHide();
                standardNetErrorView.onShow();
                standardNetErrorView.updateTipsText("暂无内容");
                break;
            case TRAFFIC_ERR_STANDARD_NO_DATA_STATEFUL:
            case TRAFFIC_LIGHT_FIRST_FULL:
                // Here the error view is hidden by visibility alone, while the traffic light is
                // made visible explicitly before its own onShow runs.
                standardNetErrorView.setVisibility(View.GONE);
                trafficLightView.setVisibility(View.VISIBLE);
                trafficLightView.onShow();

                break;
            case STANDARD_NET_ERROR_EMPTY_VIEW:
                trafficLightView.onHide();
                standardNetErrorView.onShow();
                break;
        }
    }

    @Override
    public void setUpConfig(String msg, String btnNo, String btnYes, IErrViewClickListener listener) {

    }
}
