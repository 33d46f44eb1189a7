package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import imserver.ImServer;

/**
 * The SaaS media server's legacy video-consult rooms (the group's "timRooms", each with its relationId, the IM target and
 * chat type, its round limit maxRound (-1: unlimited) and closeMyInputView): the rounds left (the limit less the messages the
 * user sent in the room's chat on its Tencent IM app, timSdkAppId, else the group's) and the pre-illness answers the user submitted per card message.
 */
public final class RoomRoutes {
    static void register(BackendServer b) {
        b.on("GET", "api/saas/media/im/im_round/get_round", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("left", left(b, r, room(b, r)));
            return out;
        });
        b.on("GET", "api/saas/media/im/imRelationInfo", r -> {
            JsonObject room = room(b, r), out = new JsonObject();
            out.addProperty("closeMyInputView", room.has("closeMyInputView") && room.get("closeMyInputView").getAsBoolean());
            out.addProperty("remainingRound", left(b, r, room));
            return out;
        });
        b.on("GET", "api/saas/media/im/customCard/preAskQuery", r -> {
            JsonObject room = room(b, r);
            String messageId = r.p("messageId");
            if (messageId == null || messageId.isEmpty()) throw new BackendServer.ApiError(400, "缺少消息ID");
            return room.has("preAsk") ? room.getAsJsonObject("preAsk").get(messageId) : null;
        });
        b.on("POST", "api/saas/media/im/customCard/preAskPut", r -> {
            b.needUser(r);
            JsonObject room = room(b, r, r.p("orderId"));
            String messageId = r.p("messageId");
            JsonElement items = r.body.get("supplementItemList");
            if (messageId == null || messageId.isEmpty()) throw new BackendServer.ApiError(400, "缺少消息ID");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new BackendServer.ApiError(400, "预诊信息为空");
            for (JsonElement e : items.getAsJsonArray()) {
                String value = BackendServer.str(e.getAsJsonObject(), "inputValue");
                if (value == null || value.trim().isEmpty()) throw new BackendServer.ApiError(400, "请填写完整的预诊信息");
            }
            if (!room.has("preAsk")) room.add("preAsk", new JsonObject());
            room.getAsJsonObject("preAsk").add(messageId, r.body.deepCopy());
            return new com.google.gson.JsonPrimitive(true);
        });
    }

    private static JsonObject room(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        return room(b, r, r.p("relationId"));
    }

    private static JsonObject room(BackendServer b, BackendServer.Req r, String relationId) throws BackendServer.ApiError {
        JsonElement rooms = b.needGroup(BackendServer.str(b.needUser(r), "groupId")).get("timRooms");
        for (int i = 0; rooms != null && i < rooms.getAsJsonArray().size(); i++) {
            JsonObject room = rooms.getAsJsonArray().get(i).getAsJsonObject();
            if (room.get("relationId").getAsString().equals(relationId)) return room;
        }
        throw new BackendServer.ApiError(404, "问诊不存在: " + relationId);
    }

    /** the round limit less the messages the user sent in the room's chat; -1 without a limit */
    private static int left(BackendServer b, BackendServer.Req r, JsonObject room) throws BackendServer.ApiError {
        int max = room.get("maxRound").getAsInt();
        if (max < 0) return -1;
        JsonObject user = b.needUser(r);
        String me = BackendServer.str(user, "userId");
        String appId = room.has("timSdkAppId") ? BackendServer.str(room, "timSdkAppId")
                : BackendServer.sub(BackendServer.sub(b.needGroup(BackendServer.str(user, "groupId")), "cmsSettings").getAsJsonObject(), "timSdkAppId").getAsString();
        ImServer.Conv conv = ImServer.app("tim:" + appId).conv(me, BackendServer.str(room, "targetId"), !"1".equals(BackendServer.str(room, "chatType")), false);
        int sent = 0;
        if (conv != null) {
            synchronized (ImServer.app("tim:" + appId)) {
                for (ImServer.Msg m : conv.msgs) if (me.equals(m.from) && !m.revoked) sent++;
            }
        }
        return Math.max(0, max - sent);
    }
}
