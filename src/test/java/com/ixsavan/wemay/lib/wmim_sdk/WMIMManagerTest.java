package com.ixsavan.wemay.lib.wmim_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;

import androidx.test.core.app.ApplicationProvider;

import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.NamedTarget;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.RongAuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.impl2.RongIMWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.tim.BoxedInt;
import com.ixsavan.wemay.lib.wmim_sdk.tim.ImLoginCredential;
import com.ixsavan.wemay.lib.wmim_sdk.tim.TimIMWrapper;
import com.tencent.imsdk.v2.V2TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import imserver.ImServer;

/**
 * alice logs in through the facade on both providers, bob is a plain client of the same servers:
 * what alice sends reaches bob, what bob sends reaches alice's message callback and her history.
 */
@RunWith(RobolectricTestRunner.class)
public class WMIMManagerTest {

    /** bob: a client straight on the server, echoing back what he receives */
    static class Bob implements ImServer.Client {
        final ImServer server;
        final List<ImServer.Msg> received = new CopyOnWriteArrayList<>();

        Bob(ImServer server) {
            this.server = server;
            // Bob logs in with a token issued by the same server; a refused login fails the test
            // here.
            assertTrue(server.login("bob", server.issueToken("bob"), this));
        }

        @Override
        public void onMessage(ImServer.Msg msg) {
            received.add(msg);
            // The echo is what puts a message in alice's inbox and gives her the one unread
            // message counted below.
            server.send("bob", msg.from, false, msg.body, null);
        }

        @Override
        public void onRevoked(ImServer.Msg msg) {
        }

        @Override
        public void onReadReceipt(String reader, long time) {
        }

        @Override
        public void onKicked() {
        }
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper where callbacks land,
     * then asserts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void messagesTravelBothWaysThroughEachProvider() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The app ids match the targets below: "tim:1400000001" with BoxedInt(1400000001) and
        // "rong:wmim-test" with NamedTarget("wmim-test").
        ImServer tim = ImServer.app("tim:1400000001");
        ImServer rong = ImServer.app("rong:wmim-test");
        // Both bobs are logged in before alice, so the first message already has someone to echo
        // it.
        Bob timBob = new Bob(tim);
        Bob rongBob = new Bob(rong);

        SparseArray<Channel> channels = new SparseArray<>();
        channels.put(1, new RongIMWrapper());
        channels.put(2, new TimIMWrapper());
        // Key 1 is RongCloud and key 2 Tencent; 2 makes Tencent current, so sends go there until
        // setCurrentChannelType(1).
        WMIMManager.getInstance().initWithChannelsAndContext(channels, 2, context);
        SparseArray<BaseTarget> targets = new SparseArray<>();
        targets.put(1, new NamedTarget("wmim-test"));
        targets.put(2, new BoxedInt(1400000001));
        List<String> events = new CopyOnWriteArrayList<>();
        assertTrue(WMIMManager.getInstance().initialize(context, targets, new ConnectionListener() {
            public void onConnecting() {
            }

            public void onConnectSuccess() {
                events.add("connected");
            }

            public void onConnectFailed(int code, String desc) {
                events.add("failed " + code);
            }

            public void onKickedOffline() {
                events.add("kicked");
            }

            public void onUserSigExpired() {
            }
        }));

        SparseArray<AuthConfig> auth = new SparseArray<>();
        // Each provider gets a token issued by its own server for alice; configure logs in on
        // both.
        auth.put(1, new RongAuthConfig(rong.issueToken("alice")));
        auth.put(2, new ImLoginCredential("alice", tim.issueToken("alice")));
        AtomicReference<String> login = new AtomicReference<>();
        WMIMManager.getInstance().configure(auth, new LoginCallback() {
            public void onTokenIncorrect() {
                login.set("token incorrect");
            }

            public void onError(int code, String desc) {
                login.set("error " + code);
            }

            public void onSuccess() {
                login.set("ok");
            }
        });
        await(() -> login.get() != null);
        assertEquals("ok", login.get());
        assertEquals("alice", WMIMManager.getInstance().getCurrentUserId());

        List<WMMessage> inbox = new CopyOnWriteArrayList<>();
        WMIMManager.getExtraManager().setMessageCallback(new DefaultCallbackImpl() {
            public void onReceiveNewMessage(WMMessage message) {
                inbox.add(message);
            }

            public void onReceiveReadReceipt(Object receipts) {
            }

            public void onReceiveMessageRevoked(Object messages) {
            }
        });

