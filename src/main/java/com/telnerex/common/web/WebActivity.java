/*
 * Shows a web page inside a headed screen: the layout's embedded WebFreshFragment renders the
 * content, and this activity owns the header bar (title, back, close and share buttons). Intent
 * extras are passed to the fragment and also decide whether the header and the debug-only test
 * button appear. The fragment then calls back into updateUi to set the title and toggle header
 * controls. The share icon asks the page for article data, parses it into ShareInfo, opens a share
 * board, and shares to whichever platform is picked. Back presses, activity results and restarts
 * are forwarded to the fragment.
 */
package com.telnerex.common.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.renvitec.tools.uri.UrlParserUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.entities.ShareInfo;
import com.telnerex.common.entities.WrapperShareData;
import com.telnerex.common.third.im.PushConfig;
import com.telnerex.common.utils.ContextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;


@Route(path = "/web/main/test")
public class WebActivity extends BaseActivity implements WebUiCallback, WebUrlProvider {

    private static final String TAG = "WebActivity";

    private ConstraintLayout headLayout;
    private TextView titleView;
    private Button webButton;
    private Button testButton;
    private ImageView backButton;
    private ImageView actionButton;

    /**
     * Found by id in initView rather than created here, so it is only usable after setContentView
     * and initView have run in onCreate.
     */
    private WebFreshFragment webFragment;

    private AudioManager audioManager;
    private Intent launchIntent;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;



    /**
     * 关闭页面
     */
    private void closePage() {
        finish();
    }

    /**
     * Hides the header if either the hide_nav_bar extra is true or the base_url query has noHead
     * equal to "1"; for example, a base_url carrying noHead=1 hides it even when hide_nav_bar is
     * false.
     */
    private boolean isNavBarHidden(Bundle bundle) {

        boolean navBarFlag = bundle.getBoolean("hide_nav_bar", false);
        // 从路由的URL中取值
        String url = bundle.getString("base_url", "");

        String headValue = UrlParserUtil.INSTANCE.getParam(url, "noHead");

        return navBarFlag || "1".equals(headValue);
    }

