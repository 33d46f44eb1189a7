/*
 * Shows the about screen: it binds the title, version and link views and wires each link to a web
 * page. On creation it also starts an app upgrade check through UpdateAppManager. initView must
 * run after setContentView because it looks up views in that layout.
 */
package com.telnerex.palmarmedicine.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.utils.UpdateAppManager;
import com.telnerex.palmarmedicine.utils.WebLauncher;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // initialize view
        initView();

        loadData();
    }

    private void loadData() {
        // Runs after initView, so every view is bound before the upgrade check starts.
        new UpdateAppManager(this).checkUpgrade();
    }

    // view component
    private TextView titleText;
    private ImageView backImage;
    private TextView officialNetworkText;
    private TextView protocolText;
    private TextView privateText;

    private TextView announceText;
    private TextView versionText;
    private TextView appVersionText;


    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onOfficialNetworkClick(View view) {
        // The official site URL is taken from the label's own displayed text, trimmed, so the
        // layout's text doubles as the link target.
        ARouter.getInstance().build("/web/main").withString("base_url",
                officialNetworkText.getText().toString().trim()).navigation();
    }

    private void initView() {
        titleText = (TextView) findViewById(R.id.text_title);
        backImage = (ImageView) findViewById(R.id.image_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(view -> onBackClick(view));
        officialNetworkText = (TextView) findViewById(R.id.text_official_network);
        protocolText = (TextView) findViewById(R.id.text_protocol);
        privateText = (TextView) findViewById(R.id.text_private);
        announceText = (TextView) findViewById(R.id.text_announce);
        versionText = (TextView) findViewById(R.id.text_version);
        appVersionText = (TextView) findViewById(R.id.text_app_version);

        // Agreement and privacy URLs are the environment base URL concatenated with the group id,
        // both read at click time rather than when the listener is registered.
        protocolText.setOnClickListener(view -> WebLauncher.openWebPage(BaseApplication.environment.userArgeementUrl + BaseApplication.getGroupId()));
        privateText.setOnClickListener(view -> WebLauncher.openWebPage(BaseApplication.environment.userPrivacyUrl + BaseApplication.getGroupId()));
        officialNetworkText.setOnClickListener(view -> onOfficialNetworkClick(view));
        announceText.setOnClickListener(view -> {
            // Falls back to an empty base_url when no H5 info has been loaded, avoiding a null
            // dereference here.
            String url = BaseApplication.getH5Info()!=null?BaseApplication.getH5Info().MZSM:"";
            ARouter.getInstance().build("/web/main").withString("base_url", url).navigation();
        });

        titleText.setText(getString(R.string.string_about));
        // The version label is the fixed Chinese prefix followed by the version name from
        // ContextUtils.
        appVersionText.setText("软件版本号：" + ContextUtils.getVersionName());
    }

}
