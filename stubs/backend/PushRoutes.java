package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The view-finder / analytics agent's server (wmagent): its on/off switch per app, the page/click/visit/event
 * logs and the page and view names the analysts save. Everything is kept under the group (areaId) it is for.
 */
public final class PushRoutes {

    static void register(BackendServer b) {
        b.on("GET", "listener/monitor/application/switch", r -> {
            if (r.p("domain") == null) throw new BackendServer.ApiError(400, "缺少应用(domain)");
            boolean closed = false;
            for (JsonElement g : b.seed.getAsJsonArray("groups"))
                if (g.getAsJsonObject().has("agent") && agent(g.getAsJsonObject()).getAsJsonArray("closedDomains").contains(new com.google.gson.JsonPrimitive(r.p("domain")))) closed = true;
            JsonObject out = new JsonObject();
            out.addProperty("isClose", closed ? 1 : 0);
            return out;
        });
        b.on("POST", "log/v1/(event|page|action|visit)", r -> {
            JsonObject entry = r.body.deepCopy();
            entry.addProperty("kind", r.m.group(1));
            entry.addProperty("uid", r.ex.getRequestHeaders().getFirst("telnerex-uid"));
            entry.addProperty("deviceid", r.ex.getRequestHeaders().getFirst("telnerex-deviceid"));
            list(b, r, "log").add(entry);
            return null;
        });
        b.on("POST", "api/monitor/(pageEvent|viewEvent)/save", r -> {
            boolean page = r.m.group(1).equals("pageEvent");
            String name = r.p(page ? "pageName" : "name");
            if (r.p("pagePath") == null || (!page && r.p("xpath") == null)) throw new BackendServer.ApiError(400, "参数异常");
            if (name == null || name.trim().isEmpty()) throw new BackendServer.ApiError(400, "名称不能为空");
            JsonArray saved = list(b, r, page ? "pages" : "views");
            for (JsonElement e : saved) {
                JsonObject o = e.getAsJsonObject();
                if (BackendServer.str(o, "pagePath").equals(r.p("pagePath")) && (page || BackendServer.str(o, "xpath").equals(r.p("xpath"))))
                    throw new BackendServer.ApiError(409, "该" + (page ? "页面" : "元素") + "已命名为 " + BackendServer.str(o, page ? "pageName" : "name"));
            }
            saved.add(r.body.deepCopy());
            return null;
        });
    }

    private static JsonObject agent(JsonObject group) {
        return group.getAsJsonObject("agent");
    }

    private static JsonArray list(BackendServer b, BackendServer.Req r, String key) throws BackendServer.ApiError {
        return agent(b.needGroup(r.p("areaId"))).getAsJsonArray(key);
    }

    /** A seeded user as the server holds it now (cid, pushDevices...): for tests. */
    public static JsonObject user(BackendServer b, String groupId, String phone) {
        return b.userByPhone(groupId, phone);
    }

    /** What the agent's server holds for a group under key (pages, views, log): for tests. */
    public static JsonArray saved(BackendServer b, String groupId, String key) {
        return agent(b.group(groupId)).getAsJsonArray(key);
    }
}
