package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The micro platform's conversation-list fill-up: for the IM conversations the app names (group ids and single-chat
 * target ids), their title, avatar, followed star and tags, from the group's "conversationHubs" (keyed by id).
 */
public final class ConvRoutes {

    static void register(BackendServer b) {
        b.on("POST", "dprs/team_advice_group/patient/batchFillup", r -> {
            b.needUser(r);
            JsonObject hubs = b.needGroup(r).getAsJsonObject("conversationHubs");
            JsonObject out = new JsonObject();
            out.add("groupIdWithHub", hubs(hubs, r.body.getAsJsonArray("groupIds"), "groupId"));
            out.add("targetIdWithHub", hubs(hubs, r.body.getAsJsonArray("targetIds"), "targetId"));
            return out;
        });
    }

    private static JsonArray hubs(JsonObject hubs, JsonArray ids, String idKey) {
        JsonArray list = new JsonArray();
        if (ids == null || hubs == null) return list;
        for (JsonElement id : ids) {
            JsonObject hub = hubs.getAsJsonObject(id.getAsString());
            if (hub == null) continue;
            hub = hub.deepCopy();
            hub.addProperty(idKey, id.getAsString());
            list.add(hub);
        }
        return list;
    }
}
