package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The SaaS product server's quick-reply phrases: each logged-in user's own list (kept in the group under
 * "quickReplies", each entry with its userId), paged, added, edited and deleted; at most 300 characters.
 */
public final class ReplyRoutes {
    private static final int MAX_LENGTH = 300;

    static void register(BackendServer b) {
        b.on("GET", "api/saas/product/quick_reply/reply_list", r -> {
            String uid = uid(b, r);
            int page = Math.max(1, num(r.p("pageNum"), 1)), size = Math.max(1, num(r.p("pageSize"), 20));
            JsonArray mine = new JsonArray();
            for (JsonElement e : replies(b, r)) if (uid.equals(BackendServer.str(e.getAsJsonObject(), "userId"))) mine.add(e);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
            JsonObject out = new JsonObject();
            out.addProperty("total", mine.size());
            out.add("list", list);
            return out;
        });
        b.on("POST", "api/saas/product/quick_reply/add", r -> {
            String uid = uid(b, r), content = content(r);
            JsonArray all = replies(b, r);
            long next = 1;
            for (JsonElement e : all) next = Math.max(next, num(BackendServer.str(e.getAsJsonObject(), "id"), 0) + 1);
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(next));
            reply.addProperty("userId", uid);
            reply.addProperty("content", content);
            reply.addProperty("useType", 0);
            long now = System.currentTimeMillis();
            reply.addProperty("createTime", now);
            reply.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            all.add(reply);
            return reply;
        });
        b.on("PUT", "api/saas/product/quick_reply/edit", r -> {
            String content = content(r);
            find(b, r, r.p("id")).addProperty("content", content);
            return null;
        });
        b.on("GET", "api/saas/product/quick_reply/delete/([^/?]+)", r -> {
            replies(b, r).remove(find(b, r, r.m.group(1)));
            return null;
        });
    }

    private static String uid(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        return BackendServer.str(b.needUser(r), "userId");
    }

    private static JsonArray replies(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        String groupId = r.groupId() == null || r.groupId().isEmpty() ? BackendServer.str(b.needUser(r), "groupId") : r.groupId();
        JsonObject group = b.needGroup(groupId);
        if (!group.has("quickReplies")) group.add("quickReplies", new JsonArray());
        return group.getAsJsonArray("quickReplies");
    }

    private static String content(BackendServer.Req r) throws BackendServer.ApiError {
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) throw new BackendServer.ApiError(400, "回复内容不能为空");
        if (content.codePointCount(0, content.length()) > MAX_LENGTH) throw new BackendServer.ApiError(400, "回复内容不能超过" + MAX_LENGTH + "字");
        return content;
    }

    private static JsonObject find(BackendServer b, BackendServer.Req r, String id) throws BackendServer.ApiError {
        String uid = uid(b, r);
        for (JsonElement e : replies(b, r)) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(id).equals(BackendServer.str(o, "id")) && uid.equals(BackendServer.str(o, "userId"))) return o;
        }
        throw new BackendServer.ApiError(404, "快捷回复不存在");
    }

    private static long num(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int num(String s, int fallback) {
        return (int) num(s, (long) fallback);
    }
}
