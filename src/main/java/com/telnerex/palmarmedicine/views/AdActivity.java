/*
 * Shows the launch ad: it requests ad info and draws the image full-screen while a three-second
 * countdown labels the skip button. A skip comes from a tap, the timer ending, or an OK result for
 * request code 100; it clears the first-login flag, stops the timer and queries stored users. When
 * that query answers, the first user becomes current, H5 info is fetched in the background, and
 * the activity starts HomeActivity and finishes.
 */
package com.telnerex.palmarmedicine.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.AdInfo;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.common.viewmodel.GuideViewModel;
import com.telnerex.palmarmedicine.R;

import java.util.List;

/**
 * 广告页
 */
@Route(path = "/app/ad")
public class AdActivity extends BaseActivity {

    // parameter
    private AdInfo adInfo;
    private GuideViewModel guideViewModel;
    /**
     * Request code whose OK result in onActivityResult is treated as a skip.
     */
    private final int requestCode2 = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);


        // initialize view
        initView();
        // initialize variables and widget from view
        initComponents();
    }

    // view component
    private ImageView adImage;
    private Button jumpButton;

    private CountDownTimer countDownTimer;

    private void initView() {
        adImage = (ImageView) findViewById(R.id.imageView);
        // 点击广告图暂无操作
        adImage.setOnClickListener(view -> {
        });

        jumpButton = (Button) findViewById(R.id.button_jump);
        jumpButton.setOnClickListener(view -> onJumpClick(view));

        // 跳过按钮倒计时
        countDownTimer = new CountDownTimer(2500+500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                jumpButton.setText("跳过" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                skipAd();
            }
        }.start();
    }

    private void skipAd(){
        // Clearing is_first_login here means every skip path marks the first launch as done before
        // navigation.
        SharedPrefsUtils.putPref(getApplicationContext(), "is_first_login", false);
        // Cancelling and nulling the timer stops a tap-triggered skip from being followed by a
        // second skip from onFinish.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        observeGuideList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode2 && resultCode == RESULT_OK) {
            skipAd();
        }
    }

    private void onJumpClick(View view) {
        skipAd();
    }


    // initialize variables and widget from view
    private void initComponents() {
         guideViewModel = new GuideViewModel(getApplication());
         observeAdInfo();
    }

    private void observeGuideList(){
        // Creates a fresh view model, replacing the one from initComponents, before observing the
        // user query.
        guideViewModel = new GuideViewModel(getApplication());
        guideViewModel.queryUsers().observe(this, httpInfo -> onGuideListLoaded(httpInfo));
    }

    private void observeAdInfo() {
        // 广告开屏
        guideViewModel.requestAdInfo().observe(this, httpInfo -> onAdInfoLoaded(httpInfo));
    }

    private void onGuideListLoaded(List list) {
        // With no stored users the current user is left unchanged, but navigation to home still
        // happens.
        if (list != null && list.size()>0){
            BaseApplication.setUser((User) list.get(0));
            // observeForever keeps receiving H5 info after this activity finishes, so setH5Info
            // can still run once home is showing.
            guideViewModel.queryH5Infos().observeForever(h5Infos -> {
                        if (h5Infos!=null && h5Infos.size()>0){
                            BaseApplication.setH5Info(h5Infos.get(0));
                        }
            });

        }
        // 首页
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void onAdInfoLoaded(HttpInfo httpInfo) {
        // load image
        if (200 == httpInfo.resultCode) {
            adInfo = (AdInfo) httpInfo.info;
            getResources().getBoolean(R.bool.enableLaunchAd);
            // A null info payload yields an empty URL, which the check below treats as no ad.
            String launchAdUrl = adInfo!=null?adInfo.imageUrl:"";
            Log.d("AdActivity", ContextUtils.getDisplayMetrics(getApplicationContext()).widthPixels + ":"
                            + ContextUtils.getDisplayMetrics(getApplicationContext()).heightPixels +
                    " path:" + launchAdUrl);
            // 设置广告图
            if (!TextUtils.isEmpty(launchAdUrl)) {
                // The image is requested at the screen's full pixel width and height.
                ImageLoaderUtil.loadImage(getApplicationContext(), adImage, launchAdUrl,
                        ContextUtils.getDisplayMetrics(getApplicationContext()).widthPixels,
                        ContextUtils.getDisplayMetrics(getApplicationContext()).heightPixels);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is non-null only if no skip ran, so this branch covers leaving the screen
        // mid-countdown.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
            jumpButton.setText("跳过");
        }
    }
}
