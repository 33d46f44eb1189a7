package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The IM center's do-not-disturb setting of a conversation (the chat screens bring it into the IM SDK when a group chat
 * opens): true when the group's "imNoticeOff" lists the conversation under the asking IM user.
 */
final class ChatRoutes {

    static void register(BackendServer b) {
        b.on("POST", "imcenter/msg/operate/notice/query", r -> {
            b.needUser(r);
            JsonObject off = b.needGroup(r).getAsJsonObject("imNoticeOff");
            JsonArray ids = off == null ? null : off.getAsJsonArray(BackendServer.str(r.body, "imUserId"));
            return new JsonPrimitive(ids != null && ids.contains(r.body.get("targetId")));
        });
    }
}
