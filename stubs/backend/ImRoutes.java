/* Stand-in for the IM back office's routes of the chat screens (imcenter on the micro platform). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ImRoutes {
    /** recalls the server was told of: "chatType/imType/msgId/operateId/targetId" */
    static final List<String> RECALLS = new CopyOnWriteArrayList<>();

    private ImRoutes() {
    }

    static void register(BackendServer b) {
        b.on("GET", "imcenter/msg/operate/recall", ImRoutes::recall);
    }

    /** TimIMWrapper.sendRevoke after the IM revoke: the server keeps the recall of one's own message. */
    static JsonElement recall(BackendServer.Req r) throws BackendServer.ApiError {
        String[] keys = {"chatType", "imType", "msgId", "operateId", "targetId"};
        StringBuilder record = new StringBuilder();
        for (String k : keys) {
            String v = r.p(k);
            if (v == null || v.isEmpty() || "null".equals(v)) throw new BackendServer.ApiError(1001, "缺少参数 " + k);
            record.append(record.length() == 0 ? "" : "/").append(v);
        }
        if (!"1".equals(r.p("chatType")) && !"2".equals(r.p("chatType"))) throw new BackendServer.ApiError(1001, "chatType 无效");
        RECALLS.add(record.toString());
        return new JsonPrimitive(true);
    }
}
