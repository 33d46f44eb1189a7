package com.telnerex.palmarmedicine.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListLayout;
import com.ixsavan.wemay.lib.wmim_kit.ext.connect.ConnectManager;
import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationManager;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.view.EmptyActivity;
import com.telnerex.common.widget.CenterImageSpan;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.GuideActivity;
import com.telnerex.palmarmedicine.views.HomeActivity;
import com.telnerex.palmarmedicine.views.tim.PrivateChatTXActivity;
import com.telnerex.video.RoomActivity;
import com.telnerex.video.RoomInviteActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import imserver.ImServer;

/** The conversation list of the message tab, custom cards drawn by their providers, an invite from the doctor's IM. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private static final String ME = "u-1001-1";
    private BackendServer server;
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        // server is set only once startSignedIn has run.
        if (server != null) server.stop();
    }

    /** The app from its start (consent → home, which sets up IM), then the user signed in and logged into IM. */
    private HomeActivity startSignedIn() throws Exception {
        server = AppHost.startBackend();
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        // The guide shows the consent dialog; agreeing starts the next activity.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> AppHost.latestDialog() != null));
        AppHost.latestDialog().findViewById(R.id.buttonAgree).performClick();
        Intent[] start = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (start[0] = AppHost.nextStartedActivity()) != null));
        assertTrue(AppHost.idleUntil(() -> BaseApplication.tabMenu != null)); // the server's tabs (the message tab among them)
        // Home is built from the Intent the guide started, only after the server's tabs are
        // loaded.
        home = Robolectric.buildActivity(HomeActivity.class, start[0]).setup();
        HomeActivity activity = home.get();
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        // The user is stored only after home is up; IM login follows.
        BaseApplication.setUser(new Gson().fromJson(data, User.class));
        HttpInfo<?>[] result = new HttpInfo[1];
        WmImSDK.login(null, r -> result[0] = r);
        assertTrue(AppHost.idleUntil(() -> result[0] != null));
        assertTrue(result[0].message, result[0].isSuccess());
        return activity;
    }

    private static ImServer im() {
        return ImServer.app("tim:" + TimSDK.sdkAppId);
    }

    private static Object text(String text) {
        return V2TIMManager.getMessageManager().createTextMessage(text).getTextElem();
    }

    private static Object videoCallCard(String doctorString) {
        JsonObject content = new JsonObject();
        content.addProperty("doctorString", doctorString);
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("objectName", "RCD:WMVideoCallMsg");
        // The inner content is a JSON string inside the wrapper, not a nested object; objectName
        // picks the provider that draws it.
        wrapper.addProperty("content", content.toString());
        return V2TIMManager.getMessageManager().createCustomMessage(wrapper.toString().getBytes(StandardCharsets.UTF_8)).getCustomElem();
    }

    /** The doctor side's video-call signal: TIM custom data {"type":1 (ImBusinessType.TYPE_VIDEO),"content":VideoCommand}. */
    private static Object videoSignal(String orderId, String roomId) {
        // Fixed doctor fields; orderId and roomId are set per call so each invite is distinct.
        JsonObject command = JsonParser.parseString("{\"businessType\":1,\"senderName\":\"王建国\",\"senderId\":\"d-1001-7\","
                + "\"doctorJobTitleName\":\"主任医师\",\"doctorSectionName\":\"心内科\",\"senderDeviceId\":\"doctor-pad\",\"groupId\":\"SG1001-1\"}").getAsJsonObject();
        command.addProperty("orderId", orderId);
        command.addProperty("roomId", roomId);
        JsonObject data = new JsonObject();
        data.addProperty("type", 1);
        data.add("content", command);
        return V2TIMManager.getMessageManager().createCustomMessage(data.toString().getBytes(StandardCharsets.UTF_8)).getCustomElem();
    }

    /** Runs the main looper for about a second (the store's thread and Room's queries hand back to it). */
    private static void settle() throws InterruptedException {
        // About 50 × 20 ms = 1 s of wall time; idle() runs only what is due now and does not move
        // the looper's clock.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Intent nextInvite() {
        // Drains the started-activity queue, skipping intents without a room id; returns null once
        // the queue is empty.
        for (Intent i; (i = AppHost.nextStartedActivity()) != null; ) {
            if (i.hasExtra("room_id")) return i;
        }
        return null;
    }

    private static long storedInvites() {
        // Counts rows of the VideoCommand table directly; try-with-resources closes the cursor.
        try (Cursor c = BaseApplication.getInstance().getDatabase().getOpenHelper().getReadableDatabase().query("select count(*) from VideoCommand")) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private void toBackground() {
        // Pause then stop puts the app in the background; the one-second idle lets the foreground
        // tracker see it.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static NoticeListFragment noticeTab(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeListFragment) return (NoticeListFragment) f;
        }
        // Throws rather than returning null, so a missing tab fails here.
        throw new AssertionError("no message tab");
    }

    @Test
    public void conversationsSortedWithBackendInfoAndUnreadCounts() throws Exception {
        HomeActivity activity = startSignedIn();
        im().send("d-1001-1", ME, false, text("按时吃药"), null);
        im().send("d-1001-1", ME, false, text("明天复查"), null);
        // The gap gives the nurse's message a later time than the doctor's, so the nurse's
        // conversation sorts first.
        Thread.sleep(1100);
        im().send("d-1001-2", ME, false, videoCallCard("李护士邀请您视频通话"), null);

        ((BottomBarLayout) activity.findViewById(R.id.bottom_bar_layout)).setCurrentItem(1);
        NoticeListFragment tab = noticeTab(activity);
        ConversationListLayout list = tab.binding.conversationLayout.getConversationList();
        // (conversations of other tests of this IM app stand after these two: they are older)
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() >= 2
                && list.getAdapter().getItem(1).getTagTextLeft() != null));

        // newest first; titles, avatars, labels and status from the fill-up route
        ConversationInfo nurse = list.getAdapter().getItem(0), doctor = list.getAdapter().getItem(1);
        assertEquals("d-1001-2", nurse.getUniqueId());
        assertEquals("李娟 护士", nurse.getTitle());
        assertEquals(server.baseUrl() + "/static/nurse.png", nurse.getAvatarUrl());
        // The provider puts its label before the card's text.
        assertEquals("[视频通话]李护士邀请您视频通话", nurse.getLastMessageText().toString());
        assertEquals(1, nurse.getUnreadCount());
        assertEquals("d-1001-1", doctor.getUniqueId());
        assertTrue(doctor.getTitle().startsWith("王建国 主任医师"));
        // followed: the star after the title
        assertEquals(1, ((Spanned) doctor.getTitleText()).getSpans(0, doctor.getTitleText().length(), CenterImageSpan.class).length);
        assertEquals("心内科", doctor.getTagTextLeft());
        assertEquals("第一人民医院", doctor.getTagTextRight());
        assertEquals("待回复", doctor.getStatusText());
        assertEquals(2, doctor.getUnreadCount());
        long unread = 0;
        for (ConversationInfo info : tab.binding.conversationLayout.getPresenter().getDataSource()) unread += info.getUnreadCount();
        // At least 2 + 1 = 3; conversations from other tests may add more.
        assertTrue(unread >= 3);
        // The total unread LiveData must equal the sum over the shown conversations.
        assertEquals(Long.valueOf(unread), ConversationManager.getInstance().getTotalUnreadCount().getValue());

        // the rows drawn: title, labels, last message, unread count
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> first = AppHost.texts(list.getChildAt(0)), second = AppHost.texts(list.getChildAt(1));
        assertTrue(first.toString(), first.containsAll(List.of("李娟 护士", "护理部", "已结束", "1")));
        assertTrue(second.toString(), second.containsAll(List.of("心内科", "第一人民医院", "待回复", "明天复查", "2")));

        // a row opens its chat
        list.getChildAt(1).performClick();
        Intent open = AppHost.nextStartedActivity();
        assertEquals(PrivateChatTXActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("d-1001-1", open.getStringExtra("targetId"));
    }

    @Test
    public void videoCallCardIsDrawnByItsProvider() throws Exception {
        startSignedIn();
        // The chat opens before the message is sent, so the message arrives live.
        PrivateChatTXActivity chat = Robolectric.buildActivity(PrivateChatTXActivity.class, WmImSDK.getStartIntent("d-1001-9", 1)).setup().get();
        im().send("d-1001-9", ME, false, videoCallCard("王医生邀请您视频问诊"), null);
        RecyclerView messages = chat.findViewById(R.id.rl_messages);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(chat.getWindow().getDecorView()).contains("王医生邀请您视频问诊")));
        assertTrue(messages.getAdapter().getItemCount() > 0);
    }

    @Test
    public void doctorsRecallNoticeIsDrawnByItsProvider() throws Exception {
        startSignedIn();
        PrivateChatTXActivity chat = Robolectric.buildActivity(PrivateChatTXActivity.class, WmImSDK.getStartIntent("d-1001-9", 1)).setup().get();
        JsonObject recall = new JsonObject();
        recall.addProperty("operatorId", "d-1001-9");
        recall.addProperty("recallTime", System.currentTimeMillis());
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("objectName", "RC:RcNtf");
        wrapper.addProperty("content", recall.toString());
        im().send("d-1001-9", ME, false, V2TIMManager.getMessageManager().createCustomMessage(wrapper.toString().getBytes(StandardCharsets.UTF_8)).getCustomElem(), null);
        // the other side's notice: its name (or id) before the words, not "you"
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(chat.getWindow().getDecorView()).stream().anyMatch(t -> t.matches(".+\u00A0撤回了一条消息"))));
        assertFalse(AppHost.texts(chat.getWindow().getDecorView()).contains("你撤回了一条消息"));
    }

    /** (kept the first test of this class by its name: the app's foreground tracker is bound to the first test's application) */
    @Test
    public void videoInviteInBackgroundPostsALocalNotice() throws Exception {
        startSignedIn();
        toBackground();
        // the doctor invites through the IM while the app is in the background: a local notice, the invite stored
        // (a doctor of its own: the conversations test counts d-1001-1's unread messages)
        im().send("d-1001-7", ME, false, videoSignal("co-1", "r-1"), null);
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for both effects: the notification posted and the invite stored.
        assertTrue(AppHost.idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty() && storedInvites() == 1));
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("王建国", String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(PrivateChatTXActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("d-1001-7", open.getStringExtra("targetId"));
        // (a device refuses activity starts from the background; the host doesn't: what started so far is dropped)
        settle();
        while (nextInvite() != null) ;

        // back to the foreground within 30 s: the stored invite goes to its route
        home.start().resume();
        Intent[] invite = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (invite[0] = nextInvite()) != null));
        assertEquals("r-1", invite[0].getStringExtra("room_id"));
        assertEquals("co-1", invite[0].getStringExtra("order_id"));
        assertEquals("d-1001-7", invite[0].getStringExtra("doctor_id"));
        assertEquals("王建国", invite[0].getStringExtra("doctor_name"));

        // an invite received more than 30 s before the return is not replayed
        toBackground();
        im().send("d-1001-7", ME, false, videoSignal("co-2", "r-2"), null);
        // Two rows: the first invite stays stored after it was replayed.
        assertTrue(AppHost.idleUntil(() -> storedInvites() == 2));
        settle();
        // Moves every stored receive time back 31000 ms = 31 s, past the 30 s window, so the
        // second invite is too old when the app returns.
        BaseApplication.getInstance().getDatabase().getOpenHelper().getWritableDatabase().execSQL("update VideoCommand set receiveTime = receiveTime - 31000");
        while (nextInvite() != null) ;
        home.start().resume();
        settle();
        // Null means the old invite was not replayed.
        assertNull(nextInvite());
    }

    @Test
    public void imConnectionStateOnTheMessageTab() throws Exception {
        HomeActivity activity = startSignedIn();
        ((BottomBarLayout) activity.findViewById(R.id.bottom_bar_layout)).setCurrentItem(1);
        View notice = noticeTab(activity).binding.imStatusNotice;
        assertTrue(AppHost.idleUntil(() -> ConnectManager.INSTANCE.isConnected() && notice.getVisibility() == View.GONE));
        // the connection drops (as WmIMLib's connection listener tells ConnectManager): shown when the tab comes back
        ConnectManager.INSTANCE.onConnectFailed(6008, "network");
        // Pause and resume make the tab show the state it reads on its return.
        home.pause().resume();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertTrue(AppHost.texts(notice).containsAll(List.of("连接已断开", "重新连接")));
        // connected again: WmIMLib posts TimConnectStatus and the notice goes
        ConnectManager.INSTANCE.onConnectSuccess();
        assertTrue(AppHost.idleUntil(() -> notice.getVisibility() == View.GONE));
    }

    @Test
    public void kickedOfflineShowsOneNoticeAtATime() throws Exception {
        startSignedIn();
        // the user signs in on another device: TUIKit and WMIM both report the kick and start the notice
        im().login(ME, im().issueToken(ME), new ImServer.Client() {
            public void onMessage(ImServer.Msg msg) {
            }

            public void onRevoked(ImServer.Msg msg) {
            }

            public void onReadReceipt(String reader, long time) {
            }

            public void onKicked() {
            }
        });
        List<Intent> notices = new java.util.ArrayList<>();
        assertTrue(AppHost.idleUntil(() -> {
            for (Intent i; (i = AppHost.nextStartedActivity()) != null; ) {
                if (EmptyActivity.class.getName().equals(i.getComponent().getClassName())) notices.add(i);
            }
            // Two starts of the notice screen, one from each SDK's kick report.
            return notices.size() == 2;
        }));
        EmptyActivity first = Robolectric.buildActivity(EmptyActivity.class, notices.get(0)).setup().get();
        android.app.Dialog shown = AppHost.latestDialog();
        EmptyActivity second = Robolectric.buildActivity(EmptyActivity.class, notices.get(1)).setup().get();
        // The second finishes at once while the first one's dialog is showing.
        assertTrue(second.isFinishing());
        assertTrue(AppHost.texts(shown.getWindow().getDecorView()).contains("下线通知"));
        // The dialog on screen is still the first one.
        assertEquals(shown, AppHost.latestDialog());
        // once it is closed, a later kick has its notice again
        ((android.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing with the negative button finishes the first screen.
        assertTrue(first.isFinishing());
        // A later start of the same notice now stays open.
        assertFalse(Robolectric.buildActivity(EmptyActivity.class, notices.get(1)).setup().get().isFinishing());
    }

    /** An invite in the foreground opens the video module's invite screen; accepting it enters the room, hanging up leaves. */
    @Test
    public void videoInviteAcceptedOpensTheRoom() throws Exception {
        startSignedIn();
        AppHost.routeFromThisApp();
        im().send("d-1001-7", ME, false, videoSignal("co-3", "r-3"), null);
        Intent[] invite = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (invite[0] = nextInvite()) != null));
        assertEquals(RoomInviteActivity.class.getName(), invite[0].getComponent().getClassName());
        RoomInviteActivity screen = Robolectric.buildActivity(RoomInviteActivity.class, invite[0]).setup().get();
        List<String> call = List.of("王建国", "主任医师 心内科", "房间 r-3", "订单 co-3");
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).containsAll(call));

        withText(screen.getWindow().getDecorView(), "接听").performClick();
        Intent[] room = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (room[0] = AppHost.nextStartedActivity()) != null));
        assertEquals(RoomActivity.class.getName(), room[0].getComponent().getClassName());
        // Answering closes the invite screen.
        assertTrue(screen.isFinishing());
        RoomActivity inRoom = Robolectric.buildActivity(RoomActivity.class, room[0]).setup().get();
        assertTrue(AppHost.texts(inRoom.getWindow().getDecorView()).containsAll(call));
        withText(inRoom.getWindow().getDecorView(), "挂断").performClick();
        assertTrue(inRoom.isFinishing());
    }

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        // The loop condition checks for a ViewGroup on each pass, so a plain view ends at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
