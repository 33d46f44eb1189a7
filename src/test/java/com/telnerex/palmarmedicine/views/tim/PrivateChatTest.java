/*
 * Robolectric tests of PrivateChatTXActivity, the one-to-one chat, run against a stub backend and
 * an in-process ImServer keyed by the app's TIM app id. Before each test, login signs the patient
 * in over HTTP and stores the user with the MD5 of the password. It then initialises TimSDK and
 * WmIMLib, logs into IM through WmImSDK, and logs DOCTOR into the same ImServer with a client that
 * records every message and revocation it hears. Tests open the chat from WmImSDK's start intent,
 * act through views, dispatched touches or the kit's SendMessageUtils, and wait with
 * AppHost.idleUntil until the doctor's lists or the window's texts show the effect. The backend is
 * static: it is started by the first test and stopped once after the class, while the doctor's
 * lists are new for each test instance.
 */
package com.telnerex.palmarmedicine.views.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnerex.palmarmedicine.R;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.wmim.WmIMLib;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageSoundView;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageStatusView;
import com.telnerex.palmarmedicine.views.tim.vm.PrivateChatTXViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ProgressAware;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.content.ClipboardManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Arrays;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.telnerex.common.third.im.message.BusinessCardMessage;

import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import imserver.ImServer;

