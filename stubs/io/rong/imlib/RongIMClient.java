/* Stand-in for RongCloud IMLib 2.x (not served by any registry): the client; init binds to the in-process server of the appKey (imserver.ImServer), connect resolves the token the server issued, a second connection of the same user elsewhere kicks this one off. Contents travel encoded and are rebuilt for the receiver. Callbacks arrive on the main thread. */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import imserver.ImServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), IPC_DISCONNECT(-2, "not connected"), NOT_IN_GROUP(22406, "not in group"),
        RECALL_MESSAGE(25101, "recall failed"), PARAMETER_ERROR(33003, "parameter error"),
        RC_MEDIA_EXCEPTION(34002, "media file not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        IPC_DISCONNECT(-2), RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR}

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."), CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"), UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."), CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    /** What travels through the server: the object name and the encoded content. */
    static final class Body {
        final String objectName;
        final Class<? extends MessageContent> type;
        final byte[] data;
        final MessageContent original;

        Body(String objectName, MessageContent content) {
            this.objectName = objectName;
            this.type = content.getClass();
            this.data = content.encode();
            this.original = content;
        }

        MessageContent decode() {
            try {
                // Contents are rebuilt from their encode() bytes through the type's byte[]
                // constructor, as the SDK does for registered message types; a type without that
                // constructor is handed over as the sender's own object.
                return type.getConstructor(byte[].class).newInstance((Object) data);
            } catch (Exception e) {
                return original;
            }
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener sReceiveMessageListener;
    private static OnRecallMessageListener sRecallMessageListener;
    private static ConnectionStatusListener sConnectionStatusListener;
    private static Handler main;

    private ImServer server;
    private volatile String currentUserId;

    private final ImServer.Client client = new ImServer.Client() {
        @Override
        public void onMessage(ImServer.Msg msg) {
            String me = currentUserId;
            if (me == null) return;
            Message message = view(msg, me);
            post(() -> {
                OnReceiveMessageListener l = sReceiveMessageListener;
                // left is always 0 because the server delivers each message by itself as it is
                // sent, while RongIMClient passes the number of messages still to come in the
                // batch it is delivering.
                if (l != null) l.onReceived(message, 0);
            });
        }

        @Override
        public void onRevoked(ImServer.Msg msg) {
            String me = currentUserId;
            if (me == null) return;
            Message message = view(msg, me);
            RecallNotificationMessage notice = new RecallNotificationMessage(msg.from, System.currentTimeMillis(),
                    message.getObjectName(), false, false);
            post(() -> {
                OnRecallMessageListener l = sRecallMessageListener;
                if (l != null) l.onMessageRecalled(message, notice);
            });
        }

        // Read receipts from the server are dropped here; RongIMClient reports a peer's receipt
        // through its read receipt listener, while in this class it shows only as SentStatus.READ
        // when fill rebuilds an outgoing C2C message.
        @Override
        public void onReadReceipt(String reader, long time) {
        }

        @Override
        public void onKicked() {
            currentUserId = null;
            status(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
    };

    private static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        post(() -> {
            ConnectionStatusListener l = sConnectionStatusListener;
            if (l != null) l.onChanged(status);
        });
    }

    private static <T> void ok(ResultCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    private static void fail(ResultCallback<?> cb, ErrorCode code) {
        if (cb != null) post(() -> cb.onError(code));
    }

    /**
     * Discussions and chatrooms go through the server's groups, so sending to one needs a group of
     * that id with the sender in it; RongIMClient keeps its own discussion and chatroom
     * membership, a chatroom being entered with joinChatRoom.
     */
    private static boolean isGroup(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION
                || type == Conversation.ConversationType.CHATROOM;
    }

    private Message view(ImServer.Msg m, String me) {
        Body body = (Body) m.body;
        // Discussion and chatroom messages come back as GROUP, since the server keeps only a group
        // flag; RongIMClient keeps the conversation type the message was sent with.
        Message message = Message.obtain(m.group || m.from.equals(me) ? m.to : m.from,
                m.group ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, body.decode());
        fill(message, m, me);
        return message;
    }

    private static void fill(Message message, ImServer.Msg m, String me) {
        message.setMessageId((int) m.id);
        message.setUId(m.uid);
        message.setSenderUserId(m.from);
        message.setSentTime(m.time);
        // The received time is the server's send time, not the moment this device took the message
        // as RongIMClient records it.
        message.setReceivedTime(m.time);
        message.setObjectName(((Body) m.body).objectName);
        boolean mine = m.from.equals(me);
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        if (mine) {
            message.setSentStatus(!m.group && m.isReadBy(m.to) ? Message.SentStatus.READ : Message.SentStatus.SENT);
        } else {
            message.setSentStatus(Message.SentStatus.RECEIVED);
            if (m.isReadBy(me)) message.getReceivedStatus().setRead();
        }
    }

    private List<Message> views(List<ImServer.Msg> list, String me) {
        List<Message> out = new ArrayList<>();
        for (ImServer.Msg m : list) out.add(view(m, me));
        return out;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        // The context is ignored and the app key only picks the in-process server instance;
        // RongIMClient.init sets up the SDK with the context.
        INSTANCE.server = ImServer.app("rong:" + appKey);
    }

    public static void connect(String token, ConnectCallback callback) {
        RongIMClient c = INSTANCE;
        if (c.server == null) {
            if (callback != null) post(() -> callback.onError(ConnectionErrorCode.IPC_DISCONNECT));
            return;
        }
        // The whole connection runs synchronously on the calling thread against the in-process
        // server, and only the status changes and callbacks are posted; RongIMClient connects over
        // the network in the background.
        status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId = c.server.userOfToken(token);
        if (userId == null || !c.server.login(userId, token, c.client)) {
            status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        String old = c.currentUserId;
        if (old != null && !old.equals(userId)) c.server.logout(old, c.client);
        c.currentUserId = userId;
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            post(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
            post(() -> callback.onSuccess(userId));
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        sRecallMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public void logout() {
        String me = currentUserId;
        if (me != null && server != null) server.logout(me, client);
        currentUserId = null;
        status(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** The connected user, or null after failing the callback. */
    private String me(ResultCallback<?> cb) {
        String me = currentUserId;
        if (me == null) fail(cb, ErrorCode.IPC_DISCONNECT);
        return me;
    }

    private ImServer.Conv conv(String me, Conversation.ConversationType type, String targetId, boolean create) {
        return targetId == null ? null : server.conv(me, targetId, isGroup(type), create);
    }

    // ---------------------------------------------------------------- drafts

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> cb) {
        String me = me(cb);
        if (me == null) return;
        synchronized (server) {
            ImServer.Conv conv = conv(me, type, targetId, true);
            conv.draft = content;
            conv.draftTime = content == null ? 0 : System.currentTimeMillis();
        }
        ok(cb, true);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> cb) {
        String me = me(cb);
        if (me == null) return;
        ImServer.Conv conv = conv(me, type, targetId, false);
        ok(cb, conv == null || conv.draft == null ? "" : conv.draft);
    }

    public void clearTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        String me = me(cb);
        if (me == null) return;
        synchronized (server) {
            ImServer.Conv conv = conv(me, type, targetId, false);
            if (conv != null) {
                conv.draft = null;
                conv.draftTime = 0;
            }
        }
        ok(cb, true);
    }

    // ---------------------------------------------------------------- conversations

    private Conversation conversation(ImServer.Conv c, String me) {
        Conversation conversation = new Conversation();
        synchronized (server) {
            conversation.setConversationType(c.group ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE);
            conversation.setTargetId(c.target);
            ImServer.Group g = c.group ? server.group(c.target) : null;
            conversation.setConversationTitle(g != null ? g.name : server.profile(c.target)[0]);
            if (g == null) conversation.setPortraitUrl(server.profile(c.target)[1]);
            conversation.setUnreadMessageCount(c.unread);
            ImServer.Msg last = c.last();
            if (last != null) {
                Message lastMessage = view(last, me);
                conversation.setLatestMessage(lastMessage.getContent());
                conversation.setLatestMessageId(lastMessage.getMessageId());
                conversation.setObjectName(lastMessage.getObjectName());
                conversation.setSenderUserId(last.from);
                conversation.setReceivedTime(last.time);
            }
            conversation.setSentTime(c.orderTime());
            conversation.setDraft(c.draft);
            conversation.setTop(c.pinned);
            conversation.setNotificationStatus(c.recvOpt == 0 ? Conversation.ConversationNotificationStatus.NOTIFY
                    : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        }
        return conversation;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> cb) {
        String me = me(cb);
        if (me == null) return;
        ImServer.Conv c = conv(me, type, targetId, false);
        ok(cb, c == null ? null : conversation(c, me));
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> cb, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        String me = me(cb);
        if (me == null) return;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<ImServer.Conv> all = server.convs(me);
        all.sort((a, b) -> Long.compare(b.orderTime(), a.orderTime()));
        List<Conversation> out = new ArrayList<>();
        for (ImServer.Conv c : all) {
            if (out.size() >= count) break;
            if (c.last() == null && c.draft == null) continue;
            if (timeStamp > 0 && c.orderTime() >= timeStamp) continue;
            Conversation conversation = conversation(c, me);
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) out.add(conversation);
        }
        ok(cb, out);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        String me = me(cb);
        if (me == null) return;
        ok(cb, server.removeConv(me, targetId, isGroup(type)));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> cb) {
        String me = me(cb);
        if (me == null) return;
        server.markRead(me, targetId, isGroup(type));
        ok(cb, true);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> cb) {
        String me = me(cb);
        if (me == null) return;
        ImServer.Conv c = conv(me, type, targetId, false);
        ok(cb, c == null ? 0 : c.unread);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> cb) {
        String me = me(cb);
        if (me == null) return;
        ok(cb, server.totalUnread(me));
    }

    // ---------------------------------------------------------------- messages

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> cb) {
        String me = me(cb);
        if (me == null) return;
        ImServer.Msg before = oldestMessageId > 0 ? server.message(oldestMessageId) : null;
        ok(cb, views(server.history(me, targetId, isGroup(type), before, count, false), me));
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> cb) {
        String me = me(cb);
        if (me == null) return;
        List<ImServer.Msg> out = new ArrayList<>();
        // This reads the same per-user store as getHistoryMessages rather than cloud history, so
        // messages added with insertOutgoingMessage appear here, unlike RongIMClient's remote
        // history.
        for (ImServer.Msg m : server.history(me, targetId, isGroup(type), null, Integer.MAX_VALUE, false)) {
            if (out.size() >= count) break;
            if (dateTime <= 0 || m.time < dateTime) out.add(m);
        }
        ok(cb, views(out, me));
    }

    public void getUnreadMentionedMessages(Conversation.ConversationType type, String targetId, ResultCallback<List<Message>> cb) {
        String me = me(cb);
        if (me == null) return;
        List<ImServer.Msg> mentions;
        synchronized (server) {
            ImServer.Conv c = conv(me, type, targetId, false);
            mentions = c == null ? new ArrayList<>() : new ArrayList<>(c.unreadAt);
        }
        ok(cb, views(mentions, me));
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback cb) {
        // pushContent and pushData are ignored; RongIMClient uses them for the push notification
        // to offline receivers.
        send(message, cb);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback cb) {
        MessageContent content = message.getContent();
        if (content instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) content;
            if (media.getMediaUrl() == null) media.setMediaUrl(media.getLocalPath());
        }
        send(message, cb);
        // Nothing is uploaded: the media URL falls back to the local path, and progress jumps to
        // 100 only after onSuccess has been posted, whereas RongIMClient uploads first and reports
        // rising progress before success.
        if (cb != null && message.getSentStatus() != Message.SentStatus.FAILED) post(() -> cb.onProgress(message, 100));
    }

    private void send(Message message, IRongCallback.ISendMessageCallback cb) {
        String me = currentUserId;
        if (cb != null) post(() -> cb.onAttached(message));
        ErrorCode error = null;
        ImServer.Msg stored = null;
        if (me == null) {
            error = ErrorCode.IPC_DISCONNECT;
        } else if (message.getContent() == null || message.getTargetId() == null || message.getTargetId().isEmpty()) {
            error = ErrorCode.PARAMETER_ERROR;
        } else {
            List<String> at = message.getContent().getMentionedInfo() == null ? null
                    : message.getContent().getMentionedInfo().getMentionedUserIdList();
            stored = server.send(me, message.getTargetId(), isGroup(message.getConversationType()),
                    new Body(message.getObjectName(), message.getContent()), at);
            if (stored == null) error = ErrorCode.NOT_IN_GROUP;
        }
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            ErrorCode e = error;
            if (cb != null) post(() -> cb.onError(message, e));
            return;
        }
        fill(message, stored, me);
        if (cb != null) post(() -> cb.onSuccess(message));
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> cb) {
        String me = me(cb);
        if (me == null) return;
        ImServer.Msg stored = message == null ? null : server.message(message.getMessageId());
        if (stored == null || !stored.uid.equals(message.getUId()) || !server.revoke(me, stored)) {
            fail(cb, ErrorCode.RECALL_MESSAGE);
            return;
        }
        ok(cb, new RecallNotificationMessage(me, System.currentTimeMillis(), message.getObjectName(), false, false));
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, OperationCallback cb) {
        String me = currentUserId;
        boolean done = me != null;
        for (int i = 0; done && i < messages.length; i++) {
            ImServer.Msg stored = server.message(messages[i].getMessageId());
            done = stored != null && server.deleteLocal(me, stored);
        }
        ErrorCode e = me == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR;
        if (cb != null) post(done ? cb::onSuccess : () -> cb.onError(e));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> cb) {
        String me = me(cb);
        if (me == null) return;
        if (content == null || targetId == null) {
            fail(cb, ErrorCode.PARAMETER_ERROR);
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        ImServer.Msg stored = server.insertLocal(me, targetId, isGroup(type), me, new Body(message.getObjectName(), content), sentTime);
        fill(message, stored, me);
        if (sentStatus != null) message.setSentStatus(sentStatus);
        ok(cb, message);
    }

    /** The media file is on this device already: it is checked and reported as downloaded. */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback cb) {
        MessageContent content = message.getContent();
        Uri uri = content instanceof MediaMessageContent ? ((MediaMessageContent) content).getMediaUrl() : null;
        String path = uri == null ? null : (uri.getPath() != null ? uri.getPath() : uri.toString());
        if (path == null || !new File(path).isFile()) {
            if (cb != null) post(() -> cb.onError(message, ErrorCode.RC_MEDIA_EXCEPTION));
            return;
        }
        ((MediaMessageContent) content).setLocalPath(Uri.fromFile(new File(path)));
        if (cb != null) {
            post(() -> cb.onProgress(message, 100));
            post(() -> cb.onSuccess(message));
        }
    }
}
