/* Stand-in backend routes of "my attention": the signed-in user's followed doctors, hospitals and articles (my_attention/list, list/doctor) and followed departments (section/attention), from the group's attention records. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AttentionRoutes {
    /** the record type of a followed department */
    static final String SECTION = "4";

    private AttentionRoutes() {
    }

    static void register(BackendServer b) {
        b.on("GET", "api/ucenter/my_attention/list/doctor", r -> list(b, r, "1"));
        b.on("GET", "api/ucenter/my_attention/list", r -> list(b, r, r.p("type")));
        b.on("GET", "api/ucenter/section/attention", r -> sections(b, r));
    }

    /** The signed-in user's follows of one type (1 doctor, 2 hospital, 3 article, 4 department). */
    static JsonArray list(BackendServer b, BackendServer.Req r, String type) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r);
        JsonArray all = b.needGroup(r).getAsJsonArray("attentions"), out = new JsonArray();
        if (all != null) {
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("userId").equals(user.get("userId")) && a.get("type").getAsString().equals(type)) out.add(a);
            }
        }
        return out;
    }

    /** The user's followed departments; when the page component (componentId) names institutions, only theirs. */
    static JsonArray sections(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonArray mine = list(b, r, SECTION), institutions = null;
        JsonObject pages = b.needGroup(r).getAsJsonObject("pages");
        for (String pageId : pages.keySet()) {
            JsonArray components = pages.getAsJsonObject(pageId).getAsJsonArray("components");
            if (components == null) continue;
            for (JsonElement c : components) {
                JsonObject sc = c.getAsJsonObject().getAsJsonObject("sectionContent");
                if (String.valueOf(r.p("componentId")).equals(BackendServer.str(c.getAsJsonObject(), "id")) && sc != null && sc.has("institutionId"))
                    institutions = sc.getAsJsonArray("institutionId");
            }
        }
        if (institutions == null) return mine;
        JsonArray out = new JsonArray();
        for (JsonElement s : mine) if (institutions.contains(s.getAsJsonObject().get("institutionId"))) out.add(s);
        return out;
    }
}
