/*
 * Host screen on the main route for a WebFragment declared in the layout, with a right-hand action
 * icon that acts either as a close button or as a share icon. The isCloseShown flag records which
 * mode is active, and handleBack reads it to decide between fragment back navigation and
 * finishing. Sharing asks the page for article JSON and opens a share board. When
 * ShareInfo.recordFlag is set, a share record is posted first and its recordId and appId are
 * appended to the shared link. A successful share then marks the record done and clears both ids.
 */
package com.telnerex.common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.umeng.socialize.shareboard.SnsPlatform;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.ShareInfo;
import com.telnerex.common.entities.ShareRecordInfo;
import com.telnerex.common.entities.WrapperShareData;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.third.im.PushConfig;
import com.telnerex.common.utils.ContextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;


@Route(path = "/web/main")
public class WebNewActivity extends BaseActivity implements WebUiCallback, WebUrlProvider {

    private static final String TAG = "WebNewActivity";
    /**
     * Platforms shown when showShareBoard receives a null array.
     */
    public static final SHARE_MEDIA[] DEFAULT_SHARE_MEDIA = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
    };


    private ImageView backButton;
    private ImageView actionButton;
    private TextView titleView;
    private Button webButton;
    private Button testButton;
    private WebFragment webFragment;
    private ConstraintLayout headLayout;
    /**
     * True while the action icon works as a close button; set and cleared by setCloseButtonVisible
     * and by updateUi when it switches the icon to share.
     */
    private boolean isCloseShown = false;

    /**
     * Ids from the last share-record request. They are appended to the next shared link and
     * cleared by updateRecordStatus; an empty recordId means there is no record to update.
     */
    private String recordId = "";
    private String appId = "";

    private class ShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful share updates the record.
            updateRecordStatus();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * With the close icon showing, the back arrow and the web button navigate back inside the
     * fragment and leave closing to the icon; otherwise, or when there is no fragment, they finish
     * the activity.
     */
    private void handleBack() {
        if (isCloseShown) {
            if (null != webFragment) {
                webFragment.handleBackPressed();
                return;
            }
        }
        finish();
    }

    private boolean isNavBarHidden(Bundle bundle) {

        boolean navBarFlag = bundle.getBoolean("hide_nav_bar", false);
        // 从路由的URL中取值
        String url = bundle.getString("base_url", "");

        String headValue = UrlParserUtil.INSTANCE.getParam(url, "noHead");

        Log.d("hzcp", "isHideNavBar:" + navBarFlag);
        Log.d("hzcp", "noHeadValue:" + headValue);

        // True when hide_nav_bar is set or the base_url extra carries noHead=1.
        return navBarFlag || "1".equals(headValue);
    }

    /**
     * 解析 JSON 分享信息并打开分享面板
     */
    private void shareFromJson(String jsonData) {
        Log.d("share", jsonData);
        // A null or empty page reply is ignored, so no share board opens.
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            ShareInfo info = gson.fromJson(jsonData, ShareInfo.class);
            SHARE_MEDIA[] mediaLis = WrapperShareData.getFinalDisplayList("weixin", "weixinCircle", "qq", "weibo");
            showShareBoard(info, mediaLis);
        }
    }

    /**
     * 进行UI元素的初始化
     */
    private void initView() {

        // 先初始化
        headLayout = findViewById(R.id.head_layout);

        // The extras have to exist, since isNavBarHidden reads from this bundle without a null
        // check.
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

        // A show_right_close extra equal to yes in any letter case, such as YES, starts the action
        // icon in close mode.
        String show_right_close = getIntent().getStringExtra("show_right_close");
        if (!TextUtils.isEmpty(show_right_close) && "yes".equalsIgnoreCase(show_right_close)) {
            setCloseButtonVisible(true);
        }

        // The click is resolved when it happens, from isCloseShown, so later updateUi calls can
        // switch the icon between close and share.
        actionButton.setOnClickListener(v -> {
            this.onRightButtonClick(show_right_close, v);
        });

        backButton.setVisibility(View.VISIBLE);

        titleView.setText("加载中......");

        webButton.setVisibility(View.GONE);
        webButton.setOnClickListener(this::onBackButtonClick);

        boolean isTest = getIntent().getBooleanExtra("base_test", false);
        // Shown only for a debuggable build launched with base_test true.
        if (ContextUtils.isDebuggable(getApplicationContext()) && isTest) {
            testButton.setVisibility(View.VISIBLE);
            testButton.setOnClickListener(this::onTestClick);
        } else {
            testButton.setVisibility(View.GONE);
        }

        // 内容
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.frag_content);
        // The fragment is declared in the layout, so it exists once setContentView has run; the
        // cast requires it to be a WebFragment.
        webFragment = (WebFragment) fragment;
        webFragment.setArguments(getIntent().getExtras());

        // Registers this activity so the fragment can push title, button and close state through
        // updateUi.
        webFragment.setUiListener(this);

        // The back arrow also goes through handleBack, so in close mode it navigates inside the
        // page instead of closing.
        backButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * In close mode the icon finishes the activity; otherwise it asks the page's articleInfoReport
     * handler for share JSON, which arrives in shareFromJson.
     */
    private void onRightButtonClick(String show_right_close, View view) {
        if (isCloseShown) {
            finish();
        } else {
            webFragment.callH5Handler("articleInfoReport", this::shareFromJson);
        }
    }

    /**
     * 此关闭按钮
     */
    private void onBackButtonClick(View view) {
        handleBack();
    }

    /**
     * 此测试方法
     */
    private void onTestClick(View view) {

        takeScreenshot();

    }

    private void onCloseClick(View view) {
        handleBack();
    }

    /**
     * Picks the path for the tapped platform: with recordFlag, sharing waits until the record
     * request returns; without it, the link is shared at once.
     */
    private void shareWithRecord(final ShareInfo info, SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

        if (info.recordFlag) {
            // 先申请分享记录，完成后再分享
            recordShare(info, share_media);
        } else {
            // 分享
            shareLink(info, share_media);
        }
    }

    /**
     * Shares the link as a web card to one platform; ShareListener receives the outcome so that a
     * success can update the record.
     */
    private void shareLink(final ShareInfo info, SHARE_MEDIA shareMedia) {
        ShareAction action = new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(new ShareListener());
        // The ids are appended with an ampersand, so the link is expected to carry a query
        // already. For example, a link ending in ?a=1 with recordId 7 and appId 3 becomes
        // ?a=1&recordId=7&appId=3. Empty ids are still appended, as empty values.
        String shareUrl = info.link + "&recordId=" + recordId + "&appId=" + appId;
        UMWeb web = new UMWeb(shareUrl);
        if (!TextUtils.isEmpty(info.imgUrl)) {
            UMImage umImage = new UMImage(this, info.imgUrl);
            web.setThumb(umImage);
        }
        web.setTitle(info.title);
        web.setDescription(info.desc);
        action.withMedia(web);
        action.share();
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into the public Pictures directory, named by the
     * current time in milliseconds, then asks the media scanner to index it.
     */
    private void saveBitmap(Bitmap bm) throws IOException {

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File dirs = new File(file.getAbsolutePath(), File.separator + System.currentTimeMillis() + ".jpg");

        OutputStream stream = new FileOutputStream(dirs);
        bm.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        stream.flush();
        stream.close();


        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(dirs);
        intent.setData(uri);

        sendBroadcast(intent);

        showMessage(testButton, "图片保存成功。");

    }

    /**
     * Reports the record as shared by sending status 1 for recordId to the SaaS platform. Both ids
     * are then cleared at once, without waiting for the reply, so a repeated result callback finds
     * recordId empty and returns.
     */
    private void updateRecordStatus() {

        if (TextUtils.isEmpty(this.recordId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("id", this.recordId);
        params.put("status", "1");

        HttpRequest.putRequestOnPlatform("api/saas/product/recommend_record/update", params, new HttpCallback<Object>() {
            @Override
            public void onResult(HttpInfo<Object> info) {
            }
        }, PlatformType.SAAS);

        this.recordId = "";
        this.appId = "";

    }

    /**
     * Applies state sent by the fragment. The web button shows only for ui_button true outside
     * close mode. A non-empty ui_close sets close mode and ends the update, so ui_share in the
     * same bundle is ignored. Otherwise ui_share with sharing enabled turns the icon into a share
     * icon and leaves close mode. In close mode a false ui_share keeps the close icon as it is.
     */
    @Override
    public void updateUi(Bundle bundle) {
        if (null != bundle) {
            String title = bundle.getString("ui_title");
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            Boolean buttonShow = bundle.getBoolean("ui_button");
            if (buttonShow && !isCloseShown) {
                webButton.setVisibility(View.VISIBLE);
            } else {
                webButton.setVisibility(View.GONE);
            }

            String showClose = bundle.getString("ui_close");
            if (!TextUtils.isEmpty(showClose)) {
                // Only 1, in any case, turns close mode on; for example ui_close 0 turns it off
                // and hides the icon.
                setCloseButtonVisible("1".equalsIgnoreCase(showClose));
                return;
            }

            Boolean shareShow = bundle.getBoolean("ui_share");

            if (!isCloseShown || shareShow) {
                if (shareShow && CmsSettingsInitTask.INSTANCE.isShareEnable()) {
                    this.isCloseShown = false;
                    actionButton.setImageResource(R.mipmap.ic_share);
                    actionButton.setContentDescription("分享");
                    actionButton.setVisibility(View.VISIBLE);
                } else {
                    actionButton.setVisibility(View.GONE);
                }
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

        webFragment.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment and to the share SDK, which uses them to deliver share
        // callbacks such as ShareListener.onResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The system back key is left entirely to the fragment, whatever the close mode.
        webFragment.handleBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before initView, which looks up the views and the fragment in
        // this layout.
        setContentView(R.layout.activity_web_new);
        initView();

        ContextUtils.prepareWebContext(getBaseContext());
        ContextUtils.configureWebContext(getBaseContext());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Runs during view inflation, which happens inside setContentView and so before initView
        // hands the extras to the fragment.
        PushConfig.INSTANCE.parseDynamicDomain(getIntent());
        return super.onCreateView(name, context, attrs);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // When the user returns to this screen, the fragment is asked to refresh its page data.
        if (null != webFragment) {
            webFragment.refreshH5Data();
        }
    }

    /**
     * Supplies the base_url extra of the launch intent, or null when there is no intent or extra.
     */
    @Nullable
    @Override
    public String url() {
        if (null != getIntent()) {
            return getIntent().getStringExtra("base_url");
        } else {
            return null;
        }

    }

    /**
     * Captures the whole window from the decor view's drawing cache, copies it into a new bitmap
     * and saves it; an exception while saving shows a failure message instead.
     */
    public void takeScreenshot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        if (bitmap != null) {
            try {
                saveBitmap(bitmap);
            } catch (Exception e1) {
                showMessage(testButton, "图片保存失败！");
            }
        }
    }

    /**
     * Colours the title bar and title text, then picks the back arrow by text brightness. When red
     * plus green plus blue of textColor reaches 450 out of a possible 765, the white arrow is
     * used: 200,200,200 sums to 600 and gets white, while 100,100,100 sums to 300 and gets the
     * dark arrow. backButton is used without a null check, so this has to run after initView.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void applyTitleStyle(int bgColor, int textColor) {
        if (null != headLayout) {
            headLayout.setBackgroundColor(bgColor);
        }

        if (null != titleView) {
            titleView.setTextColor(textColor);
        }

        int r = Color.red(textColor);
        int g = Color.green(textColor);
        int b = Color.blue(textColor);

        int sum = r + g + b;

        if (sum >= 450) {
            backButton.setImageDrawable(getDrawable(R.mipmap.title_back_arrow_white));
        } else {
            backButton.setImageDrawable(getDrawable(R.mipmap.title_back_arrow));
        }

    }


    /**
     * Opens the share board with the given platforms, or DEFAULT_SHARE_MEDIA when the array is
     * null; calling it with no platform arguments passes an empty array instead. Each tap goes
     * through shareWithRecord.
     */
    public void showShareBoard(final ShareInfo info, SHARE_MEDIA... mediaList) {

        SHARE_MEDIA[] displayMediaList = mediaList;
        if (null == displayMediaList) {
            displayMediaList = DEFAULT_SHARE_MEDIA;
        }

        ShareAction share = new ShareAction(this);
        share.setShareboardclickCallback((snsPlatform, share_media) -> {
            // 分享
            shareWithRecord(info, snsPlatform, share_media);
        }).setDisplayList(displayMediaList).open();


    }

    /**
     * Requests a share record for the current group. objId and handOrgId are added only when
     * doctorId and orgId are non-empty.
     */
    private void recordShare(final ShareInfo info, SHARE_MEDIA shareMedia) {

        // 申请分享记录
        Map<String, Object> params = new HashMap<>();
        params.put("objType", "1");
        params.put("groupId", BaseApplication.getGroupId());
        if (!TextUtils.isEmpty(info.doctorId)) {
            params.put("objId", info.doctorId);
        }

        if (!TextUtils.isEmpty(info.orgId)) {
            params.put("handOrgId", info.orgId);
        }

        // way is 2 for WeChat Moments and 1 for every other platform, WeChat chats included.
        switch (shareMedia) {
            case WEIXIN_CIRCLE:
                params.put("way", "2");
                break;
            default:
                params.put("way", "1");

        }

        HttpRequest.postJsonOnPlatform("api/saas/product/recommend_record/add", params, new HttpCallback<ShareRecordInfo>() {
            @Override
            public void onResult(HttpInfo<ShareRecordInfo> httpInfo) {

                // Non-empty ids from the reply replace the held ones; the link is shared whenever
                // this callback runs, even when the reply holds no record.
                if (null != httpInfo.info) {

                    if (!TextUtils.isEmpty((httpInfo.info).getRecordId())) {
                        recordId = httpInfo.info.getRecordId();
                    }

                    if (!TextUtils.isEmpty((httpInfo.info).getAppId())) {
                        appId = httpInfo.info.getAppId();
                    }

                }

                // 分享
                shareLink(info, shareMedia);
            }
        }, PlatformType.SAAS);


    }

    /**
     * Switches the action icon between close mode and hidden. It does nothing before initView has
     * found the icon, and isCloseShown stays unchanged in that case.
     */
    public void setCloseButtonVisible(boolean show) {
        if (null != actionButton) {

            if (show) {

                this.isCloseShown = true;

                actionButton.setImageResource(R.mipmap.ic_close_black);
                actionButton.setContentDescription("关闭");
                actionButton.setVisibility(View.VISIBLE);

            } else {
                this.isCloseShown = false;

                actionButton.setVisibility(View.GONE);

            }
        }
    }
}
