/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): the logged-in user's conversations on the stand-in server: get, list, draft, pin, delete, unread total; changes are announced to the listeners. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import imserver.ImServer;

/**
 * Unlike the real V2TIM SDK, which syncs conversations with Tencent's IM cloud, every call here
 * reads or changes the in-process ImServer and answers through V2TIMManager.ok or fail, with
 * listener events queued by V2TIMManager.post.
 */
public class V2TIMConversationManager {
    private final V2TIMManager sdk;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** the last listener added, as the real SDK keeps it */
    private V2TIMConversationListener mV2TIMConversationListener;
    private final Set<String> announced = new HashSet<>();

    V2TIMConversationManager(V2TIMManager sdk) {
        this.sdk = sdk;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener == null) return;
        listeners.add(listener);
        mV2TIMConversationListener = listener;
    }

    /** Announces the (new or changed) conversation and the new unread total. */
    void changed(String target, boolean group) {
        String me = sdk.getLoginUser();
        if (me == null || listeners.isEmpty()) return;
        ImServer.Conv conv = sdk.server.conv(me, target, group, false);
        if (conv == null) return;
        V2TIMConversation c = V2TIMConversation.of(sdk.server, conv);
        long total = sdk.server.totalUnread(me);
        boolean isNew;
        synchronized (announced) {
            isNew = announced.add(me + "/" + c.getConversationID());
        }
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(c);
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener l : listeners) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    private ImServer.Conv conv(String me, String conversationID, boolean create) {
        if (conversationID == null) return null;
        if (conversationID.startsWith("c2c_")) return sdk.server.conv(me, conversationID.substring(4), false, create);
        if (conversationID.startsWith("group_")) return sdk.server.conv(me, conversationID.substring(6), true, create);
        return null;
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        ImServer.Conv conv = conv(me, conversationID, true);
        if (conv == null) V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
        else V2TIMManager.ok(callback, V2TIMConversation.of(sdk.server, conv));
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        List<ImServer.Conv> all = new ArrayList<>();
        for (ImServer.Conv c : sdk.server.convs(me)) {
            if (c.last() != null || c.draft != null || c.pinned) all.add(c);
        }
        List<V2TIMConversation> page = new ArrayList<>();
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        for (ImServer.Conv c : all.subList(from, to)) page.add(V2TIMConversation.of(sdk.server, c));
        V2TIMManager.ok(callback, new V2TIMConversationResult(to, to >= all.size(), page));
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        update(conversationID, callback, c -> {
            c.draft = draftText;
            c.draftTime = draftText == null ? 0 : System.currentTimeMillis();
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        update(conversationID, callback, c -> c.pinned = isPinned);
    }

    private void update(String conversationID, V2TIMCallback callback, java.util.function.Consumer<ImServer.Conv> change) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        ImServer.Conv conv = conv(me, conversationID, true);
        if (conv == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
            return;
        }
        synchronized (sdk.server) {
            change.accept(conv);
        }
        V2TIMManager.ok(callback);
        changed(conv.target, conv.group);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        ImServer.Conv conv = conv(me, conversationID, false);
        if (conv == null || !sdk.server.removeConv(me, conv.target, conv.group)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        V2TIMManager.ok(callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        V2TIMManager.ok(callback, (long) sdk.server.totalUnread(me));
    }
}
