package com.telnerex.common.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.web.jsbridge.BridgeWebView;
import com.telnerex.palmarmedicine.host.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.BackendServer;

/**
 * Test side of an H5 page in the app: the signed-in user, the page opened as the app opens it (ARouter /web/main
 * with a base_url), and the page's script played by hand: its messages go to the bridge's JavaScript interface
 * (what android_jsbridge.js calls) and the bridge's messages to the page are read from the scripts it evaluates.
 */
class WebPageHost {

    static BackendServer server;

    static void login() throws Exception {
        // The backend is started once and shared by every host until stop(), so login may be
        // called again without starting a second server.
        if (server == null) server = AppHost.startBackend();
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
        // Logs in over HTTP straight to the server rather than through the app; the reply's data
        // object becomes the signed-in user.
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        // The user's password digest is set here by hand. It must stay the same password as the
        // login body above, so change both together.
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);
    }

    static void stop() {
        // stop() needs an earlier login, because server is otherwise null. Clearing the field lets
        // the next login start a fresh server.
        server.stop();
        server = null;
    }

    final ActivityController<WebNewActivity> controller;
    final WebNewActivity activity;
    final BridgeWebView webView;
    final ShadowWebView page;
    private int callbackSeed;

    /** Opens url the way the app does (ARouter "/web/main"; ARouter keeps the first test's application, so this test's is passed), then plays the page's load. */
    WebPageHost(String url) throws Exception {
        // Cleared first so that getNextStartedActivity below returns this navigation's intent, not
        // one left from an earlier step.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        ARouter.getInstance().build("/web/main").withString("base_url", url).navigation(ApplicationProvider.getApplicationContext());
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !WebNewActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("ARouter /web/main started " + intent);
        }
        controller = Robolectric.buildActivity(WebNewActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(com.telnerex.common.R.id.web_content);
        page = shadowOf(webView);
        // Robolectric's WebView loads nothing, so the page-finished callback is played by hand
        // with the last loaded url.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
    }

    /** The page calls handler with data; returns the bridge's answer, or null when the bridge answers nothing. */
    String call(String handler, String data) throws Exception {
        // Ids run cb_1, cb_2 and so on per host; an answer is matched to its call only by
        // responseId.
        String callbackId = "cb_" + (++callbackSeed);
        pageSends(new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId).toString());
        // The wait gives up after 10 s, and the check below then returns null instead of failing.
        AppHost.idleUntil(() -> callbackId.equals(lastMessage().optString("responseId")));
        JSONObject reply = lastMessage();
        return callbackId.equals(reply.optString("responseId")) ? reply.optString("responseData") : null;
    }

    /** The page calls a handler that answers nothing (no callback). */
    void send(String handler, String data) throws Exception {
        pageSends(new JSONObject().put("handlerName", handler).put("data", data).toString());
    }

    /** What the page's script hands to the bridge's JavaScript interface. */
    void pageSends(String message) throws Exception {
        ((JsBridge) page.getJavascriptInterface(BridgeWebView.JS_INTERFACE)).call(message);
        // One main-looper pass, so that work the bridge posts runs before the caller looks at the
        // page.
        AppHost.idleUntil(() -> true);
    }

    /** The last message the bridge evaluated into the page (WebViewJavascriptBridge._handleMessageFromNative). */
    JSONObject lastMessage() {
        String script = page.getLastEvaluatedJavascript();
        if (script == null) return new JSONObject();
        try {
            // Takes the text between the first '(' and the last ')' as one JavaScript string
            // literal; wrapping it in [] lets JSONArray unquote it. For example,
            // _handleMessageFromNative("{\"responseId\":\"cb_1\"}") gives {"responseId":"cb_1"}. A
            // script of any other shape gives an empty object.
            String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
            return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
