/*
 * Drives the H5 screen through a WebPageHost opened fresh for each test with a logged-in user.
 * Message by message, it checks what the JS bridge handlers answer, which screens they start and
 * which native events reach the page. Messages go in through send, call and pageSends, or as
 * lifecycle and result callbacks on the activity; lastMessage reads what was most recently handed
 * to the page. Asynchronous handlers are awaited with AppHost.idleUntil, and started intents are
 * read from Robolectric's shadows of the activity or the application. The page server behind
 * WebPageHost is shared by all tests and stopped once at the end.
 */
package com.telnerex.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.R;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.ImageBrowseActivity;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.third.ocr.OcrManager;
import com.telnerex.common.third.qrcode.CaptureActivity;
import com.telnerex.common.widget.TopNavigation;
import com.telnerex.common.widget.dialog.PlatformAuthorizeDialog;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.views.NoticeListActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.telnerex.palmarmedicine.host.AppHost;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The H5 container (WebNewActivity + WebFragment) and the handlers its JS bridge offers a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WebBridgeTest {

    private WebPageHost page;

    @Before
    public void open() throws Exception {
        // The user is logged in before the page opens, because the page's address carries that
        // user's token.
        WebPageHost.login();
        page = new WebPageHost(WebPageHost.server.baseUrl() + "/h5/page.html");
    }

    @AfterClass
    public static void stop() {
        WebPageHost.stop();
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The page loads with the user's parameters and token cookie; the title bar follows the page. */
    @Test
    public void pageOpensWithAuthAndTitleBar() throws Exception {
        String loaded = page.page.getLastLoadedUrl();
        String token = BaseApplication.getCurrentUser().getAccessToken();
        // The loaded address keeps the page path as its prefix and carries the current access
        // token somewhere in it.
        assertTrue(loaded, loaded.startsWith(WebPageHost.server.baseUrl() + "/h5/page.html") && loaded.contains(token));
        // Until the page sets its own title, the title bar shows the loading text.
        assertEquals("加载中......", ((TextView) page.activity.findViewById(R.id.text_title)).getText().toString());

        page.send("changeNavColor", "{\"color\":\"#FF0000\",\"textColor\":\"#FFFFFF\"}");
        // The colour string #FF0000 must arrive as opaque red, 0xFFFF0000, on the head layout's
        // background.
        assertEquals(0xFFFF0000, ((ColorDrawable) page.activity.findViewById(R.id.head_layout).getBackground()).getColor());
        page.send("ctrlNavClose", "{\"show\":\"1\"}");
        // show "1" makes the right-hand action icon visible.
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.image_action).getVisibility());
    }

    /** A page address with noHead=1 in its query opens without the title bar. */
    @Test
    public void noHeadInTheAddressHidesTheTitleBar() throws Exception {
        WebPageHost noHead = new WebPageHost(WebPageHost.server.baseUrl() + "/h5/page.html?noHead=1");
        // The head layout is GONE, not just invisible, so it takes no space.
        assertEquals(View.GONE, noHead.activity.findViewById(R.id.head_layout).getVisibility());
    }

    /** After ctrlNavClose {show:"1"} the right button is the close icon: a tap on it closes the page. */
    @Test
    public void closeIconClosesThePage() throws Exception {
        page.send("ctrlNavClose", "{\"show\":\"1\"}");
        page.activity.findViewById(R.id.image_action).performClick();
        assertTrue(page.activity.isFinishing());
    }

    /** The close icon replaced by the share icon: a tap on it asks the page for its share data and keeps the page. */
    @Test
    public void shareIconAfterTheCloseIconShares() throws Exception {
        CmsSettingsInitTask.INSTANCE.fetchCmsSettings();
        // Sharing depends on settings fetched from the server, so the test waits until they report
        // sharing as enabled.
        assertTrue(AppHost.idleUntil(CmsSettingsInitTask.INSTANCE::isShareEnable));
        page.send("ctrlNavClose", "{\"show\":\"1\"}");
        // displayShare comes after ctrlNavClose, so the share icon replaces the close icon on the
        // same action view.
        page.send("displayShare", "{\"display\":true}");
        page.activity.findViewById(R.id.image_action).performClick();
        assertFalse(page.activity.isFinishing());
        // Instead of finishing, the tap sends articleInfoReport to the page to ask for its share
        // data.
        assertEquals("articleInfoReport", page.lastMessage().getString("handlerName"));
    }

    /** Window handlers: openNewWebView opens another page screen, closeWebView hands its data back and closes. */
    @Test
    public void windowHandlers() throws Exception {
        // needCallback "yes" is expected to make the new screen start for a result.
        page.send("openNewWebView", "{\"url\":\"http://127.0.0.1/h5/next.html\",\"needCallback\":\"yes\"}");
        ShadowActivity.IntentForResult next = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(WebNewActivity.class.getName(), next.intent.getComponent().getClassName());
        // The page address travels in the base_url extra.
        assertEquals("http://127.0.0.1/h5/next.html", next.intent.getStringExtra("base_url"));

        // the opened page closes with data: this page is told through closeCallback
        page.activity.onActivityResult(next.requestCode, Activity.RESULT_OK, new Intent().putExtra("callBackData", "paid"));
        JSONObject event = page.lastMessage();
        assertEquals("closeCallback", event.getString("handlerName"));
        // The result extra callBackData reaches the page unchanged as the closeCallback data.
        assertEquals("paid", event.getString("data"));

        // The page sends callbackData, while the result intent carries it under callBackData, with
        // a capital B.
        page.send("closeWebView", "{\"callbackData\":\"done\"}");
        assertTrue(page.activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page.activity).getResultCode());
        assertEquals("done", shadowOf(page.activity).getResultIntent().getStringExtra("callBackData"));
    }

    /** A /patient/h5/ page gets the authorization only on the environment's host, in both containers; a foreign host gets none. */
    @Test
    public void routePageAuthOnlyOnTheEnvironmentHost() throws Exception {
        // The authorization holds a ticket; each of the three containers below is checked for the
        // $$authParams marker in its loaded address.
        BaseApplication.setAuthorization(new Gson().fromJson("{\"authParam\":{\"ticket\":\"t1\"}}", Authorization.class));
        String own = new WebPageHost(WebPageHost.server.baseUrl() + "/patient/h5/a").page.getLastLoadedUrl();
        String foreign = new WebPageHost("http://pages.example.org/patient/h5/a").page.getLastLoadedUrl();
        // The older test container is opened by route with the foreign address, then built from
        // the intent the router started.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/main/test")
                .withString("base_url", "http://pages.example.org/patient/h5/a").navigation(app());
        WebActivity test = Robolectric.buildActivity(WebActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        String fresh = shadowOf((android.webkit.WebView) test.findViewById(R.id.web_content)).getLastLoadedUrl();
        assertTrue(own, own.contains("$$authParams"));
        assertFalse(foreign, foreign.contains("$$authParams"));
        // Only the server's own host gets the marker: a foreign host gets none in WebNewActivity,
        // and none in the older container either.
        assertFalse(fresh, fresh.contains("$$authParams"));
    }

    /** command stopback: the back key asks the page (h5goBack) and does what it answers. */
    @Test
    public void stopBackAsksThePage() throws Exception {
        // The command handler answers "true" to stopback.
        assertEquals("true", page.call("command", "{\"command\":\"stopback\",\"values\":\"true\"}"));
        page.activity.onBackPressed();
        // The back key does not finish the screen; it sends h5goBack and waits for the page's
        // answer.
        JSONObject ask = page.lastMessage();
        assertEquals("h5goBack", ask.getString("handlerName"));
        assertFalse(page.activity.isFinishing());
        // The answer is matched by a responseId equal to the ask's callbackId; with stopBack 0,
        // the activity then finishes.
        page.pageSends(new JSONObject().put("responseId", ask.getString("callbackId")).put("responseData", "{\"backType\":2,\"stopBack\":0}").toString());
        assertTrue(page.activity.isFinishing());
    }

    /** Session handlers: the user's info, the H5 dictionary, tokens the page refreshed. */
    @Test
    public void sessionHandlers() throws Exception {
        JSONObject user = new JSONObject(page.call("getUserInfo", null));
        // getUserInfo answers with the current user's record as JSON, including the name.
        assertEquals("张三", user.getString("name"));
        // The only check is that the dictionary parses as a JSON object.
        assertNotNull(new JSONObject(page.call("getH5EncryptionString", null)));
        page.send("refreshToken", "{\"accessToken\":\"a-new\",\"refreshToken\":\"r-new\"}");
        assertEquals("a-new", BaseApplication.getCurrentUser().getAccessToken());
        // refreshToken must write both new tokens into the current user.
        assertEquals("r-new", BaseApplication.getCurrentUser().getRefreshToken());
    }

    /** IM handlers: video state, the retry event, a consultation order opening its chat, an unknown order. */
    @Test
    public void imHandlers() throws Exception {
        JSONObject state = new JSONObject(page.call("getVideoState", null));
        // videoState is the string "0" or "1", not a number.
        assertTrue(state.getString("videoState").matches("[01]"));

        // A known order opens its chat screen only after asynchronous work, so the test polls for
        // the started intent.
        page.send("admitEnterConsult", "{\"orderNo\":\"ORD-2026-0001\"}");
        Intent[] chat = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one seen is kept in a
        // one-slot array the lambda can write; the latest toast text explains the failure if no
        // screen opens.
        assertTrue(String.valueOf(AppHost.latestToastText()), AppHost.idleUntil(() -> (chat[0] = shadowOf(page.activity).getNextStartedActivity()) != null));
        assertEquals("com.telnerex.palmarmedicine.views.tim.PrivateChatTXActivity", chat[0].getComponent().getClassName());

        page.send("admitEnterConsult", "{\"orderNo\":\"ORD-NONE\"}");
        // An unknown order opens nothing; the test waits for the toast saying the order does not
        // exist.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(AppHost.latestToastText()).contains("订单不存在")));
    }

    /** toNoticeListActivity opens the message centre (/notice/list) with the user's kinds of messages. */
    @Test
    public void noticeListOpensFromThePage() throws Exception {
        AppHost.routeFromThisApp();
        page.send("toNoticeListActivity", null);
        Intent[] open = new Intent[1];
        // This screen is started from the application context, so the application's shadow is
        // polled, not the activity's.
        assertTrue(AppHost.idleUntil(() -> (open[0] = shadowOf(app()).getNextStartedActivity()) != null));
        assertEquals(NoticeListActivity.class.getName(), open[0].getComponent().getClassName());
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, open[0]).setup().get();
        // The three kinds of messages appear as labels once the list has loaded.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(list.getWindow().getDecorView()).containsAll(java.util.List.of("就诊通知", "健康资讯", "交易消息"))));
    }

    /** Media and device handlers: image browser, network status, dialer, QR scan, ID card OCR (IDCardCallback). */
    @Test
    public void mediaAndDeviceHandlers() throws Exception {
        page.send("showImage", "{\"images\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"],\"currentIndex\":1}");
        Intent browse = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        // currentIndex 1 becomes EXTRA_POSITION 1, which the browser shows as "2/2": the second of
        // two images, counting from one.
        assertEquals(1, browse.getIntExtra(ImageBrowseActivity.EXTRA_POSITION, 0));
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, browse).setup().get();
        assertEquals("2/2", ((TopNavigation) browser.findViewById(R.id.navigation)).getTitle().toString());

        // The network status sits under data.status; only its presence is checked.
        assertTrue(new JSONObject(page.call("checkNetworkStatus", null)).getJSONObject("data").has("status"));

        page.send("toPhone", "{\"tel\":\"10086\",\"type\":2}");
        Intent dial = shadowOf(page.activity).getNextStartedActivity();
        // The dial intent carries the number as a tel: URI.
        assertEquals("tel:10086", dial.getData().toString());

        // Camera and storage are granted first, so scanning goes straight to the capture screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String scan = "cb_scan";
        // scanner is sent as a raw message with its own callbackId, so its answer comes back as
        // responseData.
        page.pageSends(new JSONObject().put("handlerName", "scanner").put("callbackId", scan).toString());
        ShadowActivity.IntentForResult scanner = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        page.activity.onActivityResult(scanner.requestCode, Activity.RESULT_OK, new Intent().putExtra("code", "QR-123"));
        // responseData is itself a JSON string, so it is parsed a second time.
        JSONObject scanned = new JSONObject(page.lastMessage().getString("responseData"));
        assertEquals("QR-123", scanned.getJSONObject("data").getString("code"));

        // The OCR access token is set up before recognition is requested.
        OcrManager.initOcrAccessToken(page.activity);
        page.send("recognizeIDCard", null);
        ShadowActivity.IntentForResult camera = shadowOf(page.activity).getNextStartedActivityForResult();
        // The camera screen is told where to write its photo; the test writes the card's text into
        // that file, then reports an IDCardFront result.
        File photo = new File(camera.intent.getStringExtra("outputFilePath"));
        Files.write(photo.toPath(), "姓名:张三\n公民身份号码:330702199001011234\n".getBytes(StandardCharsets.UTF_8));
        page.activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        // Recognition is asynchronous, so the test waits for the IDCardCallback message.
        assertTrue(AppHost.idleUntil(() -> "IDCardCallback".equals(page.lastMessage().optString("handlerName"))));
        JSONObject card = page.lastMessage();
        assertEquals("IDCardCallback", card.getString("handlerName"));
        // The callback data is a JSON string keyed by field label, each field holding its text
        // under words.
        assertEquals("330702199001011234", new JSONObject(card.getString("data")).getJSONObject("公民身份号码").getString("words"));
    }

    /** h5command: screen on, app-lifetime parameters written then read, an unknown command, malformed data. */
    @Test
    public void h5Command() throws Exception {
        // keepScreenOn answers code 0.
        assertEquals(0, new JSONObject(page.call("h5command", "{\"command\":\"keepScreenOn\"}")).getInt("code"));
        // For writeAppLifeCycleParam, the data is a JSON string holding an object, escaped twice;
        // for readAppLifeCycleParam, it is an array of keys.
        page.send("h5command", "{\"command\":\"writeAppLifeCycleParam\",\"data\":\"{\\\"visit\\\":\\\"v1\\\"}\"}");
        JSONObject read = new JSONObject(page.call("h5command", "{\"command\":\"readAppLifeCycleParam\",\"data\":[\"visit\"]}"));
        assertEquals("v1", read.getJSONObject("data").getString("visit"));
        assertEquals(-1, new JSONObject(page.call("h5command", "{\"command\":\"fly\"}")).getInt("code"));
        // An unknown command and data that isn't JSON both get code -1.
        assertEquals(-1, new JSONObject(page.call("h5command", "not json")).getInt("code"));
    }

    /** The bridge's own error paths: an unknown handler is answered 404; a malformed message is dropped. */
    @Test
    public void bridgeErrors() throws Exception {
        JSONObject unknown = new JSONObject(page.call("noSuchHandler", "{}"));
        assertEquals(404, unknown.getInt("code"));
        // The 404 answer names the unknown handler in its data.
        assertEquals("noSuchHandler", unknown.getString("data"));
        // The last evaluated script is taken first: a malformed message must not make the bridge
        // evaluate anything new.
        String before = page.page.getLastEvaluatedJavascript();
        page.pageSends("{not a message");
        assertEquals(before, page.page.getLastEvaluatedJavascript());
    }

    /** Native → page events: appLifecycle on pause and resume, h5RefreshData on restart. */
    @Test
    public void nativeEventsReachThePage() throws Exception {
        // Pausing sends appLifecycle with type viewWillDisappear.
        page.controller.pause();
        assertEquals("{\"type\":\"viewWillDisappear\"}", page.lastMessage().getString("data"));
        assertEquals("appLifecycle", page.lastMessage().getString("handlerName"));
        // restart comes between stop and start, and it is the step that sends h5RefreshData.
        page.controller.stop().restart();
        assertEquals("h5RefreshData", page.lastMessage().getString("handlerName"));
        // Resuming sends appLifecycle with type viewWillAppear.
        page.controller.start().resume();
        assertEquals("{\"type\":\"viewWillAppear\"}", page.lastMessage().getString("data"));
    }

    /** retryVideoConnect with the user on the IM: the page hears videoConnectCallback {videoState 1}. */
    @Test
    public void videoConnectCallbackReachesThePage() throws Exception {
        int appId = 1400000001;
        // IM login details are fetched from the page server, with the user's token in the
        // x-telnerex-token header.
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(java.net.URI.create(WebPageHost.server.baseUrl()
                        + "/api/ucenter/im/tencent/get_login_info?sdkAppId=" + appId))
                .header("x-telnerex-token", BaseApplication.getCurrentUser().getAccessToken()).build();
        JSONObject sign = new JSONObject(java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body())
                .getJSONObject("data");
        // The IM SDK is set up with the same app id, and the user logs in with the returned
        // account id and signature.
        TUIKit.init(app(), appId, TUIKit.getConfigs().setSdkConfig(new V2TIMSDKConfig()));
        V2TIMManager.getInstance().login(sign.getString("accountId"), sign.getString("userSig"), null);
        try {
            // While the user is logged in, getVideoState answers videoState "1".
            assertEquals("{\"videoState\":\"1\"}", page.call("getVideoState", null));
            page.send("retryVideoConnect", null);
            assertEquals("videoConnectCallback", page.lastMessage().getString("handlerName"));
            assertEquals("1", new JSONObject(page.lastMessage().getString("data")).getString("videoState"));
        } finally {
            // Logging out in finally keeps the IM login from leaking into other tests.
            V2TIMManager.getInstance().logout(null);
        }
    }

    /** An app scheme URL the page navigates to opens its screen; tel: asks before calling. */
    @Test
    public void schemeUrlRouted() throws Exception {
        boolean handled = page.page.getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "zyezapp://webview?base_url=http%3A%2F%2F127.0.0.1%2Fh5%2Fdoctor.html&doctorCode=D7");
        assertTrue(handled);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/doctor.html", opened.getStringExtra("base_url"));
        assertEquals("D7", opened.getStringExtra("doctor_code"));

        // A tel: address is handled as well, but with a dialog instead of dialling straight away.
        assertTrue(page.page.getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:10086"));
        assertNotNull(AppHost.latestDialog());
        // A plain http address returns false, so the web view loads it itself.
        assertFalse(page.page.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://127.0.0.1/h5/other.html"));
    }

    /** toShare opens the share board; the chosen platform gets the page with its share record (recorded first). */
    @Test
    public void shareRecordedAndHandedOn() throws Exception {
        CmsSettingsInitTask.INSTANCE.fetchCmsSettings();
        assertTrue(AppHost.idleUntil(CmsSettingsInitTask.INSTANCE::isShareEnable));
        // With sharing enabled, displayShare shows the share icon on the action view.
        page.send("displayShare", "{\"display\":true}");
        assertEquals(View.VISIBLE, page.activity.findViewById(R.id.image_action).getVisibility());

        page.send("toShare", "{\"data\":{\"title\":\"义诊\",\"desc\":\"周六义诊\",\"link\":\"http://127.0.0.1/h5/free.html?x=1\","
                + "\"recordFlag\":true},\"displayList\":[\"weixin\",\"weixinCircle\"]}");
        android.app.AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // displayList has two entries, so the board lists two platforms.
        assertEquals(2, board.getListView().getAdapter().getCount());
        // Item 1 picks the second entry.
        shadowOf(board).clickOnItem(1);
        Intent[] chooser = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (chooser[0] = shadowOf(app()).getNextStartedActivity()) != null));
        // The started intent is a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link already has the query ?x=1, so recordId is added with &, and an appId parameter
        // is added too.
        assertTrue(text, text.contains("http://127.0.0.1/h5/free.html?x=1&recordId=") && text.contains("&appId=wx5c1d3a7e9b2f4068"));
    }

    /** authorize (consent dialog) → code; getOpenId with the code; queryOpenId gives the same open id. */
    @Test
    public void openAuthRoundTrip() throws Exception {
        // authorize is sent raw with callbackId cb_auth, so its answer can be matched later.
        page.pageSends(new JSONObject().put("handlerName", "authorize").put("callbackId", "cb_auth")
                .put("data", "{\"clientId\":\"mall-h5\",\"responseType\":\"code\",\"channel\":\"app\"}").toString());
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof PlatformAuthorizeDialog));
        android.app.Dialog consent = AppHost.latestDialog();
        // The consent dialog names the app that the client id belongs to.
        assertTrue(AppHost.texts(consent.getWindow().getDecorView()).toString().contains("健康商城"));
        consent.findViewById(R.id.bt_confirm).performClick();
        // The answer arrives after the confirm tap, matched by responseId cb_auth.
        assertTrue(AppHost.idleUntil(() -> "cb_auth".equals(page.lastMessage().optString("responseId"))));
        JSONObject granted = new JSONObject(page.lastMessage().getString("responseData"));
        assertEquals(200, granted.getInt("code"));
        String code = granted.getJSONObject("data").getString("code");

        // getOpenId exchanges the code for an open id, and queryOpenId by client id has to return
        // the same one.
        JSONObject openId = new JSONObject(page.call("getOpenId", "{\"code\":\"" + code + "\"}"));
        String id = openId.getJSONObject("data").getString("openId");
        JSONObject queried = new JSONObject(page.call("queryOpenId", "{\"clientId\":\"mall-h5\"}"));
        assertEquals(id, queried.getJSONObject("data").getString("openId"));
        // The same code used a second time gets 1204, so a code works only once.
        assertEquals(1204, new JSONObject(page.call("getOpenId", "{\"code\":\"" + code + "\"}")).getInt("code"));
    }

    /** An unknown app is refused; a user who declines the consent is answered code 2. */
    @Test
    public void openAuthRefusedOrDeclined() throws Exception {
        // An unknown client is refused at once with code -1, before any dialog opens.
        JSONObject unknown = new JSONObject(page.call("authorize", "{\"clientId\":\"nobody\",\"responseType\":\"code\"}"));
        assertEquals(-1, unknown.getInt("code"));
        assertTrue(unknown.getString("message").contains("应用不存在"));

        page.pageSends(new JSONObject().put("handlerName", "authorize").put("callbackId", "cb_no")
                .put("data", "{\"clientId\":\"mall-h5\",\"responseType\":\"code\"}").toString());
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() instanceof PlatformAuthorizeDialog));
        // Cancelling the consent opens a second dialog; its negative button completes the decline.
        AppHost.latestDialog().findViewById(R.id.bt_cancel).performClick();
        androidx.appcompat.app.AlertDialog sure = (androidx.appcompat.app.AlertDialog) AppHost.latestDialog();
        sure.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // idleUntil with an always-true condition only lets pending work run; its result is not
        // checked.
        AppHost.idleUntil(() -> true);
        // The declined request is answered with code 2.
        assertEquals(2, new JSONObject(page.lastMessage().getString("responseData")).getInt("code"));
    }

    /** chooseUploadImg reaches the upload provider: it asks for the pictures' source. */
    @Test
    public void chooseUploadImgReachesTheUploader() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // maxCount 2 is sent as JSON data; the uploader is expected to ask where the pictures come
        // from.
        page.pageSends(new JSONObject().put("handlerName", "chooseUploadImg").put("callbackId", "cb_up").put("data", "{\"maxCount\":2}").toString());
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        // The source dialog must offer choosing from the album among its options.
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("从相册选择"));
    }

    /** chooseUploadImg with data that isn't JSON is answered ARGUMENTS_ERROR. */
    @Test
    public void chooseUploadImgWithNonJsonDataIsAnArgumentsError() throws Exception {
        assertEquals(-1, new JSONObject(page.call("chooseUploadImg", "two photos")).getInt("code"));
    }

    /** In the older test container a link followed early in the history hides the back button but keeps the title bar. */
    @Test
    public void testContainerKeepsTheTitleBarWhenTheBackButtonHides() throws Exception {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/main/test")
                .withString("base_url", WebPageHost.server.baseUrl() + "/h5/test.html").navigation(app());
        // The activity is built from the intent the router started, so the route's extras reach
        // it.
        WebActivity test = Robolectric.buildActivity(WebActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        com.telnerex.common.web.jsbridge.BridgeWebView web = test.findViewById(R.id.web_content);
        // The link is fed to the web view client by hand, as following it from the page would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebPageHost.server.baseUrl() + "/h5/next.html");
        assertEquals(View.GONE, test.findViewById(R.id.button_web).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.layout_head).getVisibility());
    }

    /** The older test container (/web/main/test + WebFreshFragment) with its screenshot button, answering the page too. */
    @Test
    public void testContainerWithScreenshotButton() throws Exception {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/main/test")
                .withString("base_url", WebPageHost.server.baseUrl() + "/h5/test.html").withBoolean("base_test", true).navigation(app());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The debuggable flag is set before the activity is built, since the screenshot button is
        // checked right after creation.
        app().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE; // a debug build
        WebActivity test = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, test.findViewById(R.id.button_test).getVisibility());
        com.telnerex.common.web.jsbridge.BridgeWebView web = test.findViewById(R.id.web_content);
        // Robolectric's web view loads nothing, so page-finished is delivered by hand before the
        // bridge is used.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ((JsBridge) shadowOf(web).getJavascriptInterface("AndroidJsBridge"))
                .call(new JSONObject().put("handlerName", "getUserInfo").put("callbackId", "cb_t").toString());
        // The interface is called directly, as the page script would call it; the answer is
        // expected as evaluated script carrying the callback id cb_t and the user's name.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_t")));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("张三"));
    }
}
