/*
 * The H5 container's calls on the backend stand-in (see BackendServer): the share record of a page shared from
 * the app, the open platform's authorisation of third-party H5 apps (reached through the openUrl proxy
 * api/proxy/oauth), the chat behind a consultation order, and the video room of a video consultation.
 * Data: seed-web.json (group "shareAppId", "openClients", "orderTargets", "videoOrders").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class WebRoutes {

    private static final String OAUTH = "(?:api/proxy/oauth/)?oc/oauthcenter/";

    static void register(BackendServer b) {
        Map<String, JsonObject> records = new HashMap<>();
        /** authorisation code → {clientId, userId} */
        Map<String, String[]> codes = new HashMap<>();

        b.on("POST", "api/saas/product/recommend_record/add", r -> {
            JsonObject user = b.needUser(r), group = b.needGroup(BackendServer.str(user, "groupId"));
            String way = r.p("way");
            if (!"1".equals(way) && !"2".equals(way)) throw new BackendServer.ApiError(1101, "分享方式不正确");
            JsonObject record = new JsonObject(), out = new JsonObject();
            record.addProperty("recordId", UUID.randomUUID().toString().replace("-", ""));
            record.addProperty("appId", BackendServer.str(group, "shareAppId"));
            record.addProperty("userId", BackendServer.str(user, "userId"));
            for (String k : new String[]{"objType", "objId", "handOrgId", "way"}) record.addProperty(k, r.p(k));
            record.addProperty("status", "0");
            records.put(BackendServer.str(record, "recordId"), record);
            out.addProperty("recordId", BackendServer.str(record, "recordId"));
            out.addProperty("appId", BackendServer.str(record, "appId"));
            return out;
        });
        b.on("PUT", "api/saas/product/recommend_record/update", r -> {
            JsonObject record = records.get(r.p("id"));
            if (record == null) throw new BackendServer.ApiError(1102, "分享记录不存在");
            record.addProperty("status", r.p("status"));
            return record;
        });
        b.on("GET", OAUTH + "client/info", r -> client(b, r, "client_id"));
        b.on("GET", OAUTH + "oauth/authorize", r -> {
            JsonObject user = b.needUser(r), client = client(b, r, "client_id");
            if (!"code".equals(r.p("response_type"))) throw new BackendServer.ApiError(1203, "不支持的授权类型: " + r.p("response_type"));
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            codes.put(code, new String[]{BackendServer.str(client, "clientId"), BackendServer.str(user, "userId")});
            JsonObject out = new JsonObject();
            out.addProperty("code", code);
            out.addProperty("redirectUri", BackendServer.str(client, "redirectUri") + "?code=" + code);
            return out;
        });
        b.on("GET", OAUTH + "user/openid", r -> {
            String[] grant = codes.remove(String.valueOf(r.p("code")));
            if (grant == null) throw new BackendServer.ApiError(1204, "授权码无效或已使用");
            return openId(grant[0], grant[1]);
        });
        b.on("GET", OAUTH + "login", r -> {
            JsonObject client = client(b, r, "clientId");
            String userId = r.p("username");
            if (userId == null || "-1".equals(userId)) throw new BackendServer.ApiError(402, "用户未登录");
            return openId(BackendServer.str(client, "clientId"), userId);
        });

        b.on("GET", "dprs/order/target/oc", r -> {
            JsonElement orders = b.needGroup(BackendServer.str(b.needUser(r), "groupId")).get("orderTargets");
            String orderNo = r.p("orderMainNo");
            if (orders == null || orderNo == null || !orders.getAsJsonObject().has(orderNo))
                throw new BackendServer.ApiError(1301, "订单不存在: " + orderNo);
            return orders.getAsJsonObject().get(orderNo);
        });

        b.on("POST", "api/ucenter/im/rooms/create_room", r -> {
            JsonElement orders = b.needGroup(BackendServer.str(b.needUser(r), "groupId")).get("videoOrders");
            String orderId = r.p("orderId");
            if (orders == null || orderId == null || !orders.getAsJsonObject().has(orderId))
                throw new BackendServer.ApiError(1302, "视频问诊订单不存在: " + orderId);
            JsonObject room = orders.getAsJsonObject().getAsJsonObject(orderId).deepCopy();
            room.addProperty("roomID", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 90000000) + 10000000));
            room.addProperty("userID", r.p("userID"));
            room.addProperty("roomInfo", r.p("roomInfo"));
            return room;
        });
    }

    private static JsonObject client(BackendServer b, BackendServer.Req r, String param) throws BackendServer.ApiError {
        String clientId = r.p(param);
        if (clientId == null || clientId.isEmpty()) throw new BackendServer.ApiError(1201, "缺少应用ID(client_id)");
        for (JsonElement g : b.seed.getAsJsonArray("groups")) {
            JsonElement clients = g.getAsJsonObject().get("openClients");
            if (clients == null) continue;
            for (JsonElement c : clients.getAsJsonArray())
                if (clientId.equals(BackendServer.str(c.getAsJsonObject(), "clientId"))) return c.getAsJsonObject();
        }
        throw new BackendServer.ApiError(1202, "应用不存在: " + clientId);
    }

    /** The user's open id for a client: the same for the same pair, different between clients. */
    private static JsonObject openId(String clientId, String userId) {
        JsonObject out = new JsonObject();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((clientId + "/" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("o_");
            for (int i = 0; i < 12; i++) sb.append(String.format("%02x", hash[i]));
            out.addProperty("openId", sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
