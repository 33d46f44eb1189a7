package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsavan.lib.wmagent.AnalyticsBridge;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.web.JsBridge;
import com.telnerex.common.web.WebNewActivity;
import com.telnerex.common.web.jsbridge.BridgeWebView;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;
import backend.PushRoutes;

/** What the start leaves until 同意 (consent): the analytics agent, its bridge on H5 pages, OCR's token. */
@RunWith(RobolectricTestRunner.class)
public class AfterConsentTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Guide → 同意; returns the screen started next. */
    private Intent agree() throws Exception {
        server = AppHost.startBackend();
        // Built without the consent setting, GuideActivity shows the consent dialog, which is
        // polled for next.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null));
        return next[0];
    }

    /** After 同意, an H5 page opened as the app opens one (ARouter /web/main), loaded. */
    private WebNewActivity openPage() throws Exception {
        agree();
        // Navigating with the application context records the start on the shadow application,
        // where nextStartedActivity picks it up.
        ARouter.getInstance().build("/web/main").withString("base_url", server.baseUrl() + "/h5/page.html").navigation(ApplicationProvider.getApplicationContext());
        WebNewActivity web = Robolectric.buildActivity(WebNewActivity.class, AppHost.nextStartedActivity()).setup().get();
        WebView view = web.findViewById(com.telnerex.common.R.id.web_content);
        // Robolectric loads no page, so the client's onPageFinished is called with the last loaded
        // URL, as a finished load would call it.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return web;
    }

    private String agentLog() {
        // All saved log entries as one string, which the tests search with contains.
        return PushRoutes.saved(server, "1001", "log").toString();
    }

    @Test
    public void agentStartsOnlyAfterConsent() throws Exception {
        Robolectric.buildActivity(HomeActivity.class, agree()).setup();
        assertTrue(AppHost.idleUntil(() -> agentLog().contains("\"uri\":\"" + HomeActivity.class.getName() + "\"")));
        // The failure message is the whole log.
        assertTrue(agentLog(), !agentLog().contains(GuideActivity.class.getName())); // the start page, open before 同意
    }

    @Test
    public void consentCheckedAgainLeavesTheAgentStartedOnce() throws Exception {
        Intent home = agree();
        Robolectric.buildActivity(LoginActivity.class).setup(); // the login screen checks consent again
        long settled = System.currentTimeMillis() + 2000;
        // About 2 s of looper runs give any second agent start caused by the repeated check time
        // to show.
        AppHost.idleUntil(() -> System.currentTimeMillis() > settled);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        String page = "\"uri\":\"" + HomeActivity.class.getName() + "\"";
        assertTrue(AppHost.idleUntil(() -> agentLog().contains(page)));
        long logged = System.currentTimeMillis() + 1000;
        AppHost.idleUntil(() -> System.currentTimeMillis() > logged);
        // Counts page entries by splitting on the quoted text with limit -1, which keeps trailing
        // empty parts. A log ending in the entry once splits into 2 parts, giving a count of 1.
        assertEquals(agentLog(), 1, agentLog().split(java.util.regex.Pattern.quote(page), -1).length - 1);
    }

    @Test
    public void h5PageReachesTheAgentThroughItsBridge() throws Exception {
        WebNewActivity web = openPage();
        assertTrue(AppHost.idleUntil(() -> agentLog().contains(WebNewActivity.class.getName())));
        AnalyticsBridge bridge = (AnalyticsBridge) shadowOf((WebView) web.findViewById(com.telnerex.common.R.id.web_content))
                .getJavascriptInterface("AnalyticsData_APP_JS_Bridge");
        // The bridge method returns the device id, which must also appear as deviceid in the
        // agent's log.
        String deviceId = bridge.analyticsDataCallApp();
        assertTrue(deviceId, !deviceId.isEmpty() && agentLog().contains("\"deviceid\":\"" + deviceId + "\""));
    }

    @Test
    public void firstIdCardScanAnswers() throws Exception {
        WebNewActivity web = openPage();
        assertTrue(AppHost.idleUntil(CmsSettingsInitTask.INSTANCE::isShareEnable)); // the organisation's settings are in
        // Granted beforehand, so the scan goes straight to the camera screen.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView view = web.findViewById(com.telnerex.common.R.id.web_content);
        ((JsBridge) shadowOf(view).getJavascriptInterface(BridgeWebView.JS_INTERFACE)).call("{\"handlerName\":\"recognizeIDCard\"}");
        AppHost.idleUntil(() -> true);
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        // The camera's output is written to the path its intent names, and the result then comes
        // back with the front-side content type.
        Files.write(Paths.get(camera.intent.getStringExtra("outputFilePath")), "公民身份号码:330702199001011234\n".getBytes(StandardCharsets.UTF_8));
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        // The answer reaches the page as evaluated JavaScript, which is polled until it holds the
        // number; that call also names IDCardCallback.
        assertTrue(AppHost.idleUntil(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("330702199001011234")));
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("IDCardCallback"));
    }
}
