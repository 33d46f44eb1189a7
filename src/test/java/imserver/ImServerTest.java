/*
 * Tests an in-process IM server (ImServer) through the Tencent IM V2 client API, plus one
 * RongIMClient connection check, all under Robolectric. Client calls finish through callbacks, so
 * after each call the test runs idle() and only then asserts. Peer records what the server
 * delivers to bob, and ok() records alice's callback outcomes, both as ordered strings that the
 * asserts read by index or content. The TIM test is one long sequence: each step depends on the
 * state left by the earlier ones (login, the sent message, conversations, the group), so
 * reordering steps breaks later asserts.
 */
package imserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;

/** Read receipts, revoke, local delete, drafts, pinning, group mentions and login checks on the stand-in SDKs. */
@RunWith(RobolectricTestRunner.class)
public class ImServerTest {

    /**
     * The server-side client of the second user; each callback becomes one string, and the
     * copy-on-write list lets the test read it while callbacks append to it.
     */
    static class Peer implements ImServer.Client {
        final List<String> events = new CopyOnWriteArrayList<>();

        public void onMessage(ImServer.Msg msg) {
            // Asserts read this list by index: the first entry must be alice's message and the
            // second its revoke, so any extra delivery in between shifts them.
            events.add("msg " + msg.from);
        }

        public void onRevoked(ImServer.Msg msg) {
            events.add("revoked " + msg.id);
        }

        public void onReadReceipt(String reader, long time) {
            events.add("read " + reader);
        }

        public void onKicked() {
            events.add("kicked");
        }
    }

    /**
     * Five rounds of running queued main-looper tasks, each followed by a 5 ms sleep, give work
     * that posts further work up to five hops (about 25 ms) to finish; asserts after a longer
     * chain would see stale state.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Records success as the bare tag and failure as "tag error <code>", so one list shows both
     * outcome and order; a rejected login, for example, adds "login error 70003".
     */
    private static V2TIMCallback ok(List<String> log, String tag) {
        return new V2TIMCallback() {
            public void onSuccess() {
                log.add(tag);
            }

            public void onError(int code, String desc) {
                log.add(tag + " error " + code);
            }
        };
    }

