/* Stand-in backend routes of the hospital card: the hospitals (organisation components) of a page, and the signed-in user's choice of one. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class HospitalRoutes {
    private HospitalRoutes() {
    }

    static void register(BackendServer b) {
        b.on("GET", "api/cms/org/app_page/group/([^/]+)/([^/]+)/orgsPage/components", r -> orgs(b, b.needGroup(r.m.group(1)), r.m.group(2)));
        b.on("PUT", "api/ucenter/user/select_org/select", r -> select(b, r));
    }

    /** The page's hospitals, one component each: its organisation and its functions. */
    static JsonArray orgs(BackendServer b, JsonObject group, String pageId) throws BackendServer.ApiError {
        JsonArray orgs = b.page(group, pageId).getAsJsonArray("orgs");
        return orgs == null ? new JsonArray() : orgs;
    }

    /** Records the signed-in user's hospital; it must be one of the group's pages' hospitals. */
    static JsonElement select(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r), group = b.needGroup(r);
        String orgId = r.p("orgId");
        for (String pageId : group.getAsJsonObject("pages").keySet()) {
            for (JsonElement o : orgs(b, group, pageId)) {
                if (o.getAsJsonObject().get("orgId").getAsString().equals(orgId)) {
                    user.addProperty("selectedOrgId", orgId);
                    return new JsonPrimitive(orgId);
                }
            }
        }
        throw new BackendServer.ApiError(1401, "机构不存在: " + orgId);
    }
}
