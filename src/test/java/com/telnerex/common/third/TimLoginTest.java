/*
 * Drives the IM login chain against an in-process backend and IM server. The test logs in over
 * HTTP for an access token, asks the backend for an IM account id and UserSig, and logs both
 * WMIMManager and TUIKit in with them. A second login of that account on the IM server must push
 * both offline, and EmptyActivity opened with the other-client flag must route to the login
 * screen. Two more tests check backend IM endpoints with a custom card message, and a ChatLayout
 * exchanging a message with an echoing peer. The @Before hook starts a fresh backend and logs the
 * shared IM SDK out.
 */
package com.telnerex.common.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.util.SparseArray;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.NamedTarget;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.RongAuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.RongIMWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.tim.BoxedInt;
import com.ixsavan.wemay.lib.wmim_sdk.tim.ImLoginCredential;
import com.ixsavan.wemay.lib.wmim_sdk.tim.TimIMWrapper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.telnerex.common.third.tim.conversaion.PatientInfoCardController;
import com.telnerex.common.view.EmptyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import imserver.ImServer;

/**
 * After the app's login, the user's Tencent IM login comes from the backend (account id + UserSig) and goes, as WmImSDK.login
 * hands it on, to the WMIM TIM channel and to TUIKit; a login of the same account elsewhere forces both offline and
 * EmptyActivity offers to log in again. (WmImSDK/TimSDK themselves wait for BaseApplication and the kit to be in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class TimLoginTest {
    /**
     * The app id is used for the login-info request, the WMIM target and TUIKit.init. The IM
     * server's app key is built from it as "tim:" + APP_ID.
     */
    private static final int APP_ID = 1400331772;
    private BackendServer backend;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        backend = new BackendServer(0).start();
        // V2TIMManager.getInstance() is a singleton shared by all tests in the JVM, so logging out
        // here clears a login left by an earlier test.
        V2TIMManager.getInstance().logout(null);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Sends one JSON request to the backend with a fixed authorization header and adds the token
     * header only when a token is given. A null json sends an empty body. The reply is parsed as a
     * JSON object, so a reply that is not an object makes this throw.
     */
    private JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(backend.baseUrl() + "/" + path))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json;charset=utf-8");
        if (token != null) b.header("x-telnerex-token", token);
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8));
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /**
     * Idles the main looper and sleeps 10 ms, up to 300 times (about three seconds). This lets
     * both main-thread callbacks and work on other threads progress. The final assert fails the
     * test if the condition never turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginThroughTuiKitThenKickedByAnotherDevice() throws Exception {
        // The access token from this login is what get_login_info needs. The same request without
        // the token is expected to answer code 402.
        String token = call("POST", "api/ucenter/users/login_of_native", "{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}", null)
                .getAsJsonObject("data").get("accessToken").getAsString();
        assertEquals(402, call("GET", "api/ucenter/im/tencent/get_login_info?sdkAppId=" + APP_ID, null, null).get("code").getAsInt());
        JsonObject sign = call("GET", "api/ucenter/im/tencent/get_login_info?sdkAppId=" + APP_ID, null, token).getAsJsonObject("data");
        String userId = sign.get("accountId").getAsString(), userSig = sign.get("userSig").getAsString();
        assertEquals("u-1001-1", userId);

        Context context = ApplicationProvider.getApplicationContext();
        List<String> events = new CopyOnWriteArrayList<>();
        // WmIMLib.init: the WMIM channels (the same set as WMIMManagerTest: the first initialisation wins) on this TIM app
        SparseArray<Channel> channels = new SparseArray<>();
        channels.put(1, new RongIMWrapper());
        channels.put(2, new TimIMWrapper());
        // Channel type 2, the TIM wrapper, is both the default passed here and the current channel
        // set on the next line.
        WMIMManager.getInstance().initWithChannelsAndContext(channels, 2, context);
        WMIMManager.getInstance().setCurrentChannelType(2);
        SparseArray<BaseTarget> targets = new SparseArray<>();
        targets.put(1, new NamedTarget("wmim-test"));
        // Each target is keyed by the same type as its channel: 1 gets a named target and 2 the
        // boxed app id.
        targets.put(2, new BoxedInt(APP_ID));
        // Only onKickedOffline records an event; it is the WMIM half of the forced-offline check
        // further down.
        assertTrue(WMIMManager.getInstance().initialize(context, targets, new ConnectionListener() {
            public void onConnecting() {
            }

            public void onConnectSuccess() {
            }

            public void onConnectFailed(int code, String desc) {
            }

            public void onKickedOffline() {
                events.add("wmim kicked");
            }

            public void onUserSigExpired() {
            }
        }));
        // TimSDK.init, after WmIMLib.init in CmsSettingsInitTask: both keep their SDK listener
        TUIKit.init(context, APP_ID, TUIKit.getConfigs().setSdkConfig(new V2TIMSDKConfig()));
        // Records the connected and offline events that form the TUIKit half of the later checks.
        // It is registered before the first login so that no event is missed.
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onForceOffline() {
                events.add("offline");
            }
        });
        IUIKitCallBack result = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                events.add("login ok");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                events.add("login error " + errCode);
            }
        };
        // A login with a UserSig the IM server cannot accept must end in onError with 70003 before
        // the real login is tried. WMIM must still be logged out afterwards.
        TUIKit.login(userId, "forged", result);
        await(() -> events.contains("login error 70003"));
        // WmImSDK.login: WMIM on the account id + UserSig, then TUIKit
        assertFalse(WMIMManager.getInstance().isLoggedIn());
        SparseArray<AuthConfig> auth = new SparseArray<>();
        // Channel 1 needs a token issued by the in-process IM server's rong app for the same
        // account id. Channel 2 gets the credentials the backend returned.
        auth.put(1, new RongAuthConfig(ImServer.app("rong:wmim-test").issueToken(userId))); // the test's second channel
        auth.put(2, new ImLoginCredential(userId, userSig));
        // configure() performs the WMIM login. Its success is seen only through onSuccess, so
        // isLoggedIn is checked after waiting for that event.
        WMIMManager.getInstance().configure(auth, new LoginCallback() {
            public void onSuccess() {
                events.add("wmim ok");
            }

            public void onError(int code, String desc) {
                events.add("wmim error " + code);
            }

            public void onTokenIncorrect() {
            }
        });
        await(() -> events.contains("wmim ok"));
        assertTrue(WMIMManager.getInstance().isLoggedIn());
        // Now the real UserSig is used. The callback, the connected event, the logged-in status
        // and the login user must all agree.
        TUIKit.login(userId, userSig, result);
        await(() -> events.contains("login ok"));
        assertTrue(events.contains("connected"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());

        // the same account signs in on another device
        ImServer.app("tim:" + APP_ID).login(userId, userSig, new ImServer.Client() {
            public void onMessage(ImServer.Msg msg) {
            }

            public void onRevoked(ImServer.Msg msg) {
            }

            public void onReadReceipt(String reader, long time) {
            }

            public void onKicked() {
            }
        });
        // Both listeners must fire, TUIKit's onForceOffline and WMIM's onKickedOffline, and the
        // SDK must then have no login user.
        await(() -> events.contains("offline") && events.contains("wmim kicked"));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertFalse(WMIMManager.getInstance().isLoggedIn());

        // what TimSDK then opens: a notice whose button goes to the login page
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class,
                new Intent(context, EmptyActivity.class).putExtra(EmptyActivity.EXTRA_FLAG, "flag_im_other_client")).setup().get();
        // EmptyActivity shows its notice during setup(), so the latest dialog is that notice. Its
        // positive button must start the login activity and finish EmptyActivity.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.telnerex.palmarmedicine.views.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imBackOfficeAndCustomCards() throws Exception {
        String token = call("POST", "api/ucenter/users/login_of_native", "{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}", null)
                .getAsJsonObject("data").get("accessToken").getAsString();
        // Backend IM endpoints, called with or without the access token. A known account returns
        // its profile, an unknown account answers 1012, and the push-channel config is fetched.
        // Converting this account id between IM types 1 and 2 leaves it unchanged.
        JsonObject doctor = call("POST", "imcenter/user/info", "{\"accountId\":\"d-1001-1\",\"groupId\":\"1001\"}", token).getAsJsonObject("data");
        assertEquals("王医生", doctor.get("nickName").getAsString());
        assertEquals("主任医师", doctor.getAsJsonObject("doctor").get("titleName").getAsString());
        assertEquals(1012, call("POST", "imcenter/user/info", "{\"accountId\":\"nobody\"}", token).get("code").getAsInt());
        assertEquals("2", call("POST", "imcenter/config/common", "{\"accountId\":\"u-1001-1\"}", null).getAsJsonObject("data").get("pushChannel").getAsString());
        assertEquals("d-1001-1", call("POST", "imcenter/convert/accountId", "{\"accountId\":\"d-1001-1\",\"sourceImType\":\"1\",\"targetImType\":\"2\"}", null)
                .getAsJsonObject("data").get("accountId").getAsString());

        // A custom message whose JSON type is 1281 must become a MessageInfo of that type, with
        // the preview string asserted below. A plain text message must give null.
        byte[] card = "{\"type\":1281,\"content\":{\"patientName\":\"张三\"}}".getBytes(StandardCharsets.UTF_8);
        MessageInfo info = new PatientInfoCardController().createCommonInfoFromTimMessage(V2TIMManager.getMessageManager().createCustomMessage(card));
        assertEquals(1281, info.getMsgType());
        assertEquals("[患者信息]", new PatientInfoCardController.HelloConversationController().getConversationDisplayString(info));
        assertNull(new PatientInfoCardController().createCommonInfoFromTimMessage(V2TIMManager.getMessageManager().createTextMessage("hi")));
    }

    @Test
    public void chatLayoutSendsAndShowsMessages() throws Exception {
        String token = call("POST", "api/ucenter/users/login_of_native", "{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}", null)
                .getAsJsonObject("data").get("accessToken").getAsString();
        JsonObject sign = call("GET", "api/ucenter/im/tencent/get_login_info?sdkAppId=" + APP_ID, null, token).getAsJsonObject("data");
        Context context = ApplicationProvider.getApplicationContext();
        // This test initialises TUIKit and logs in by itself, without the WMIM steps of the first
        // test.
        TUIKit.init(context, APP_ID, TUIKit.getConfigs().setSdkConfig(new V2TIMSDKConfig()));
        List<String> events = new CopyOnWriteArrayList<>();
        TUIKit.login(sign.get("accountId").getAsString(), sign.get("userSig").getAsString(), new IUIKitCallBack() {
            public void onSuccess(Object data) {
                events.add("login ok");
            }

            public void onError(String module, int errCode, String errMsg) {
            }
        });
        await(() -> events.contains("login ok"));
        // the doctor echoes what he gets
        ImServer server = ImServer.app("tim:" + APP_ID);
        List<ImServer.Msg> got = new CopyOnWriteArrayList<>();
        // The peer logs in on the IM server with a token the server issues, and sends each
        // received body straight back to its sender. One sent message should therefore produce two
        // entries in the chat list.
        server.login("d-1001-1", server.issueToken("d-1001-1"), new ImServer.Client() {
            public void onMessage(ImServer.Msg msg) {
                got.add(msg);
                server.send("d-1001-1", msg.from, false, msg.body, null);
            }

            public void onRevoked(ImServer.Msg msg) {
            }

            public void onReadReceipt(String reader, long time) {
            }

            public void onKicked() {
            }
        });

        // The ChatLayout is built on the application context and pointed at a one-to-one
        // conversation with the peer's account id.
        ChatLayout chat = new ChatLayout(context);
        chat.initDefault();
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId("d-1001-1");
        info.setChatName("王医生");
        chat.setChatInfo(info);
        chat.setSdkSendMsgCallback(obj -> events.add("sent"));
        InputLayout input = chat.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("医生您好");
        // The test relies on the input layout's first child being the text field and its second
        // the send control.
        input.getChildAt(1).performClick();
        // Two messages are expected, the sent one and its echo, and the peer must have received
        // exactly one.
        await(() -> chat.getMessageLayout().getMessages().size() == 2);
        assertEquals(1, got.size());
        assertTrue(events.contains("sent"));
        List<MessageInfo> shown = chat.getMessageLayout().getMessages();
        // Index 0 must be the user's own message and index 1 the echo carrying the same text, so
        // the list is ordered oldest first.
        assertTrue(shown.get(0).getTimMessage().isSelf());
        assertFalse(shown.get(1).getTimMessage().isSelf());
        assertEquals("医生您好", shown.get(1).getTimMessage().getTextElem().getText());
        chat.exitChat();
    }
}