/** The private consultation chat opened as the app opens it, with the patient logged into IM and the doctor online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PrivateChatTest {
    /**
     * The doctor's IM id and the default chat partner. Tests needing a separate conversation use
     * other d-1001-n ids so their messages do not mix with this chat's.
     */
    private static final String DOCTOR = "d-1001-1";
    private static BackendServer server;
    /** what the doctor's client receives */
    private final List<ImServer.Msg> doctorGot = new CopyOnWriteArrayList<>();
    /** what the doctor's client hears revoked */
    private final List<ImServer.Msg> doctorRevoked = new CopyOnWriteArrayList<>();

    @Before
    public void login() throws Exception {
        // Creating /tmp/imlog makes Robolectric's log output go to standard out for this run.
        if (new java.io.File("/tmp/imlog").exists()) org.robolectric.shadows.ShadowLog.stream = System.out;
        // Started only once; later tests reuse it.
        if (server == null) server = AppHost.startBackend();
        Context context = ApplicationProvider.getApplicationContext();
        // Utils is given the application before any of the SDK code below runs.
        Utils.init((Application) context);
        // The environment the app would otherwise load at launch is set directly from the server's
        // environment JSON.
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        // The MD5 of the plain password is set on the user before it is stored as the current
        // user.
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);
        // CmsSettingsInitTask after consent: TUIKit and WMIM, then the app's IM login
        TimSDK.init(context);
        WmIMLib.init(context, new HashMap<>());
        HttpInfo<?>[] result = new HttpInfo[1];
        // The login reports through a callback, so its result is parked in a one-element array
        // that the wait below can poll.
        WmImSDK.login(null, r -> result[0] = r);
        // If the first wait runs out, one more full wait is tried before the test fails.
        assertTrue(AppHost.idleUntil(() -> result[0] != null) || AppHost.idleUntil(() -> result[0] != null));
        // A failed IM login fails the test with the message the SDK gave.
        assertTrue(result[0].message, result[0].isSuccess());
        // The ImServer instance is looked up by the same TIM app id the app's SDK was initialised
        // with.
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        // The doctor logs in with a token issued by the server. The client only records messages
        // and revocations and ignores read receipts and kicks.
        im.login(DOCTOR, im.issueToken(DOCTOR), new ImServer.Client() {
            public void onMessage(ImServer.Msg msg) {
                doctorGot.add(msg);
            }

            public void onRevoked(ImServer.Msg msg) {
                doctorRevoked.add(msg);
            }

            public void onReadReceipt(String reader, long time) {
            }

            public void onKicked() {
            }
        });
    }

    @AfterClass
    public static void stop() {
        // Runs once after all tests. server is nulled so the next @Before in this JVM starts a
        // fresh backend.
        server.stop();
        server = null;
    }

    private static PrivateChatTXActivity open() throws Exception {
        return open(DOCTOR);
    }

    private static PrivateChatTXActivity open(String target) throws Exception {
        // Builds the intent the app itself uses to open a chat with target.
        Intent intent = WmImSDK.getStartIntent(target, 1);
        PrivateChatTXActivity activity = Robolectric.buildActivity(PrivateChatTXActivity.class, intent).setup().get();
        // The condition can never be true, so the loopers run for idleUntil's whole wait before
        // the activity is returned, whatever the list holds.
        AppHost.idleUntil(() -> items(activity) > 0 && false);
        return activity;
    }

    private static int items(PrivateChatTXActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rl_messages);
        // Counts adapter items, not attached rows; an adapter not yet set counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static boolean shows(PrivateChatTXActivity activity, String text) {
        // Searches every text AppHost.texts collects under the window's decor view, not only the
        // message list.
        return AppHost.texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static V2TIMMessage text(String text) {
        // Builds the message with the real SDK so its text element can be handed to ImServer.send.
        return V2TIMManager.getMessageManager().createTextMessage(text);
    }

    private ImServer.Msg doctorGot(Class<?> kind, String text) {
        for (ImServer.Msg m : doctorGot) {
            // The body is cast to a text element only when text is non-null, so image, sound and
            // custom messages must be looked up with null.
            if (kind.isInstance(m.body) && (text == null || text.equals(((V2TIMTextElem) m.body).getText()))) return m;
        }
        return null;
    }

    private static void send(PrivateChatTXActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.chat_message_input)).setText(text);
        // Clicked directly, whether or not the button is visible for this input.
        activity.findViewById(R.id.send_btn).performClick();
    }

    @Test
    public void typedTextIsSentAndTheReplyShows() throws Exception {
        PrivateChatTXActivity activity = open();
        EditText input = activity.findViewById(R.id.chat_message_input);
        send(activity, "医生您好，我头疼");
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMTextElem.class, "医生您好，我头疼") != null));
        assertTrue(AppHost.idleUntil(() -> shows(activity, "医生您好，我头疼")));
        // A sent message clears the input box.
        assertEquals("", input.getText().toString());
        // the doctor answers: it arrives in the patient's open chat
        ImServer.app("tim:" + TimSDK.sdkAppId).send(DOCTOR, "u-1001-1", false, text("多喝水，注意休息").getTextElem(), null);
        assertTrue(AppHost.idleUntil(() -> shows(activity, "多喝水，注意休息")));
    }

    @Test
    public void reusedChatTakesTheNewIntentsEvaluation() throws Exception {
        // The controller is kept so the same chat instance can later receive a new intent.
        org.robolectric.android.controller.ActivityController<PrivateChatTXActivity> chat =
                Robolectric.buildActivity(PrivateChatTXActivity.class, WmImSDK.getStartIntent(DOCTOR, 1)).setup();
        // Opened without the evaluation extras, the chat shows no evaluation dialog.
        assertFalse(AppHost.latestDialog() instanceof com.telnerex.common.view.QuickNoEvaluationDialog);
        // the open chat is brought back by an intent asking for the order's evaluation
        chat.newIntent(WmImSDK.getStartIntent(DOCTOR, 1).putExtra("key_has_comment", "0").putExtra("key_comment_id", "o-1"));
        // The new intent's key_has_comment "0" and key_comment_id extras must make the running
        // chat show the evaluation dialog.
        assertTrue("evaluation dialog shown", AppHost.latestDialog() instanceof com.telnerex.common.view.QuickNoEvaluationDialog);
    }

    @Test
    public void restoredBeforeImLogsInGoesToTheLaunchScreenAndCloses() throws Exception {
        // the process was killed: the chat comes back from its saved state while IM is not logged in
        WmImSDK.logout();
        // The test waits until the IM manager itself reports being logged out.
        assertTrue(AppHost.idleUntil(() -> !com.ixsavan.wemay.lib.wmim_sdk.WMIMManager.getInstance().isLoggedIn()));
        // create() with a non-null Bundle mimics a restore from saved state; only onCreate runs.
        PrivateChatTXActivity activity = Robolectric.buildActivity(PrivateChatTXActivity.class, WmImSDK.getStartIntent(DOCTOR, 1))
                .create(new android.os.Bundle()).get();
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // The chat must start the app's launcher activity and finish itself.
        assertEquals(launch.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        PrivateChatTXActivity activity = open();
        EditText input = activity.findViewById(R.id.chat_message_input);
        input.setText("发");
        // One non-blank character is enough to show the send button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.send_btn).getVisibility());
        // blank input: no send button to press, the more button instead
        input.setText("   ");
        assertEquals(View.GONE, activity.findViewById(R.id.send_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_btn).getVisibility());
    }

    @Test
    public void failedSendIsRetried() throws Exception {
        PrivateChatTXActivity activity = open();
        // The patient's IM id is kept so the same user can log back in afterwards.
        String me = V2TIMManager.getInstance().getLoginUser();
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        boolean[] out = new boolean[1];
        // Logging the SDK out directly, while the chat stays open, makes the next send fail.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            public void onSuccess() {
                out[0] = true;
            }

            public void onError(int code, String desc) {
            }
        });
        // Waits for the logout callback; the wait's result is not asserted.
        AppHost.idleUntil(() -> out[0]);
        send(activity, "断网时发的");
        RecyclerView list = activity.findViewById(R.id.rl_messages);
        WMIMMessageStatusView[] status = new WMIMMessageStatusView[1];
        // A failed send shows the message's status view in RETRY state. The view is kept so it can
        // be tapped once the patient is back online.
        assertTrue(AppHost.idleUntil(() -> (status[0] = retryShown(list)) != null));
        // The server must not have received the message while the patient was logged out.
        assertNull(doctorGot(V2TIMTextElem.class, "断网时发的"));
        // back online, the user taps the retry mark and confirms
        boolean[] back = new boolean[1];
        // A fresh token from the server logs the same user back in.
        V2TIMManager.getInstance().login(me, im.issueToken(me), new V2TIMCallback() {
            public void onSuccess() {
                back[0] = true;
            }

            public void onError(int code, String desc) {
            }
        });
        AppHost.idleUntil(() -> back[0]);
        // A touch is dispatched at the status view rather than calling performClick, and the
        // dialog it opens is confirmed with its positive button.
        fingerTap(status[0]);
        AlertDialog dialog = (AlertDialog) AppHost.latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMTextElem.class, "断网时发的") != null));
        // After the resend, no status view in the list is left in RETRY state.
        assertTrue(AppHost.idleUntil(() -> retryShown(list) == null));
    }

    /** Touches the window where the view is drawn, at its middle, as a finger does. */
    private static void fingerTap(View view) {
        // The view's position in its window is where the touch lands.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle point of the view: one at (100, 200) sized 40 x 20 is touched at (120, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatched from the root, so the touch passes down through every parent on its way. Down
        // and up 50 ms apart make a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the main looper so that handlers posted by the touch run before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newMessageTipTakesTheScrolledUpListToTheEnd() throws Exception {
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        // 30 earlier messages from d-1001-7 make the chat long enough to scroll.
        for (int i = 1; i <= 30; i++) im.send("d-1001-7", "u-1001-1", false, text("早先的话 " + i).getTextElem(), null);
        PrivateChatTXActivity activity = open("d-1001-7");
        // the user reads back up; the doctor writes again
        RecyclerView list = activity.findViewById(R.id.rl_messages);
        // The list can scroll up once the history has loaded and the list sits at its end.
        assertTrue(AppHost.idleUntil(() -> list.canScrollVertically(-1)));
        // With the list at its top, the next arrival is expected to show view_new_msg_tip.
        list.scrollToPosition(0);
        AppHost.idleUntil(() -> !list.canScrollVertically(-1));
        im.send("d-1001-7", "u-1001-1", false, text("刚到的话").getTextElem(), null);
        View tip = activity.findViewById(R.id.view_new_msg_tip);
        assertTrue(AppHost.idleUntil(() -> tip.isShown()));
        // Tapping the tip must bring the list to its bottom, where the new message shows.
        fingerTap(tip);
        assertTrue(AppHost.idleUntil(() -> !list.canScrollVertically(1) && shows(activity, "刚到的话")));
    }

    /**
     * Depth-first search for the first status view in RETRY state that is itself visible; the
     * visibility of its parents is not checked. Returns null when none is found.
     */
    private static WMIMMessageStatusView retryShown(View view) {
        if (view instanceof WMIMMessageStatusView && view.getVisibility() == View.VISIBLE
                && ((WMIMMessageStatusView) view).getStatus() == WMIMMessageStatusView.Status.RETRY) {
            return (WMIMMessageStatusView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WMIMMessageStatusView found = retryShown(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void olderHistoryLoadsOnPull() throws Exception {
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        // 130 messages with alternating senders: even i comes from the doctor and odd i from the
        // patient, so message 1 is the patient's and message 130 the doctor's.
        for (int i = 1; i <= 130; i++) {
            im.send(i % 2 == 0 ? DOCTOR : "u-1001-1", i % 2 == 0 ? "u-1001-1" : DOCTOR, false, text("历史消息 " + i).getTextElem(), null);
        }
        PrivateChatTXActivity activity = open();
        // The first load must hold at least 100 items, but fewer than the server's whole history.
        assertTrue(AppHost.idleUntil(() -> items(activity) >= 100));
        int first = items(activity);
        // History is asked for up to 1000 messages, more than the 130 sent, so its size covers the
        // whole conversation.
        assertTrue(first < im.history("u-1001-1", DOCTOR, false, null, 1000, false).size());
        // scrolled up to the oldest shown, the user pulls down
        RecyclerView list = activity.findViewById(R.id.rl_messages);
        list.scrollToPosition(0);
        AppHost.idleUntil(() -> !list.canScrollVertically(-1));
        // Drags the refresh layout down from the top to ask for older messages.
        pull(activity.findViewById(R.id.srl_refresh));
        // More items after the pull means an older page was loaded.
        assertTrue(AppHost.idleUntil(() -> items(activity) > first));
    }

    private static void pull(View layout) {
        // Down at y 10, moves to 60 and then 200, up at 200: a 190 px downward drag at x 10. All
        // four events share one timestamp.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10f, 60f, 200f, 200f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 10f, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // Each event is recycled once it has been dispatched, since it is not used again.
            e.recycle();
        }
    }

    @Test
    public void imageIsSent() throws Exception {
        PrivateChatTXActivity activity = open();
        // A 40 x 30 PNG is written to the cache so the kit sends a real file.
        File image = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = items(activity);
        // Sent through the kit's utility rather than through the chat's views.
        SendMessageUtils.sendImage(image.getAbsolutePath());
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMImageElem.class, null) != null));
        // The doctor's element carries the same local path, and the chat gains exactly one item.
        assertEquals(image.getAbsolutePath(), ((V2TIMImageElem) doctorGot(V2TIMImageElem.class, null).body).getPath());
        assertEquals(before + 1, items(activity));
    }

    @Test
    public void imageIsStillSendingWhileItsUploadProgresses() throws Exception {
        PrivateChatTXActivity activity = open();
        File image = new File(activity.getCacheDir(), "uploading.png");
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        ProgressWatch watch = new ProgressWatch();
        // Registered on the default EventBus before sending, so no progress event is missed.
        EventBus.getDefault().register(watch);
        SendMessageUtils.sendImage(image.getAbsolutePath());
        assertTrue(AppHost.idleUntil(() -> !watch.seen.isEmpty()));
        // Unregistered as soon as any event has been seen; events after that are not checked.
        EventBus.getDefault().unregister(watch);
        // the image views show the upload progress only for a message still being sent
        assertTrue(watch.seen.toString(), watch.seen.stream().allMatch(SendStatus.SEND::equals));
    }

    /** The send status of a message as the chat hears of its upload progress. */
    public static class ProgressWatch {
        /**
         * EventBus delivers on the posting thread by default, so the list may be written from a
         * background thread.
         */
        final List<SendStatus> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onProgress(ProgressAware event) {
            // Records the message's status at the moment each progress event arrives.
            seen.add(event.getConversation().getStatus());
        }
    }

    @Test
    public void recordedVoiceIsSent() throws Exception {
        PrivateChatTXActivity activity = open();
        // Switches the input to voice mode, which must show the hold-to-talk view.
        activity.findViewById(R.id.voice_input_switch).performClick();
        View record = activity.findViewById(R.id.chat_voice_input);
        assertEquals(View.VISIBLE, record.getVisibility());
        long t = SystemClock.uptimeMillis();
        // Pressing down on the record view begins the recording, and three seconds of looper time
        // pass before the release.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Up is stamped 3000 ms after down, the same span the looper was idled for.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 5f, 5f, 0));
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMSoundElem.class, null) != null));
        // the recording (Robolectric's MediaRecorder writes no audio) is sent from the recorder's file
        assertTrue(((V2TIMSoundElem) doctorGot(V2TIMSoundElem.class, null).body).getPath().endsWith(".aac"));
    }

    /** Long-presses the message showing the text; returns the operations the menu offers. */
    private static LinearLayout longPress(PrivateChatTXActivity activity, String text) throws Exception {
        // Finds the TextView showing exactly this text, then climbs to its nearest long-clickable
        // ancestor. If no view is found, view stays null and the long click throws
        // NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isLongClickable()) view = (View) view.getParent();
        view.performLongClick();
        // The condition never holds, so the loopers run for idleUntil's whole wait and the popup
        // has time to show.
        AppHost.idleUntil(() -> false);
        // Robolectric tracks the latest PopupWindow shown in the application; its content view is
        // taken as the menu layout.
        PopupWindow popup = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        // Returns null when no popup appeared.
        return popup == null ? null : (LinearLayout) popup.getContentView();
    }

    private static View find(View view, String text) {
        // Only a whole-text match counts, not a part of the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> titles(LinearLayout menu) {
        // A missing menu gives an empty list, so assertions fail showing an empty list instead of
        // throwing on null.
        return menu == null ? new ArrayList<>() : AppHost.texts(menu);
    }

    @Test
    public void copyThenDeleteFromTheLongPressMenu() throws Exception {
        PrivateChatTXActivity activity = open();
        send(activity, "请复制这句");
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMTextElem.class, "请复制这句") != null && shows(activity, "请复制这句")));
        LinearLayout menu = longPress(activity, "请复制这句");
        // The menu of the patient's fresh message must offer copy, delete and revoke.
        assertTrue(titles(menu).toString(), titles(menu).containsAll(Arrays.asList("复制", "删除", "撤回")));
        find(menu, "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the message text on the clipboard and shows a toast.
        assertEquals("请复制这句", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", AppHost.latestToastText());
        // delete: gone from this device's list and history, the doctor keeps it
        int before = items(activity);
        // The menu is long-pressed open again because the first popup was used for copying.
        find(longPress(activity, "请复制这句"), "删除").performClick();
        assertTrue(AppHost.idleUntil(() -> items(activity) == before - 1));
        // Read with the patient first, the server's history must no longer hold the text. Read
        // with the doctor first, it must still hold it, so the delete only takes effect on the
        // patient's side.
        for (ImServer.Msg m : ImServer.app("tim:" + TimSDK.sdkAppId).history("u-1001-1", DOCTOR, false, null, 1000, false)) {
            assertFalse(m.body instanceof V2TIMTextElem && "请复制这句".equals(((V2TIMTextElem) m.body).getText()));
        }
        assertTrue(ImServer.app("tim:" + TimSDK.sdkAppId).history(DOCTOR, "u-1001-1", false, null, 1000, false).stream()
                .anyMatch(m -> m.body instanceof V2TIMTextElem && "请复制这句".equals(((V2TIMTextElem) m.body).getText())));
    }

    @Test
    public void revokeWithinTheTimeLimit() throws Exception {
        PrivateChatTXActivity activity = open();
        send(activity, "发错了");
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMTextElem.class, "发错了") != null && shows(activity, "发错了")));
        find(longPress(activity, "发错了"), "撤回").performClick();
        // The revocation the doctor heard of must equal the message he received.
        assertTrue(AppHost.idleUntil(() -> doctorRevoked.contains(doctorGot(V2TIMTextElem.class, "发错了"))));
        // the IM back office is told of it
        assertTrue(AppHost.idleUntil(() -> backend.ImRoutesProbe.recalls().stream().anyMatch(x -> x.startsWith("1/2/") && x.endsWith("/" + DOCTOR))));
        // one's own text gives way to the notice; the doctor's revoked message to his
        assertTrue(AppHost.idleUntil(() -> shows(activity, "你撤回了一条消息") && !shows(activity, "发错了")));
        // The doctor now sends a message of his own and then revokes it.
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        ImServer.Msg his = im.send(DOCTOR, "u-1001-1", false, text("医生发错的话").getTextElem(), null);
        assertTrue(AppHost.idleUntil(() -> shows(activity, "医生发错的话")));
        im.revoke(DOCTOR, his);
        // His text must be replaced by a notice that matches doctorsNotice's pattern.
        assertTrue(AppHost.idleUntil(() -> !shows(activity, "医生发错的话") && doctorsNotice(activity)));
        // opened again: both are notices, not texts
        PrivateChatTXActivity again = open();
        assertTrue(AppHost.idleUntil(() -> shows(again, "你撤回了一条消息") && doctorsNotice(again)));
        assertFalse(shows(again, "发错了") || shows(again, "医生发错的话"));
    }

    private static boolean doctorsNotice(PrivateChatTXActivity activity) {
        // Matches at least one character, then a no-break space (U+00A0), then the revoke words.
        // The patient's own notice has no no-break space, so it never matches.
        return AppHost.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.matches(".+\u00A0撤回了一条消息"));
    }

    @Test
    public void emojiFromTheFacePanelIsSentAsText() throws Exception {
        PrivateChatTXActivity activity = open();
        EditText input = activity.findViewById(R.id.chat_message_input);
        // Opens the face panel; 300 ms of looper time passes before its list is looked for.
        activity.findViewById(R.id.face_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView[] faces = new RecyclerView[1];
        // More than seven children are needed so that the 7th and 8th can be tapped.
        assertTrue(AppHost.idleUntil(() -> (faces[0] = activity.findViewById(R.id.rv_content)) != null && faces[0].getChildCount() > 7));
        // "好的", 👌 from the panel, "谢谢", 🙏 (the kit's list: 👌 and 🙏 are its 7th and 8th)
        input.setText("好的");
        // The cursor is moved to the end each time, before an emoji is tapped.
        input.setSelection(input.length());
        faces[0].getChildAt(6).performClick();
        input.getText().append("谢谢");
        input.setSelection(input.length());
        faces[0].getChildAt(7).performClick();
        // Typed text and the panel's emoji must end up as one plain string, which is sent as a
        // single text message.
        assertEquals("好的👌谢谢🙏", input.getText().toString());
        activity.findViewById(R.id.send_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMTextElem.class, "好的👌谢谢🙏") != null));
    }

    @Test
    public void voiceMessagesPlayOnTap() throws Exception {
        File voice = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "voice.aac");
        // The file only has to exist. ShadowMediaPlayer is given media info for its path: 3000 ms
        // long, with no preparation delay.
        java.nio.file.Files.write(voice.toPath(), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Each MediaPlayer created adds its shadow here, so the n-th tap is expected to create the
        // n-th player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // the doctor's voice message and one of the patient's own, in a chat of their own
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        // Durations of 3 and 2 seconds: one message sent by d-1001-8 to the patient and one sent
        // by the patient to d-1001-8.
        im.send("d-1001-8", "u-1001-1", false, V2TIMManager.getMessageManager().createSoundMessage(voice.getAbsolutePath(), 3).getSoundElem(), null);
        im.send("u-1001-1", "d-1001-8", false, V2TIMManager.getMessageManager().createSoundMessage(voice.getAbsolutePath(), 2).getSoundElem(), null);
        PrivateChatTXActivity activity = open("d-1001-8");
        List<WMIMMessageSoundView> sounds = new ArrayList<>();
        // The list is rebuilt on each poll, so it holds just the sound views shown at the moment
        // both are visible.
        assertTrue(AppHost.idleUntil(() -> {
            sounds.clear();
            return soundViews(activity.findViewById(R.id.rl_messages), sounds).size() == 2;
        }));
        int doctorsHeard = 0;
        for (int i = 0; i < 2; i++) {
            View item = sounds.get(i);
            while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            View unread = item.findViewById(R.id.v_red_point);
            // The row whose red point is visible is taken to be the doctor's.
            boolean doctors = unread.getVisibility() == View.VISIBLE;
            View tapped = sounds.get(i);
            while (!tapped.isClickable()) tapped = (View) tapped.getParent();
            tapped.performClick();
            int n = i + 1;
            // n is a final copy for the lambda: tap i must have created and started player i.
            assertTrue(AppHost.idleUntil(() -> players.size() == n && players.get(n - 1).getState() == ShadowMediaPlayer.State.STARTED));
            // the doctor's is marked heard as it plays
            if (doctors && AppHost.idleUntil(() -> unread.getVisibility() != View.VISIBLE)) doctorsHeard++;
        }
        assertEquals(1, doctorsHeard);
    }

    private static List<WMIMMessageSoundView> soundViews(View view, List<WMIMMessageSoundView> out) {
        // isShown rules out views hidden directly or by any ancestor.
        if (view instanceof WMIMMessageSoundView && view.isShown()) out.add((WMIMMessageSoundView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) soundViews(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void imageToolOfTheMorePanelSendsAPickedImage() throws Exception {
        PrivateChatTXActivity activity = open();
        File image = new File(activity.getCacheDir(), "picked.png");
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        // the chat's tools come as the screen opens; the user opens "more" and taps 图片
        assertTrue(AppHost.idleUntil(() -> new ViewModelProvider(activity).get(PrivateChatTXViewModel.class).getChatPluginInfoLiveData().getValue() != null));
        activity.findViewById(R.id.more_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppHost.idleUntil(() -> find(activity.getWindow().getDecorView(), "图片") != null));
        View tool = find(activity.getWindow().getDecorView(), "图片");
        while (!(tool.getParent() instanceof GridView)) tool = (View) tool.getParent();
        GridView grid = (GridView) tool.getParent();
        // performItemClick fires the grid's item listener for that cell and its position.
        grid.performItemClick(tool, grid.indexOfChild(tool), 0);
        // the picker (the system's) hands back a picture, which goes to the doctor
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMImageElem.class, null) != null));
        // The path the doctor receives ends in .jpg, although a .png was picked.
        assertTrue(((V2TIMImageElem) doctorGot(V2TIMImageElem.class, null).body).getPath().endsWith(".jpg"));
    }

    @Test
    public void noRevokePastTheTimeLimit() throws Exception {
        // a message of the patient's sent three minutes ago (the limit is 120 s)
        ImServer.app("tim:" + TimSDK.sdkAppId).insertLocal("u-1001-1", "d-1001-9", false, "u-1001-1",
                text("三分钟前的话").getTextElem(), System.currentTimeMillis() - 180_000);
        PrivateChatTXActivity activity = open("d-1001-9");
        assertTrue(AppHost.idleUntil(() -> shows(activity, "三分钟前的话")));
        List<String> offered = titles(longPress(activity, "三分钟前的话"));
        assertTrue(offered.toString(), offered.contains("删除"));
        // Delete stays on offer; only revoke is withheld.
        assertFalse(offered.contains("撤回"));
    }

    @Test
    public void businessCardIsSentAsItsRongCloudType() throws Exception {
        PrivateChatTXActivity activity = open();
        int before = items(activity);
        // The card is sent as a custom message through the kit's utility.
        SendMessageUtils.sendCustom(BusinessCardMessage.obtain("李明", "第一人民医院", "心内科", "主任医师", null, "推荐"));
        assertTrue(AppHost.idleUntil(() -> doctorGot(V2TIMCustomElem.class, null) != null));
        // The custom element's data is UTF-8 JSON: objectName names the type, and content holds
        // the card's own encoding, which BusinessCardMessage parses back.
        JsonObject custom = JsonParser.parseString(new String(((V2TIMCustomElem) doctorGot(V2TIMCustomElem.class, null).body).getData(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("RCD:WMBusinessCardMsg", custom.get("objectName").getAsString());
        BusinessCardMessage card = new BusinessCardMessage(custom.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        assertEquals("李明", card.getName());
        assertEquals("心内科", card.getDepartment());
        // The sent card adds exactly one item to the chat.
        assertTrue(AppHost.idleUntil(() -> items(activity) == before + 1));
    }

    /** Taps the text view, as a finger does (down, then up), at a point its layout puts within characters from..to. */
    private static void tap(TextView view, int from, int to) {
        // Scans the view row by row, left to right, and taps the first pixel whose character
        // offset falls within from..to, both ends included.
        android.text.Layout layout = view.getLayout();
        for (int y = 0; y < view.getHeight(); y++) {
            for (int x = 0; x < view.getWidth(); x++) {
                // Coordinates are shifted by the total padding because the Layout measures from
                // the text's origin: with a top padding of 20 px, y = 25 maps to layout y 5.
                int at = layout.getOffsetForHorizontal(layout.getLineForVertical(y - view.getTotalPaddingTop()), x - view.getTotalPaddingLeft());
                if (at >= from && at <= to) {
                    long t = SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
            }
        }
        // Thrown when no pixel of the view maps to those characters.
        throw new AssertionError("characters " + from + ".." + to + " not drawn");
    }

    private static Intent started(java.util.function.Predicate<Intent> kind) throws Exception {
        Intent[] next = new Intent[1];
        // Polls started intents until one satisfies kind; that intent is returned.
        assertTrue(AppHost.idleUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null && kind.test(next[0])));
        return next[0];
    }

    @Test
    public void linkAndPhoneNumberInATextAreTapped() throws Exception {
        // ARouter as a fresh process has it (it keeps the first app of this JVM otherwise)
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            // hasInit is a private static field on both classes. Clearing it lets the init below
            // run again with this test's application.
            java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        com.alibaba.android.arouter.launcher.ARouter.init(ApplicationProvider.getApplicationContext());
        PrivateChatTXActivity activity = open();
        // The number fills characters 0..10, and the link runs from indexOf("https") to the end of
        // the text.
        String said = "13812345678 报告见 https://m.example.com/r/1";
        send(activity, said);
        assertTrue(AppHost.idleUntil(() -> find(activity.getWindow().getDecorView(), said) != null));
        TextView text = (TextView) find(activity.getWindow().getDecorView(), said);
        // A tap inside the link must open WebNewActivity with the link as base_url.
        tap(text, said.indexOf("https"), said.length());
        Intent web = started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(com.telnerex.common.web.WebNewActivity.class.getName()));
        assertEquals("https://m.example.com/r/1", web.getStringExtra("base_url"));
        // Characters 0..10 are the phone number; tapping them must start a dial intent whose data
        // is tel: followed by the number.
        tap(text, 0, 10);
        Intent dial = started(i -> Intent.ACTION_DIAL.equals(i.getAction()));
        assertEquals("tel:13812345678", dial.getDataString());
    }

    @Test
    public void tappedImageOpensTheImageViewer() throws Exception {
        PrivateChatTXActivity activity = open("d-1001-8"); // a chat of its own: the viewer pages this chat's images
        File image = new File(activity.getCacheDir(), "seen.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SendMessageUtils.sendImage(image.getAbsolutePath());
        // Waits until the kit's image content view is in the chat.
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(com.ixsavan.wemay.lib.wmim_kit.R.id.iv_msgContent) != null));
        View shown = activity.findViewById(com.ixsavan.wemay.lib.wmim_kit.R.id.iv_msgContent);
        while (!shown.hasOnClickListeners()) shown = (View) shown.getParent();
        shown.performClick();
        // the kit's im://uikit/imagePicker intent reaches the viewer declared for it, which pages the chat's images
        Intent open = started(i -> "im://uikit/imagePicker".equals(i.getDataString()));
        // Resolves which declared activity handles the intent's data. The intent is then pointed
        // at it explicitly and built, since Robolectric does not launch it.
        android.content.pm.ResolveInfo viewer = activity.getPackageManager().resolveActivity(open, 0);
        assertEquals(com.ixsavan.wemay.lib.wmim_kit.chat.widget.image.WMIMImagePicker.class.getName(), viewer.activityInfo.name);
        open.setClassName(viewer.activityInfo.packageName, viewer.activityInfo.name);
        android.app.Activity picker = Robolectric.buildActivity(com.ixsavan.wemay.lib.wmim_kit.chat.widget.image.WMIMImagePicker.class, open).setup().get();
        com.stx.xhb.androidx.XBanner banner = picker.findViewById(com.ixsavan.wemay.lib.wmim_kit.R.id.xb_image_picker);
        // This chat has one image, so the viewer's banner must page exactly one.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
    }
}
