/*
 * Robolectric tests of the group chat and team chat screens against a local backend and a test IM
 * server. Before each test, the patient signs in over HTTP, the app's IM layer logs in, and a
 * doctor client logs into the same IM app, collecting every message it receives. The patient's
 * consultation is brought into a waiting state through the backend before the group screen opens.
 * The tests then cancel it from the menu, change it behind the screen's back and send a command
 * message, or exchange text in both directions.
 */
package com.telnerex.palmarmedicine.views.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfoDataBaseDao;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.wmim.WmIMLib;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import imserver.ImServer;

/**
 * The doctor-patient group chat ("SG…") and the team chat ("TG…"), opened as the app opens a conversation (WmImSDK). (The group
 * screen's message list shows what is sent and what the doctor sends to the group.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class GroupChatTest {
    /**
     * The doctor's user id, used as a group member, as the IM sender and as the cached user.
     */
    private static final String DOCTOR = "d-1001-1";
    private static BackendServer server;
    /**
     * Filled from the IM server's callback thread while the test thread polls it, hence a
     * copy-on-write list.
     */
    private final List<ImServer.Msg> doctorGot = new CopyOnWriteArrayList<>();
    /**
     * The patient's access token, set by login; call sends it once it is set.
     */
    private String token;
    /**
     * The test IM server for the TIM app id; set in login after the app's IM login.
     */
    private ImServer im;

    @Before
    public void login() throws Exception {
        // Starts the backend only once for the class, because server is static.
        if (server == null) server = AppHost.startBackend();
        Context context = ApplicationProvider.getApplicationContext();
        Utils.init((Application) context);
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        // token is still null for this first call in a new test instance, so the login request
        // goes out without it.
        JsonObject data = call("api/ucenter/users/login_of_native", "{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}").getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        token = data.get("accessToken").getAsString();
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);
        TimSDK.init(context);
        WmIMLib.init(context, new HashMap<>());
        HttpInfo<?>[] result = new HttpInfo[1];
        WmImSDK.login(null, r -> result[0] = r);
        // The wait is tried twice to allow for a slow first IM login; the result's message is
        // shown if it failed.
        assertTrue(AppHost.idleUntil(() -> result[0] != null) || AppHost.idleUntil(() -> result[0] != null));
        assertTrue(result[0].message, result[0].isSuccess());
        // The doctor logs in as a second client of the same IM app. Only incoming messages are
        // recorded; revokes, read receipts and kicks are ignored.
        im = ImServer.app("tim:" + TimSDK.sdkAppId);
        im.login(DOCTOR, im.issueToken(DOCTOR), new ImServer.Client() {
            public void onMessage(ImServer.Msg msg) {
                doctorGot.add(msg);
            }

            public void onRevoked(ImServer.Msg msg) {
            }

            public void onReadReceipt(String reader, long time) {
            }

            public void onKicked() {
            }
        });
    }

    @AfterClass
    public static void stop() {
        server.stop();
        server = null;
    }

    /**
     * POSTs JSON to the backend with the app's authorization header, plus the token once login has
     * set it, and returns the whole response envelope.
     */
    private JsonObject call(String path, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/" + path))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) b.header("x-telnerex-token", token);
        return JsonParser.parseString(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** The group's consultation, started again by the patient unless it waits for the doctor already: its order id. */
    private String pendingOrder() throws Exception {
        // The group is created on the IM server before the order is read, so the screen has a
        // group to open.
        im.createGroup("SG1001-1", "医患群", "u-1001-1", DOCTOR);
        // Reads the group's chat state with a GET, using the same authorization and token headers
        // as call.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/dprs/consult/patient/chat_state?targetId=SG1001-1"))
                .header("authorization", "TELNEREX:1001:sign").header("x-telnerex-token", token);
        JsonObject order = JsonParser.parseString(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("order");
        // orderStatus "0" means the order already waits for the doctor, so it is kept. Any other
        // status is restarted with mode "1", which must answer code 200 and returns the new
        // order's id.
        if ("0".equals(order.get("orderStatus").getAsString())) return order.get("orderId").getAsString();
        JsonObject started = call("dprs/consult/patient/chat_start", "{\"orderId\":\"" + order.get("orderId").getAsString() + "\",\"mode\":\"1\"}");
        assertEquals(200, started.get("code").getAsInt());
        return started.getAsJsonObject("data").get("orderId").getAsString();
    }

    /**
     * Opens the group screen as the app does, and returns only once its order bar shows the
     * waiting status.
     */
    private static GroupChatTXActivity openGroup() throws Exception {
        GroupChatTXActivity activity = Robolectric.buildActivity(GroupChatTXActivity.class, WmImSDK.getStartIntent("SG1001-1", 3)).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(activity, "待接诊")));
        return activity;
    }

    @Test
    public void pendingConsultationIsCancelledFromTheMenu() throws Exception {
        pendingOrder();
        GroupChatTXActivity activity = openGroup();
        Toolbar bar = activity.findViewById(R.id.navigation);
        // The menu item appears only after the state has loaded, so the test waits for it before
        // triggering it.
        assertTrue(AppHost.idleUntil(() -> bar.getMenu().findItem(R.id.menu) != null));
        bar.getMenu().performIdentifierAction(R.id.menu, 0);
        // The confirmation dialog is the latest one shown, and it must ask whether to cancel this
        // consultation.
        android.app.Dialog dialog = AppHost.latestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("要取消本次咨询？"));
        // textViewCancel goes on with the cancellation here: the order bar then shows the
        // consultation as cancelled.
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertTrue(AppHost.idleUntil(() -> shows(activity, "咨询已取消")));
    }

    @Test
    public void doctorsCommandMessageRefreshesTheOrderBar() throws Exception {
        String orderId = pendingOrder();
        GroupChatTXActivity activity = openGroup();
        // the order changes elsewhere (cancelled from another of the patient's devices), then the doctor's side sends the command
        assertEquals(200, call("dprs/consult/patient/order/cancel", "{\"orderId\":\"" + orderId + "\"}").get("code").getAsInt());
        // A custom message with objectName RC:CmdMsg and content name orderChanged, sent by the
        // doctor to the group. The screen then reloads the order and shows the cancellation made
        // through the backend.
        JsonObject command = new JsonObject();
        command.addProperty("objectName", "RC:CmdMsg");
        command.addProperty("content", "{\"name\":\"orderChanged\"}");
        im.send(DOCTOR, "SG1001-1", true, V2TIMManager.getMessageManager().createCustomMessage(command.toString().getBytes(StandardCharsets.UTF_8)).getCustomElem(), null);
        assertTrue(AppHost.idleUntil(() -> shows(activity, "咨询已取消")));
    }

    /**
     * Looks at every text in the activity's window.
     */
    private static boolean shows(android.app.Activity activity, String text) {
        return AppHost.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Looks only at texts inside the message list.
     */
    private static boolean listed(android.app.Activity activity, String text) {
        return AppHost.texts(activity.findViewById(R.id.rl_messages)).contains(text);
    }

    @Test
    public void groupChatOpensWithItsStateBarAndSendsToTheGroup() throws Exception {
        // the hospital's group of the consultation, which the patient has just started again
        pendingOrder();
        // The conversation id and type 3 must resolve to the group screen, as the app would open
        // it.
        Intent intent = WmImSDK.getStartIntent("SG1001-1", 3);
        assertEquals(GroupChatTXActivity.class.getName(), intent.getComponent().getClassName());
        GroupChatTXActivity activity = Robolectric.buildActivity(GroupChatTXActivity.class, intent).setup().get();
        // the order-status bar, and the input while the consultation is open
        assertTrue(AppHost.idleUntil(() -> shows(activity, "待接诊")));
        // The input shows only while the consultation is open, which the waiting order allows.
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.chat_message_input).isShown()));
        ((EditText) activity.findViewById(R.id.chat_message_input)).setText("医生好，药吃完了");
        activity.findViewById(R.id.send_btn).performClick();
        // The doctor client must receive the text as a group message to this group.
        assertTrue(AppHost.idleUntil(() -> doctorGot.stream().anyMatch(m -> m.group && "SG1001-1".equals(m.to)
                && m.body instanceof V2TIMTextElem && "医生好，药吃完了".equals(((V2TIMTextElem) m.body).getText()))));
        // both ways in the group screen's list: the message sent, then the doctor's answer to the group
        assertTrue(AppHost.idleUntil(() -> listed(activity, "医生好，药吃完了")));
        // (the doctor's member info, fetched as the screen opened, stored in the kit's user cache)
        UserInfoDataBaseDao users = new UserInfoDataBaseDao();
        // The kit's user cache is opened before it is queried; code 0 from getUserInfo means the
        // doctor's member info is stored for this group.
        users.openDatabase();
        assertTrue(AppHost.idleUntil(() -> users.getUserInfo(DOCTOR, "SG1001-1").getCode() == 0));
        // The doctor's reply goes to the group and must show up in the patient's list.
        im.send(DOCTOR, "SG1001-1", true, V2TIMManager.getMessageManager().createTextMessage("再开两周的药").getTextElem(), null);
        assertTrue(AppHost.idleUntil(() -> listed(activity, "再开两周的药")));
        // his label in the group: nick name and title
        assertTrue(AppHost.texts(activity.findViewById(R.id.rl_messages)).toString(), AppHost.idleUntil(() -> listed(activity, "王医生 主任医师")));
    }

    @Test
    public void teamChatOpensWithItsStateBarAndCarriesMessages() throws Exception {
        // The team group is created on the IM server before its screen opens.
        im.createGroup("TG1001-1", "心内科慢病团队", "u-1001-1", DOCTOR);
        Intent intent = WmImSDK.getStartIntent("TG1001-1", 3);
        TeamChatTXActivity activity = Robolectric.buildActivity(TeamChatTXActivity.class, intent).setup().get();
        // Both the team's reply-hours notice and its name must show once the state has loaded.
        assertTrue(AppHost.idleUntil(() -> shows(activity, "团队医生工作日 8:00-17:00 回复") && shows(activity, "心内科慢病团队")));
        // The tip view holding the notice must itself be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewTip).getVisibility());
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.chat_message_input).isShown()));
        // the team chat's list, both ways
        ((EditText) activity.findViewById(R.id.chat_message_input)).setText("血压偏高怎么办");
        // Sending from the team screen, and then receiving the doctor's group message, must each
        // add a row to its list.
        activity.findViewById(R.id.send_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> listed(activity, "血压偏高怎么办")));
        im.send(DOCTOR, "TG1001-1", true, V2TIMManager.getMessageManager().createTextMessage("少盐，明早再量").getTextElem(), null);
        assertTrue(AppHost.idleUntil(() -> listed(activity, "少盐，明早再量")));
    }
}
