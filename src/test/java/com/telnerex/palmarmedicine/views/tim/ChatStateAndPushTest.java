/*
 * Robolectric tests of the chat view models and of the push service. Before each test, the patient
 * signs in over HTTP against one shared backend, and the returned user, with its password MD5,
 * becomes the app's user. The view-model tests poll LiveData and state getters as requests
 * complete, covering a refused cancel, a restart that is followed by a reload, and a team's state.
 * The push test delivers Getui payloads to PalmarIntentService and reads back, from the posted
 * notification's saved intent, which chat screen it opens and with which id.
 */
package com.telnerex.palmarmedicine.views.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.entities.PrivateChatStateInfo;
import com.telnerex.palmarmedicine.entities.TeamChatStateInfo;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.service.PalmarIntentService;
import com.telnerex.palmarmedicine.views.tim.vm.PrivateChatTXViewModel;
import com.telnerex.palmarmedicine.views.tim.vm.TeamChatViewModel;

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
import java.util.List;

import backend.BackendServer;

/** The chat screens' order state through their view models, and Getui payloads opening the right chat screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatStateAndPushTest {
    /** one backend for the class: the app's HTTP client keeps the base URL it was first given */
    private static BackendServer server;

    /**
     * Runs before each test. The backend is started only on the first run, and the user is signed
     * in afresh each time.
     */
    @Before
    public void login() throws Exception {
        if (server == null) server = AppHost.startBackend();
        Utils.init((Application) ApplicationProvider.getApplicationContext()); // the app version for the request headers
        // The app's environment comes from the backend, so the view models' requests go to it.
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1")); // as LoginActivity keeps it: the request signing key
        BaseApplication.setUser(user);
    }

    @AfterClass
    public static void stop() {
        // Stops the backend once all tests have run, and clears it so a later class starts its
        // own.
        server.stop();
        server = null;
    }

    @Test
    public void privateChatStateThenCancelRefused() throws Exception {
        PrivateChatTXViewModel vm = new PrivateChatTXViewModel(ApplicationProvider.getApplicationContext());
        // The first argument is passed as false; the target is the doctor's private chat.
        vm.loadChatStatus(false, "d-1001-1");
        // the sandbox's first request (client set-up) may take most of one wait
        assertTrue(AppHost.idleUntil(() -> vm.getChatStateData() != null) || AppHost.idleUntil(() -> vm.getChatStateData() != null));
        // The state must carry the doctor, an in-progress order and a deadline text.
        PrivateChatStateInfo.DataBean data = vm.getChatStateData();
        assertEquals("王建国", data.doctor.name);
        assertEquals("咨询中", data.order.orderStatusDesc);
        assertTrue(data.order.deadline.startsWith("剩余咨询时间"));
        // an accepted consultation can't be cancelled: no refresh is asked for
        vm.cancelOrder(data);
        // The result of this wait is ignored: the wait runs its course, and the refresh value must
        // still be null afterwards.
        AppHost.idleUntil(() -> vm.getRefreshChatState().getValue() != null);
        assertEquals(null, vm.getRefreshChatState().getValue());
        // an ended one can be consulted again, after which the screen reloads its state
        vm.loadChatStatus(false, "SG1001-1");
        // Reloads for the group's order and waits for statusCode "3", the ended state this case
        // needs.
        assertTrue(AppHost.idleUntil(() -> "3".equals(vm.getChatStateData().order.statusCode)));
        // The state's first button is posted to start the consultation again.
        vm.postChatStart(vm.getChatStateData().buttons.get(0), vm.getChatStateData());
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(vm.getRefreshChatState().getValue())));
        // After the refresh, orderStatus "0" is the value GroupChatTest's pendingOrder treats as
        // waiting for the doctor.
        vm.loadChatStatus(false, "SG1001-1");
        assertTrue(AppHost.idleUntil(() -> "0".equals(vm.getChatStateData().order.orderStatus)));
    }

    @Test
    public void teamChatState() throws Exception {
        TeamChatViewModel vm = new TeamChatViewModel(ApplicationProvider.getApplicationContext());
        vm.loadChatStatus("TG1001-1");
        // The wait is tried twice, as with the private chat, to allow for a slow first request.
        assertTrue(AppHost.idleUntil(() -> vm.getChatStateInfoLiveData().getValue() != null) || AppHost.idleUntil(() -> vm.getChatStateInfoLiveData().getValue() != null));
        TeamChatStateInfo info = vm.getChatStateInfoLiveData().getValue();
        assertEquals("心内科慢病团队", info.teamName);
        // The team's status list must contain "1".
        assertTrue(info.status.contains("1"));
    }

    @Test
    public void tappedPushOpensItsChat() {
        Context context = ApplicationProvider.getApplicationContext();
        // targetType 1 opens the private chat screen. The two type-3 payloads differ only in their
        // ids, so the service tells the group screen from the team screen by the id.
        assertEquals("PrivateChatTXActivity", tap(context, "m1", "{\"targetId\":\"d-1001-1\",\"targetType\":1,\"title\":\"王医生\",\"content\":\"您好\"}"));
        assertEquals("GroupChatTXActivity", tap(context, "m2", "{\"targetId\":\"SG1001-1\",\"targetType\":3,\"title\":\"医患群\",\"content\":\"新消息\"}"));
        assertEquals("TeamChatTXActivity", tap(context, "m3", "{\"targetId\":\"TG1001-1\",\"targetType\":3,\"title\":\"团队\",\"content\":\"新消息\"}"));
    }

    /** Delivers a payload to the push service; returns the screen its notification opens, and checks the chat id it carries. */
    private static String tap(Context context, String messageId, String payload) {
        // The message id and the UTF-8 payload bytes go in the extras Getui's intent service
        // reads.
        Intent delivery = new Intent(context, PalmarIntentService.class)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // Creates the service and hands it the delivery as a start command.
        Robolectric.buildService(PalmarIntentService.class, delivery).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the message id's hashCode, so each message id gives its
        // own notification.
        Notification n = shadowOf(nm).getNotification(messageId.hashCode());
        assertNotNull(n);
        // The intent stored in the notification's PendingIntent is the one a tap would start.
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        String targetId = JsonParser.parseString(payload).getAsJsonObject().get("targetId").getAsString();
        assertEquals(targetId, opened.getStringExtra("targetId"));
        // The greedy pattern strips everything up to the last dot, so
        // ".views.tim.GroupChatTXActivity" becomes "GroupChatTXActivity".
        return opened.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
