package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The IM center's do-not-disturb setting of a conversation (the chat screens bring it into the IM SDK when a group chat
 * opens): true when the group's "imNoticeOff" lists the conversation under the asking IM user. The chat tools offered in the
 * chat's input panel.
 */
final class ChatRoutes {

    static void register(BackendServer b) {
        b.on("POST", "imcenter/msg/operate/notice/query", r -> {
            b.needUser(r);
            JsonObject off = b.needGroup(r).getAsJsonObject("imNoticeOff");
            JsonArray ids = off == null ? null : off.getAsJsonArray(BackendServer.str(r.body, "imUserId"));
            return new JsonPrimitive(ids != null && ids.contains(r.body.get("targetId")));
        });
        // the chat tools of the input's "more" panel: the signed-in user's group's "chatTools"
        b.on("GET", "dprs/chat_tool/patient/query", r -> {
            JsonArray tools = b.needGroup(BackendServer.str(b.needUser(r), "groupId")).getAsJsonArray("chatTools");
            JsonObject out = new JsonObject();
            out.add("tools", tools == null ? new JsonArray() : tools);
            return out;
        });
    }
}