    /**
     * 解析 JSON 分享信息并打开分享面板
     */
    private void shareFromJson(String jsonData) {
        Log.d("share", jsonData);
        // An empty or null reply from the page opens no share board.
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            ShareInfo info = gson.fromJson(jsonData, ShareInfo.class);
            // These four platform keys are mapped to the SHARE_MEDIA array shown on the board.
            SHARE_MEDIA[] mediaLis = WrapperShareData.getFinalDisplayList("weixin", "weixinCircle", "qq", "weibo");
            showShareBoard(info, mediaLis);
        }
    }

    /**
     * 从页面获取文章信息后进行分享
     */
    private void reportArticleInfo(View view) {
        // Asynchronous: the reply comes back through shareFromJson, which opens the board only if
        // the page returned non-empty JSON.
        webFragment.callH5Handler("articleInfoReport", this::shareFromJson);
    }

    /**
     * 此关闭按钮
     */
    private void onBackButtonClick(View view) {
        closePage();
    }

    /**
     * 此测试方法
     */
    private void onTestClick(View view) {

        takeScreenshot();

    }

    /**
     * 进行UI元素的初始化
     */
    private void initView() {

        // 先初始化
        headLayout = findViewById(R.id.layout_head);

        // The extras are passed straight to isNavBarHidden, which reads from them without a null
        // check, so this screen expects to be launched with extras.
        Bundle bundle = getIntent().getExtras();
        boolean hideActionBar = isNavBarHidden(bundle);
        if (hideActionBar) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
        }


        titleView = findViewById(R.id.text_title);
        webButton = findViewById(R.id.button_web);
        testButton = findViewById(R.id.button_test);
        backButton = findViewById(R.id.image_back);
        actionButton = findViewById(R.id.image_action);
        actionButton.setOnClickListener(this::reportArticleInfo);

        backButton.setVisibility(View.VISIBLE);

        // Placeholder title until updateUi receives a non-empty ui_title from the fragment.
        titleView.setText("加载中......");

        webButton.setVisibility(View.GONE);
        webButton.setOnClickListener(this::onBackButtonClick);

        // The test button needs both a debuggable build and the base_test extra; either one alone
        // leaves it hidden.
        boolean isTest = getIntent().getBooleanExtra("base_test", false);
        if (ContextUtils.isDebuggable(getApplicationContext()) && isTest) {
            testButton.setVisibility(View.VISIBLE);
            testButton.setOnClickListener(this::onTestClick);
        } else {
            testButton.setVisibility(View.GONE);
        }

        // 内容
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment comes from the inflated layout, so this cast depends on frag_content
        // holding a WebFreshFragment.
        Fragment fragment = fragmentManager.findFragmentById(R.id.frag_content);
        webFragment = (WebFreshFragment) fragment;


        // Gives the fragment the same extras as the activity, including base_url.
        webFragment.setArguments(getIntent().getExtras());

        // Registers this activity as the target of the fragment's updateUi calls.
        webFragment.setUiListener(this);

        backButton.setOnClickListener(this::onCloseClick);

    }

    private void onCloseClick(View view) {
        closePage();
    }

    /**
     * Share callback whose only action is a toast with the error message; start, result and cancel
     * do nothing.
     */
    private class ShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }


    private void doShare(ShareInfo info, SHARE_MEDIA platform) {
        ShareAction action = new ShareAction(this)
                .setPlatform(platform)
                .setCallback(null);
        // The shared item is a web link built from ShareInfo; the thumbnail is added only when
        // imgUrl is non-empty.
        UMWeb web = new UMWeb(info.link);
        if (!TextUtils.isEmpty(info.imgUrl)) {
            UMImage umImage = new UMImage(this, info.imgUrl);
            web.setThumb(umImage);
        }
        web.setTitle(info.title);
        web.setDescription(info.desc);
        action.withMedia(web);
        action.share();
    }


    public void showShareBoard(final ShareInfo info, SHARE_MEDIA... mediaList) {

        SHARE_MEDIA[] displayMediaList = mediaList;
        // Calling with no arguments passes an empty array, not null, so these four defaults apply
        // only when null is passed explicitly.
        if (null == displayMediaList) {
            displayMediaList = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.SINA
            };
        }

        ShareAction share = new ShareAction(this);
        // Each tap on the board shares the same ShareInfo to the chosen platform via doShare.
        share.setShareboardclickCallback((snsPlatform, share_media) -> {
            doShare(info, share_media);
        }).setDisplayList(displayMediaList).open();


    }

    private void saveBitmap(Bitmap bm) throws IOException {

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Names the file after the current time in milliseconds, for example 1700000000000.jpg, in
        // the public Pictures directory.
        File dirs = new File(file.getAbsolutePath(), File.separator + System.currentTimeMillis() + ".jpg");

        OutputStream stream = new FileOutputStream(dirs);
        // JPEG at quality 60 of 100, trading image detail for smaller files.
        bm.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        stream.flush();
        stream.close();


        // Asks the media scanner to index the new file so that gallery apps can find it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(dirs);
        intent.setData(uri);

        sendBroadcast(intent);

        showMessage(testButton, "图片保存成功。");

    }

    public void takeScreenshot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();

        // Copies the decor view's drawing cache, capturing the whole window including the header.
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        if (bitmap != null) {
            try {
                saveBitmap(bitmap);
            } catch (Exception e1) {
                showMessage(testButton, "图片保存失败！");
            }
        }
    }

    @Override
    public void updateUi(Bundle bundle) {
        // Keys missing from the bundle fall back to getBoolean's default, so ui_button and
        // ui_share hide their buttons unless set to true.
        if (null != bundle) {
            String title = bundle.getString("ui_title");
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            Boolean buttonShow = bundle.getBoolean("ui_button");
            if (buttonShow) {
                webButton.setVisibility(View.VISIBLE);
            } else {
                webButton.setVisibility(View.GONE);
            }

            Boolean shareShow = bundle.getBoolean("ui_share");
            if (shareShow && CmsSettingsInitTask.INSTANCE.isShareEnable()) {
                actionButton.setImageResource(R.mipmap.ic_share);
                actionButton.setVisibility(View.VISIBLE);
            } else {
                actionButton.setVisibility(View.GONE);
            }

            // Defaults to visible, and this branch only ever hides the header, so a header hidden
            // in initView stays hidden.
            boolean isShow = bundle.getBoolean("ui_head", true);

            if (!isShow) {
                headLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to both the fragment and the Umeng share API so each can finish its own
        // pending flow.
        webFragment.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment decides what back does; this activity does not close the screen itself on
        // back.
        webFragment.handleBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which looks up views and the fragment in this layout.
        setContentView(R.layout.activity_web);
        initView();

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Reads the dynamic domain from the launch intent each time a view is created, before the
        // superclass builds it.
        PushConfig.INSTANCE.parseDynamicDomain(getIntent());
        return super.onCreateView(name, context, attrs);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads page data when the user returns to this screen from another activity.
        if (null != webFragment) {
            webFragment.refreshH5Data();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Nullable
    @Override
    public String url() {
        // Supplies the base_url extra to callers, or null when there is no intent or no such
        // extra.
        if (null != getIntent()) {
            return getIntent().getStringExtra("base_url");
        } else {
            return null;
        }

    }
}
