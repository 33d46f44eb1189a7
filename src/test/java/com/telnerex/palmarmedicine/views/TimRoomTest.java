/*
 * Drives the video-consult room under Robolectric against a local backend and an in-process IM
 * server. login signs the patient in over HTTP, starts the IM layers and logs in a doctor client
 * whose received messages collect in doctorGot. Each test pushes the doctor's messages first, then
 * opens the room through the router and polls the main looper with waitFor until the views reflect
 * them. The first test walks the round counter down to zero and fills and then views a pre-illness
 * card. The second checks row reuse across many cards and the title bar's quick-reply and
 * pre-illness actions.
 */
package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvitec.ui.edittext.CounterEditText;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.VideoChatInfo;
import com.telnerex.common.entities.QuickReply;
import com.telnerex.common.entities.tim.PreIllInfoData;
import com.telnerex.common.view.TimPreIllBottomDialog;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.wmim.WmIMLib;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.AfterClass;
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
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import imserver.ImServer;

/**
 * The legacy video-consult room (/tim/chat, opened as the H5 page's JS opens it): its messages and the doctor's pre-illness
 * card, the round limit that hides the input when no rounds are left, and the card's form filled in and then viewed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TimRoomTest {
    /**
     * IM id of the doctor that login signs in; the first test's room chats with this id.
     */
    private static final String DOCTOR = "d-room-1";
    private static BackendServer server;
    /**
     * Copy-on-write so the assertions can stream over it while the doctor's onMessage callback
     * keeps appending.
     */
    private final List<ImServer.Msg> doctorGot = new CopyOnWriteArrayList<>();

    @AfterClass
    public static void stop() {
        server.stop();
        server = null;
    }

    /**
     * Order matters: the backend must be up and the environment set before the HTTP login, and the
     * current user must be stored before TimSDK and WmIMLib are initialized and WmImSDK.login
     * runs. The method returns the IM server with the doctor already signed in to the same app.
     */
    private ImServer login() throws Exception {
        server = AppHost.startBackend();
        Context context = ApplicationProvider.getApplicationContext();
        // utilcode needs the application before any helper that calls Utils.getApp runs.
        Utils.init((Application) context);
        // The app's environment is parsed from the backend's own JSON, so the app's requests and
        // the IM setup use this local server.
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        // The login response's user gets the MD5 of the same password sent in the request body.
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);
        TimSDK.init(context);
        WmIMLib.init(context, new HashMap<>());
        // One-element array that the login callback fills; idleUntil spins until it is non-null,
        // and a failure reports the result's message.
        HttpInfo<?>[] result = new HttpInfo[1];
        WmImSDK.login(null, r -> result[0] = r);
        assertTrue(AppHost.idleUntil(() -> result[0] != null));
        assertTrue(result[0].message, result[0].isSuccess());
        // The app key is "tim:" plus the SDK's app id, which puts the doctor in the same IM app
        // the patient logged in to.
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        // Only onMessage records anything; revokes, read receipts and kicks are ignored.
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
        return im;
    }

    /** runs the main looper, its clock going on (the room reloads its rounds a second after a message), until done or 10 s */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the looper's clock 300 ms, checks, then sleeps 20 ms of real time so
        // HTTP and IM threads can deliver. The limit is 10 s of wall time, not looper time. A
        // change due one second after a message shows up after about four passes.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    private static void doctorSays(ImServer im, Object body) {
        // Always sends from the doctor to the patient's IM id "u-1001-1", with false and null
        // passed as they stand.
        im.send(DOCTOR, "u-1001-1", false, body, null);
    }

    private static Object card(int type, String content) {
        // content is pasted in raw, so it must already be JSON. For example, card(1282,
        // "{\"code\":2}") yields the payload {"type":1282,"content":{"code":2}}.
        return V2TIMManager.getMessageManager().createCustomMessage(("{\"type\":" + type + ",\"content\":" + content + "}")
                .getBytes(StandardCharsets.UTF_8)).getCustomElem();
    }

    private static boolean shows(View root, String text) {
        return AppHost.texts(root).contains(text);
    }

    private static View withText(View view, String text) {
        // Depth-first and exact-match. It returns the first TextView whose whole text equals text,
        // or null. Callers dereference the result directly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent awaitStarted(Class<?> kind) throws InterruptedException {
        // The loop keeps asking AppHost for the next started intent until one targets kind, so
        // intents for other activities do not satisfy the check.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = AppHost.nextStartedActivity()) != null && kind.getName().equals(next[0].getComponent().getClassName())));
        return next[0];
    }

    /** The H5 page's admitEnterConsult: /tim/chat with the room's chat info. */
    private static TimActivity openRoom(String doctor) throws Exception {
        // Clears hasInit on both router classes so ARouter.init below initializes against this
        // test's application instead of returning early.
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init((Application) ApplicationProvider.getApplicationContext());
        // orderId TR-1001-1 is the order the cards' items and the "filled" card refer to.
        VideoChatInfo info = new Gson().fromJson("{\"targetId\":\"" + doctor + "\",\"chatType\":\"1\",\"chatTitle\":\"王医生\",\"orderId\":\"TR-1001-1\"}", VideoChatInfo.class);
        Bundle extras = new Bundle();
        extras.putSerializable("chatInfo", info);
        // Under Robolectric, navigation only records the intent; awaitStarted fetches it and
        // Robolectric builds the activity from it.
        ARouter.getInstance().build("/tim/chat").with(extras).navigation();
        return Robolectric.buildActivity(TimActivity.class, awaitStarted(TimActivity.class)).setup().get();
    }

    @Test
    public void roomShowsItsMessagesEnforcesItsRoundsAndFillsThePreIllnessCard() throws Exception {
        ImServer im = login();
        // Both items carry messageId pre-1 and the room's order, the same pair the "filled" card
        // sends later; they become the form's two rows.
        String items = "[{\"orderId\":\"TR-1001-1\",\"messageId\":\"pre-1\",\"title\":\"主诉\"},{\"orderId\":\"TR-1001-1\",\"messageId\":\"pre-1\",\"title\":\"过敏史\"}]";
        // Sent before the room opens, so the room must show history loaded on entry.
        doctorSays(im, V2TIMManager.getMessageManager().createTextMessage("您好，请先填写预诊信息").getTextElem());
        JsonObject toFill = new JsonObject();
        toFill.addProperty("code", 2);
        toFill.addProperty("desc", "请补充您的病情");
        toFill.addProperty("title", items);
        // Type 1282 with code 2 is the card that shows the "去填写" action checked below.
        doctorSays(im, card(1282, toFill.toString()));

        TimActivity activity = openRoom(DOCTOR);
        View root = activity.getWindow().getDecorView();
        ChatLayout chat = activity.findViewById(R.id.chatLayout);
        assertTrue(waitFor(() -> shows(root, "王医生") && shows(root, "您好，请先填写预诊信息") && shows(root, "请补充您的病情")));
        assertTrue(shows(root, "去填写"));
        // two rounds at first
        TextView rounds = activity.findViewById(R.id.notice_content_extra);
        // The counter starts at 2 and only drops after a sent message is delivered and the rounds
        // are reloaded.
        assertTrue(waitFor(() -> "2".contentEquals(rounds.getText())));
        // The input layout is read by position: child 0 is the edit box and child 1 the send
        // button.
        EditText input = (EditText) chat.getInputLayout().getChildAt(0);
        Button send = (Button) chat.getInputLayout().getChildAt(1);
        input.setText("头疼三天了");
        send.performClick();
        assertTrue(waitFor(() -> doctorGot.stream().anyMatch(m -> m.body instanceof V2TIMTextElem && "头疼三天了".equals(((V2TIMTextElem) m.body).getText()))));
        // One message sent takes the count from 2 to 1.
        assertTrue(waitFor(() -> "1".contentEquals(rounds.getText())));
        input.setText("还有点发烧");
        send.performClick();
        assertTrue(waitFor(() -> doctorGot.stream().anyMatch(m -> m.body instanceof V2TIMTextElem && "还有点发烧".equals(((V2TIMTextElem) m.body).getText()))));
        // Zero is asserted only after the second send and this reply, and then the whole input
        // layout must be GONE.
        doctorSays(im, V2TIMManager.getMessageManager().createTextMessage("好的，我看一下").getTextElem());
        // no rounds left: the input goes
        assertTrue(waitFor(() -> "0".contentEquals(rounds.getText()) && chat.getInputLayout().getVisibility() == View.GONE));
        assertTrue(shows(root, "还有点发烧") && shows(root, "好的，我看一下"));

        // the card opens its form; an empty answer is not sent, a full one is
        ((View) withText(root, "请补充您的病情").getParent()).performClick();
        TimPreCardInfoActivity form = Robolectric.buildActivity(TimPreCardInfoActivity.class, awaitStarted(TimPreCardInfoActivity.class)).setup().get();
        RecyclerView list = form.findViewById(R.id.recyclerView);
        // One form row per item in the card's title list: two.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        ((CounterEditText) list.getChildAt(0).findViewById(R.id.textView)).getMainEditText().setText("头疼三天");
        form.findViewById(R.id.tvSend).performClick();
        // With only the first row filled, the form refuses to send and stays open with this toast.
        assertEquals("请填写完整的预诊信息", AppHost.latestToastText());
        ((CounterEditText) list.getChildAt(1).findViewById(R.id.textView)).getMainEditText().setText("青霉素过敏");
        form.findViewById(R.id.tvSend).performClick();
        // Both rows filled: the submitted toast appears and the form finishes.
        assertTrue(waitFor(() -> "预诊信息已提交".equals(AppHost.latestToastText()) && form.isFinishing()));

        // the doctor's "filled" card shows what was sent
        JsonObject done = new JsonObject();
        done.addProperty("code", 1);
        done.addProperty("desc", "预诊信息已填写");
        done.addProperty("orderId", "TR-1001-1");
        done.addProperty("messageId", "pre-1");
        // Type 1283 with code 1 and the same orderId and messageId as the first card. Opening it
        // passes the stored answers to the viewer.
        doctorSays(im, card(1283, done.toString()));
        assertTrue(waitFor(() -> shows(root, "预诊信息已填写") && shows(root, "查看")));
        // Two seconds on the looper clock clear the click throttle that counts from the earlier
        // card tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a second tap too soon is ignored
        ((View) withText(root, "预诊信息已填写").getParent()).performClick();
        Intent view = awaitStarted(TimPreCardInfoActivity.class);
        // The answers arrive as the serializable "list" extra in item order, so index 1 is the
        // allergy row.
        List<PreIllInfoData> answers = (List<PreIllInfoData>) view.getSerializableExtra("list");
        assertEquals("青霉素过敏", answers.get(1).inputValue);
        TimPreCardInfoActivity shown = Robolectric.buildActivity(TimPreCardInfoActivity.class, view).setup().get();
        assertTrue(waitFor(() -> shows(shown.getWindow().getDecorView(), "头疼三天")));
        // In viewing mode the send button is GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.tvSend).getVisibility());
        assertNotNull(activity);
    }

    @Test
    public void cardsKeepTheirRowsAndTheTitleBarOpensQuickRepliesAndThePreIllnessInfo() throws Exception {
        ImServer im = login();
        // A separate doctor id gives this test its own conversation.
        String doctor = "d-room-2"; // a chat of its own: the rounds test counts d-room-1's messages
        // tips (drawn in the row) and pre-illness cards (drawn in the bubble), more than the screen holds
        for (int i = 0; i < 16; i++) {
            JsonObject data = new JsonObject();
            data.addProperty("desc", (i % 2 == 0 ? "提示 " : "预诊 ") + i);
            data.addProperty("code", 2);
            data.addProperty("title", "[{\"orderId\":\"TR-1001-1\",\"messageId\":\"pre-2\",\"title\":\"主诉\"}]");
            im.send(doctor, "u-1001-1", false, card(i % 2 == 0 ? 1291 : 1282, data.toString()), null);
        }
        TimActivity activity = openRoom(doctor);
        ChatLayout chat = activity.findViewById(R.id.chatLayout);
        RecyclerView list = chat.getMessageLayout();
        // Waits until all 16 messages are in the adapter and at least one row is laid out.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 16 && list.getChildCount() > 0));
        // scrolled up, the rows that went off the bottom come back for other cards: each row shows its own card, once
        list.scrollToPosition(0);
        assertTrue(waitFor(() -> list.getChildAdapterPosition(list.getChildAt(0)) == 0));
        for (int i = 0; i < list.getChildCount(); i++) {
            int at = list.getChildAdapterPosition(list.getChildAt(i));
            List<String> row = AppHost.texts(list.getChildAt(i));
            // The expected label comes from the row's adapter position. Position 3 must show "预诊
            // 3" and exactly one label matching the pattern. A reused row that still carries
            // another card's label fails the count.
            assertTrue(row.toString(), row.contains((at % 2 == 0 ? "提示 " : "预诊 ") + at) && row.stream().filter(t -> t.matches("(提示|预诊) \\d+")).count() == 1);
        }

        // the title bar's quick replies: the user's list; a reply opens its editor
        View actions = chat.getTitleBar().getRightGroup();
        withText(actions, "快捷回复").performClick();
        // The quick-reply dialog shows the user's stored replies; one known reply text proves the
        // list loaded.
        assertTrue(waitFor(() -> AppHost.latestDialog() != null && shows(AppHost.latestDialog().getWindow().getDecorView(), "请按时服药，注意休息。")));
        RecyclerView replies = AppHost.latestDialog().findViewById(R.id.recyclerContent);
        replies.getChildAt(1).performClick();
        // Tapping the second reply starts its editor with that reply as a serializable extra.
        QuickReply reply = (QuickReply) awaitStarted(QuickReplyModifyActivity.class).getSerializableExtra(QuickReplyModifyActivity.KEY_REPLY_PARAM);
        assertEquals("请按时服药，注意休息。", reply.content);
        // Dismissed so that latestDialog next returns the pre-illness editor.
        AppHost.latestDialog().dismiss();

        // a card's form, then the title bar's pre-illness information: the same items in the room's editor
        // (the last tap's time as a fresh process has it: an earlier test's clock ran further)
        java.lang.reflect.Field lastClick = com.renvitec.ui.utils.FrequentClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        ((View) withText(list, "预诊 1").getParent()).performClick();
        awaitStarted(TimPreCardInfoActivity.class);
        withText(actions, "预诊信息").performClick();
        // The title bar's pre-illness action opens a bottom dialog instead of an activity.
        assertTrue(AppHost.latestDialog() instanceof TimPreIllBottomDialog);
        TimPreIllBottomDialog editor = (TimPreIllBottomDialog) AppHost.latestDialog();
        assertTrue(waitFor(() -> shows(editor.getWindow().getDecorView(), "主诉")));
        // its send: an empty answer comes back with the server's message, a full one is stored and closes the editor
        editor.findViewById(R.id.tvSend).performClick();
        // Sending with the row empty shows the server's rejection message as a toast.
        assertTrue(waitFor(() -> "请填写完整的预诊信息".equals(AppHost.latestToastText())));
        RecyclerView items = editor.findViewById(R.id.recyclerView);
        ((CounterEditText) items.getChildAt(0).findViewById(R.id.textView)).getMainEditText().setText("咳嗽一周");
        // Advances the looper clock so the second send is not dropped by the click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a second tap too soon is ignored
        editor.findViewById(R.id.tvSend).performClick();
        assertTrue(waitFor(() -> !editor.isShowing()));
        // Queries the backend directly with the user's access token for the answers stored under
        // pre-2 and the order id.
        HttpRequest stored = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/saas/media/im/customCard/preAskQuery?messageId=pre-2&relationId=TR-1001-1"))
                .header("x-telnerex-token", BaseApplication.getCurrentUser().getAccessToken()).build();
        assertTrue(HttpClient.newHttpClient().send(stored, HttpResponse.BodyHandlers.ofString()).body().contains("咳嗽一周"));
    }
}
