/* Stand-in backend routes of the VIP centre: the signed-in user's cards in the group's health alliances (member groups), and joining one. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class VipRoutes {
    private VipRoutes() {
    }

    static void register(BackendServer b) {
        b.on("GET", "api/ucenter/institutionalmember/usermemberinfo", r -> cards(b, r));
        b.on("POST", "api/ucenter/institutionalmember/register", r -> join(b, r));
    }

    /** One card per member group of the user's group; the member's own data where the user has joined it. */
    static JsonElement cards(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : groups(b, r)) {
            JsonObject mg = e.getAsJsonObject(), card = new JsonObject(), extend = new JsonObject();
            for (String k : new String[]{"memberGroupId", "memberGroupName", "contractUrl", "serviceOrgNames"}) extend.add(k, mg.get(k));
            card.add("extend", extend);
            JsonObject m = member(mg, user);
            if (m != null) {
                JsonObject level = level(mg, BackendServer.str(m, "levelId"));
                card.add("memberId", m.get("memberId"));
                card.add("userScore", m.get("userScore"));
                card.add("currentLevelPackageName", level.get("name"));
                card.add("levelThemeColor", level.get("themeColor"));
                card.add("textColor", level.get("textColor"));
                card.addProperty("memberHomepageUrl", BackendServer.str(mg, "homepageUrl") + "?memberId=" + BackendServer.str(m, "memberId"));
            }
            out.add(card);
        }
        return out;
    }

    /** Joins the member group at its first level, with no score yet; answers the new memberId. */
    static JsonElement join(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r);
        String id = r.p("memberGroupId");
        JsonObject mg = null;
        for (JsonElement e : groups(b, r)) if (e.getAsJsonObject().get("memberGroupId").getAsString().equals(id)) mg = e.getAsJsonObject();
        if (mg == null) throw new BackendServer.ApiError(1301, "健康联盟不存在: " + id);
        if (member(mg, user) != null) throw new BackendServer.ApiError(1302, "您已是该健康联盟会员");
        JsonObject m = new JsonObject();
        m.add("userId", user.get("userId"));
        m.addProperty("memberId", "mb-" + UUID.randomUUID());
        m.add("levelId", mg.getAsJsonArray("levels").get(0).getAsJsonObject().get("levelId"));
        m.addProperty("userScore", "0");
        if (!mg.has("members")) mg.add("members", new JsonArray());
        mg.getAsJsonArray("members").add(m);
        return new JsonPrimitive(m.get("memberId").getAsString());
    }

    private static JsonArray groups(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonArray list = b.needGroup(r).getAsJsonArray("memberGroups");
        return list == null ? new JsonArray() : list;
    }

    /** The user's membership in the member group, or null. */
    private static JsonObject member(JsonObject mg, JsonObject user) {
        JsonArray members = mg.getAsJsonArray("members");
        if (members != null) for (JsonElement e : members) if (e.getAsJsonObject().get("userId").equals(user.get("userId"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject level(JsonObject mg, String levelId) {
        for (JsonElement e : mg.getAsJsonArray("levels")) if (e.getAsJsonObject().get("levelId").getAsString().equals(levelId)) return e.getAsJsonObject();
        return new JsonObject();
    }
}
