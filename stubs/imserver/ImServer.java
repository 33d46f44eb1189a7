/*
 * Stand-in for the IM clouds behind the Tencent IM (V2TIM) and RongCloud SDKs, which no registry
 * serves: one small in-process server per app key (TIM sdkAppID / Rong appKey), shared by both SDK
 * stand-ins in stubs/. It keeps accounts (user id + signature/token), sessions (a second login of the
 * same user kicks the first), groups and members, and per user conversations (C2C and group) holding
 * the stored messages, unread counts, read receipts, drafts, pinning, receive options; sending stores
 * a message and hands it to the receivers' online clients. Message bodies are the SDKs' own objects.
 */
package imserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class ImServer {

    /** What a logged-in SDK instance hears from the server. */
    public interface Client {
        void onMessage(Msg msg);

        void onRevoked(Msg msg);

        /** {@code reader} read the C2C conversation with the client's user up to {@code time}. */
        void onReadReceipt(String reader, long time);

        void onKicked();
    }

    public static final class Msg {
        public final long id;
        public final String uid;
        public final String from;
        /** user id (C2C) or group id */
        public final String to;
        public final boolean group;
        public final long seq;
        public final int random;
        public final long time;
        public final Object body;
        public final List<String> atUsers;
        public volatile boolean revoked;
        final Set<String> readBy = new LinkedHashSet<>();

        Msg(long id, String from, String to, boolean group, long seq, long time, Object body, List<String> atUsers) {
            this.id = id;
            this.uid = UUID.randomUUID().toString();
            this.from = from;
            this.to = to;
            this.group = group;
            this.seq = seq;
            this.random = (int) (Math.random() * Integer.MAX_VALUE);
            this.time = time;
            this.body = body;
            this.atUsers = atUsers == null ? new ArrayList<>() : new ArrayList<>(atUsers);
        }

        public synchronized boolean isReadBy(String userId) {
            return readBy.contains(userId);
        }
    }

    /** One user's view of a conversation. */
    public static final class Conv {
        public final String owner;
        /** the peer user id (C2C) or the group id */
        public final String target;
        public final boolean group;
        public final List<Msg> msgs = new ArrayList<>();
        public int unread;
        public String draft;
        public long draftTime;
        public boolean pinned;
        public int recvOpt;
        /** time of the last mention of the owner not yet read, with its seq */
        public final List<Msg> unreadAt = new ArrayList<>();

        Conv(String owner, String target, boolean group) {
            this.owner = owner;
            this.target = target;
            this.group = group;
        }

        public Msg last() {
            return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        }

        public long orderTime() {
            Msg last = last();
            return Math.max(last == null ? 0 : last.time, draftTime);
        }
    }

    public static final class Group {
        public final String id;
        public String name;
        public final Map<String, String> members = new LinkedHashMap<>(); // user id -> name card

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final Map<String, ImServer> APPS = new HashMap<>();

    public static synchronized ImServer app(String appKey) {
        ImServer server = APPS.get(appKey);
        if (server == null) {
            server = new ImServer();
            APPS.put(appKey, server);
        }
        return server;
    }

    private final Map<String, String> signatures = new HashMap<>(); // user id -> signature / token
    private final Map<String, Client> online = new HashMap<>();
    private final Map<String, Map<String, Conv>> convs = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Msg> byId = new HashMap<>();
    private final Map<String, Long> seqs = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private long lastTime;

    private final Map<String, String[]> profiles = new HashMap<>(); // user id -> nickname, face url

    public synchronized void setProfile(String userId, String nickname, String faceUrl) {
        String[] old = profile(userId);
        profiles.put(userId, new String[]{nickname != null ? nickname : old[0], faceUrl != null ? faceUrl : old[1]});
    }

    public synchronized String[] profile(String userId) {
        String[] p = profiles.get(userId);
        return p != null ? p : new String[]{"", ""};
    }

    /** Issues (or returns) the signature / token with which {@code userId} logs in. */
    public synchronized String issueToken(String userId) {
        String token = signatures.get(userId);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "@" + userId;
            signatures.put(userId, token);
        }
        return token;
    }

    public synchronized String userOfToken(String token) {
        for (Map.Entry<String, String> e : signatures.entrySet()) {
            if (e.getValue().equals(token)) return e.getKey();
        }
        return null;
    }

    /** @return false when the signature is not the one issued to the user */
    public boolean login(String userId, String signature, Client client) {
        Client old;
        synchronized (this) {
            if (userId == null || signature == null || !signature.equals(signatures.get(userId))) return false;
            old = online.put(userId, client);
        }
        if (old != null && old != client) old.onKicked();
        return true;
    }

    public synchronized void logout(String userId, Client client) {
        if (online.get(userId) == client) online.remove(userId);
    }

    public synchronized boolean isOnline(String userId, Client client) {
        return online.get(userId) == client;
    }

    // ---------------------------------------------------------------- groups

    public synchronized Group createGroup(String groupId, String name, String... members) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group(groupId, name);
            groups.put(groupId, group);
        }
        for (String m : members) group.members.put(m, "");
        return group;
    }

    public synchronized Group group(String groupId) {
        return groups.get(groupId);
    }

    public synchronized boolean join(String groupId, String userId) {
        Group group = groups.get(groupId);
        if (group == null) return false;
        if (!group.members.containsKey(userId)) group.members.put(userId, "");
        return true;
    }

    public synchronized boolean quit(String groupId, String userId) {
        Group group = groups.get(groupId);
        return group != null && group.members.remove(userId) != null;
    }

    public synchronized boolean setNameCard(String groupId, String userId, String nameCard) {
        Group group = groups.get(groupId);
        if (group == null || !group.members.containsKey(userId)) return false;
        group.members.put(userId, nameCard == null ? "" : nameCard);
        return true;
    }

    // ---------------------------------------------------------------- conversations

    public synchronized Conv conv(String owner, String target, boolean group, boolean create) {
        Map<String, Conv> mine = convs.get(owner);
        if (mine == null) {
            if (!create) return null;
            mine = new LinkedHashMap<>();
            convs.put(owner, mine);
        }
        String key = (group ? "group_" : "c2c_") + target;
        Conv conv = mine.get(key);
        if (conv == null && create) {
            conv = new Conv(owner, target, group);
            mine.put(key, conv);
        }
        return conv;
    }

    /** The owner's conversations, pinned first, then the most recent first. */
    public synchronized List<Conv> convs(String owner) {
        List<Conv> list = new ArrayList<>();
        Map<String, Conv> mine = convs.get(owner);
        if (mine != null) list.addAll(mine.values());
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderTime(), a.orderTime()));
        return list;
    }

    public synchronized boolean removeConv(String owner, String target, boolean group) {
        Map<String, Conv> mine = convs.get(owner);
        return mine != null && mine.remove((group ? "group_" : "c2c_") + target) != null;
    }

    public synchronized int totalUnread(String owner) {
        int total = 0;
        Map<String, Conv> mine = convs.get(owner);
        if (mine != null) for (Conv c : mine.values()) total += c.unread;
        return total;
    }

    // ---------------------------------------------------------------- messages

    private long now() {
        long t = System.currentTimeMillis();
        lastTime = t > lastTime ? t : lastTime + 1;
        return lastTime;
    }

    private Msg store(String from, String to, boolean group, Object body, List<String> atUsers, long time) {
        String seqKey = group ? "group_" + to : (from.compareTo(to) < 0 ? from + "|" + to : to + "|" + from);
        Long seq = seqs.get(seqKey);
        seq = seq == null ? 1 : seq + 1;
        seqs.put(seqKey, seq);
        Msg msg = new Msg(ids.incrementAndGet(), from, to, group, seq, time, body, atUsers);
        byId.put(msg.id, msg);
        return msg;
    }

    /**
     * Stores a message from {@code from} to a user or a group and delivers it to the receivers that are
     * online. Returns null when the group does not exist or the sender is not in it.
     */
    public Msg send(String from, String to, boolean group, Object body, List<String> atUsers) {
        List<Client> receivers = new ArrayList<>();
        Msg msg;
        synchronized (this) {
            List<String> members = new ArrayList<>();
            if (group) {
                Group g = groups.get(to);
                if (g == null || !g.members.containsKey(from)) return null;
                members.addAll(g.members.keySet());
            } else {
                members.add(from);
                members.add(to);
            }
            msg = store(from, to, group, body, atUsers, now());
            for (String member : members) {
                Conv conv = conv(member, group ? to : (member.equals(from) ? to : from), group, true);
                conv.msgs.add(msg);
                if (member.equals(from)) continue;
                conv.unread++;
                if (msg.atUsers.contains(member)) conv.unreadAt.add(msg);
                Client c = online.get(member);
                if (c != null && !receivers.contains(c)) receivers.add(c);
            }
        }
        for (Client c : receivers) c.onMessage(msg);
        return msg;
    }

    /** Stores a message in the owner's own view only (local insert). */
    public synchronized Msg insertLocal(String owner, String target, boolean group, String sender, Object body, long time) {
        Msg msg = store(sender, group ? target : (sender.equals(owner) ? target : owner), group, body, null,
                time > 0 ? time : now());
        Conv conv = conv(owner, target, group, true);
        int i = conv.msgs.size();
        while (i > 0 && conv.msgs.get(i - 1).time > msg.time) i--;
        conv.msgs.add(i, msg);
        return msg;
    }

    public synchronized Msg message(long id) {
        return byId.get(id);
    }

    /**
     * Up to {@code count} messages of the owner's conversation, newest first, older than
     * {@code before} (or the newest when null), or when {@code newer} the ones after it, oldest first.
     */
    public synchronized List<Msg> history(String owner, String target, boolean group, Msg before, int count, boolean newer) {
        List<Msg> out = new ArrayList<>();
        Conv conv = conv(owner, target, group, false);
        if (conv == null) return out;
        if (newer) {
            for (Msg m : conv.msgs) {
                if (before != null && m.seq <= before.seq) continue;
                if (out.size() >= count) break;
                out.add(m);
            }
            return out;
        }
        for (int i = conv.msgs.size() - 1; i >= 0 && out.size() < count; i--) {
            Msg m = conv.msgs.get(i);
            if (before != null && (m.time > before.time || (m.time == before.time && m.id >= before.id))) continue;
            out.add(m);
        }
        return out;
    }

    /** The owner read the conversation: unread cleared, C2C senders get a read receipt. */
    public void markRead(String owner, String target, boolean group) {
        Client peer = null;
        long time = 0;
        synchronized (this) {
            Conv conv = conv(owner, target, group, false);
            if (conv == null) return;
            conv.unread = 0;
            conv.unreadAt.clear();
            for (Msg m : conv.msgs) {
                if (m.from.equals(owner)) continue;
                synchronized (m) {
                    if (m.readBy.add(owner)) time = Math.max(time, m.time);
                }
            }
            if (!group && time > 0) peer = online.get(target);
        }
        if (peer != null) peer.onReadReceipt(owner, time);
    }

    /** Only the sender may revoke; everyone in the conversation who is online hears of it. */
    public boolean revoke(String userId, Msg msg) {
        List<Client> clients = new ArrayList<>();
        synchronized (this) {
            if (msg == null || !msg.from.equals(userId) || msg.revoked) return false;
            msg.revoked = true;
            List<String> members = new ArrayList<>();
            if (msg.group) {
                Group g = groups.get(msg.to);
                if (g != null) members.addAll(g.members.keySet());
            } else {
                members.add(msg.to);
            }
            for (String m : members) {
                Client c = online.get(m);
                if (c != null && !m.equals(userId)) clients.add(c);
            }
        }
        for (Client c : clients) c.onRevoked(msg);
        return true;
    }

    /** Removes the message from the owner's view only. */
    public synchronized boolean deleteLocal(String owner, Msg msg) {
        Conv conv = conv(owner, msg.group ? msg.to : (msg.from.equals(owner) ? msg.to : msg.from), msg.group, false);
        return conv != null && conv.msgs.remove(msg);
    }
}