        // Tencent: alice -> bob -> alice
        send(WMIMManager.getExtraManager().createTextMessage("hello tim"));
        await(() -> inbox.size() == 1);
        assertEquals("hello tim", ((V2TIMTextElem) timBob.received.get(0).body).getText());
        assertEquals("bob", inbox.get(0).getMessage().getSender());
        assertEquals("hello tim", inbox.get(0).getMessage().getTextElem().getText());
        // Only bob's echo counts as unread; alice's own message does not.
        assertEquals(1, (int) WMIMManagerTest.<Integer>result(cb -> WMIMManager.getMessageManager().getTotalUnreadCount(cb)));
        MessageBase conversation = result(cb -> WMIMManager.getMessageManager().getConversation("bob", 1, cb));
        // Two entries: bob's echo at index 0 and alice's message at index 1, so the newest comes
        // first.
        List<WMMessage> history = result(cb -> WMIMManager.getMessageManager().loadHistoryMessages(conversation, null, 20, cb));
        assertEquals(2, history.size());
        assertTrue(history.get(1).getMessage().isSelf());

        // RongCloud: alice -> bob -> alice
        WMIMManager.getInstance().setCurrentChannelType(1);
        send(WMIMManager.getExtraManager().createTextMessage("hello rong"));
        await(() -> inbox.size() == 2);
        assertEquals("alice", rongBob.received.get(0).from);
        assertEquals("bob", inbox.get(1).getMessage().getSender());
        assertEquals("hello rong", inbox.get(1).getMessage().getTextElem().getText());
        // Still 1, not 2: the count covers only the current channel, and the Tencent echo was
        // never marked read.
        assertEquals(1, (int) WMIMManagerTest.<Integer>result(cb -> WMIMManager.getMessageManager().getTotalUnreadCount(cb)));
        ConversationInfo page = result(cb -> WMIMManager.getMessageManager().loadConversations(0, 20, cb));
        assertEquals(1, page.conversations.size());
        MessageBase withBob = page.conversations.get(0);
        assertEquals("bob", withBob.getTitle());
        // getUnreadCount answers directly, without a callback.
        assertEquals(1, WMIMManager.getMessageManager().getUnreadCount(withBob));
        AtomicReference<String> read = new AtomicReference<>();
        WMIMManager.getMessageManager().markAsRead(withBob, new Callback2() {
            public void onSuccess() {
                read.set("ok");
            }

            public void onError(int code, String desc) {
                read.set(desc);
            }
        });
        await(() -> read.get() != null);
        // Marking the one conversation read brings the RongCloud total to 0.
        assertEquals(0, (int) WMIMManagerTest.<Integer>result(cb -> WMIMManager.getMessageManager().getTotalUnreadCount(cb)));

        // alice logs in to Tencent elsewhere: this session is kicked off
        tim.login("alice", tim.issueToken("alice"), timBob);
        await(() -> events.contains("kicked"));
    }

    @Test
    public void rongLogoutIsReportedAndEndsTheConnection() throws Exception {
        ImServer rong = ImServer.app("rong:wmim-logout");
        RongIMWrapper channel = new RongIMWrapper();
        assertTrue(channel.init(ApplicationProvider.getApplicationContext(), new NamedTarget("wmim-logout"), new ConnectionListener() {
            public void onConnecting() {
            }

            public void onConnectSuccess() {
            }

            public void onConnectFailed(int code, String desc) {
            }

            public void onKickedOffline() {
            }

            public void onUserSigExpired() {
            }
        }));
        AtomicReference<String> login = new AtomicReference<>();
        channel.login(new RongAuthConfig(rong.issueToken("carol")), outcome(login));
        // The login callback and the connected state are not taken to change together, so both are
        // awaited.
        await(() -> "ok".equals(login.get()) && channel.isConnected());

        AtomicReference<String> logout = new AtomicReference<>();
        channel.logout(outcome(logout));
        await(() -> logout.get() != null);
        assertEquals("ok", logout.get());
        // The connection may drop after the logout callback, so it is awaited on its own.
        await(() -> !channel.isConnected());
    }

    private static LoginCallback outcome(AtomicReference<String> result) {
        return new LoginCallback() {
            public void onTokenIncorrect() {
                result.set("token incorrect");
            }

            public void onError(int code, String desc) {
                result.set("error " + code);
            }

            public void onSuccess() {
                result.set("ok");
            }
        };
    }

    /**
     * Waits only for the send to succeed, not for bob's echo.
     */
    private static void send(WMMessage message) throws InterruptedException {
        AtomicReference<WMMessage> sent = new AtomicReference<>();
        WMIMManager.getExtraManager().sendMessage(1, message, "bob", "", "", new MessageCallback<WMMessage>() {
            public void onProgress(int progress) {
            }

            public void onSuccess(WMMessage m) {
                sent.set(m);
            }

            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        await(() -> sent.get() != null);
    }

    interface Call<T> {
        void run(ResultCallback<T> callback);
    }

    /**
     * Waits for onSuccess with a non-null value; a null result is treated as not yet delivered and
     * the wait times out.
     */
    private static <T> T result(Call<T> call) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        call.run(new ResultCallback<T>() {
            public void onSuccess(T t) {
                value.set(t);
            }

            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        await(() -> value.get() != null);
        return value.get();
    }
}