    /**
     * Runs an asynchronous getter, pumps idle(), and returns what onSuccess stored, or null if no
     * result arrived. The AssertionError in onError fails the test only when the callback runs on
     * the test thread.
     */
    private static <T> T value(java.util.function.Consumer<V2TIMValueCallback<T>> call) throws InterruptedException {
        AtomicReference<T> out = new AtomicReference<>();
        call.accept(new V2TIMValueCallback<T>() {
            public void onSuccess(T t) {
                out.set(t);
            }

            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        idle();
        return out.get();
    }

    @Test
    public void timConversationsAndMessages() throws Exception {
        V2TIMManager sdk = V2TIMManager.getInstance();
        List<String> log = new CopyOnWriteArrayList<>();
        // The same app id, prefixed with "tim:", names the server app below, as
        // BackendServer.timLoginInfo also builds it; the kick at the end reaches this listener
        // only if both refer to the same app.
        assertTrue(sdk.initSDK(ApplicationProvider.getApplicationContext(), 1400000777, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            public void onKickedOffline() {
                log.add("kicked");
            }
        }));
        ImServer server = ImServer.app("tim:1400000777");
        Peer bob = new Peer();
        // bob signs in directly on the server with a token it issued, so his Peer records what
        // alice sends.
        assertTrue(server.login("bob", server.issueToken("bob"), bob));
        // A token the server never issued is refused; log.get(0) holds that refusal because
        // nothing has been logged before it.
        sdk.login("alice", "forged", ok(log, "login"));
        idle();
        assertEquals("login error 70003", log.get(0));
        sdk.login("alice", server.issueToken("alice"), ok(log, "login"));
        idle();
        assertEquals("alice", sdk.getLoginUser());

        List<V2TIMMessageReceipt> receipts = new CopyOnWriteArrayList<>();
        // Registered before sending, so the receipt that bob's markRead causes later is caught.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                receipts.addAll(list);
            }
        });
        AtomicReference<V2TIMMessage> sent = new AtomicReference<>();
        // A one-to-one message to bob: the receiver is bob, the group ID is null, the priority is
        // 0 and onlineUserOnly is false.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi bob"), "bob", null, 0,
                false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    public void onProgress(int progress) {
                    }

                    public void onSuccess(V2TIMMessage m) {
                        sent.set(m);
                    }

                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        idle();
        assertEquals("msg alice", bob.events.get(0));
        // The message stays unread by the peer until bob marks it read below.
        assertFalse(sent.get().isPeerRead());
        assertEquals(1, server.conv("bob", "alice", false, false).unread);
        // Marking read on bob's side must produce a receipt on alice's listener, carrying bob's
        // user id.
        server.markRead("bob", "alice", false);
        idle();
        assertEquals("bob", receipts.get(0).getUserID());

        // carol never exchanges a message here; the draft and the pin alone make her conversation
        // appear in the list.
        V2TIMManager.getConversationManager().setConversationDraft("c2c_carol", "draft", ok(log, "draft"));
        V2TIMManager.getConversationManager().pinConversation("c2c_carol", true, ok(log, "pin"));
        idle();
        V2TIMConversationResult page = value(cb -> V2TIMManager.getConversationManager().getConversationList(0, 10, cb));
        // Two conversations: the pinned one with carol comes first, then the one with bob.
        assertEquals(2, page.getConversationList().size());
        V2TIMConversation first = page.getConversationList().get(0);
        assertEquals("c2c_carol", first.getConversationID());
        assertTrue(first.isPinned());
        assertEquals("draft", first.getDraftText());
        V2TIMConversation withBob = page.getConversationList().get(1);
        assertEquals("hi bob", withBob.getLastMessage().getTextElem().getText());
        // The conversation's last message now reports the receipt that markRead produced.
        assertTrue(withBob.getLastMessage().isPeerRead());

        // Revoking reports success to alice and appears as bob's second event, carrying the same
        // message id.
        V2TIMManager.getMessageManager().revokeMessage(sent.get(), ok(log, "revoke"));
        idle();
        assertTrue(log.contains("revoke"));
        assertEquals("revoked " + sent.get().getMsgID(), bob.events.get(1));
        // Local deletion empties only alice's own history with bob; the server still returns one
        // message for bob's side.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(sent.get(), ok(log, "delete"));
        idle();
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setUserID("bob");
        option.setCount(10);
        assertEquals(0, ImServerTest.<List<V2TIMMessage>>value(cb -> V2TIMManager.getMessageManager().getHistoryMessageList(option, cb)).size());
        assertEquals(1, server.history("bob", "alice", false, null, 10, false).size());

        // Group g1 holding alice and bob.
        server.createGroup("g1", "team", "alice", "bob");
        // An @-mention of bob sent to the group: no receiver, group ID g1, and no callback.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextAtMessage("@bob", Arrays.asList("bob")),
                null, "g1", 0, false, null, null);
        idle();
        // bob's group conversation records one mention, while alice's own message counts as no
        // unread for her.
        assertEquals(1, server.conv("bob", "g1", true, false).unreadAt.size());
        assertEquals(0, server.conv("alice", "g1", true, false).unread);

        // A second server-side login as alice must kick the SDK session: the SDK listener logs
        // "kicked" and getLoginUser becomes null.
        server.login("alice", server.issueToken("alice"), new Peer());
        idle();
        assertTrue(log.contains("kicked"));
        assertNull(sdk.getLoginUser());
    }

    @Test
    public void rongRejectsUnknownToken() throws Exception {
        // The client is initialised with an app key, then connects with a token that was never
        // issued; after idle() onError must have received RC_CONN_TOKEN_INCORRECT.
        RongIMClient.init(ApplicationProvider.getApplicationContext(), "imserver-test");
        AtomicReference<RongIMClient.ConnectionErrorCode> error = new AtomicReference<>();
        RongIMClient.connect("no-such-token", new RongIMClient.ConnectCallback() {
            public void onSuccess(String userId) {
            }

            public void onError(RongIMClient.ConnectionErrorCode code) {
                error.set(code);
            }

            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        idle();
        assertEquals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT, error.get());
    }
}
