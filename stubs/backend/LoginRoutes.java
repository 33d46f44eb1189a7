/* Stand-in backend routes of the login/account area: carrier one-tap login, notification switches, token expiry
 * (the file upload is NetRoutes'). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LoginRoutes {
    private LoginRoutes() {
    }

    /** access tokens whose time ran out: the server answers them HTTP 401 (needUser), a refresh token gets new ones */
    static final Set<String> expired = ConcurrentHashMap.newKeySet();

    static void register(BackendServer b) {
        b.on("POST", "api/ucenter/users/oneLogin", r -> oneLogin(b, r));
        b.on("POST", "api/ucenter/user/app/my_info/update_notification", r -> updateNotification(b, r));
        // the same calls in the PUT / DELETE forms of the com.renvitec.net library
        b.on("PUT", "api/ucenter/user/app/my_info/update_notification", r -> updateNotification(b, r));
        b.on("DELETE", "api/ucenter/users/logout_of_native", b::logout);
        // the stand-in's clock: an access token's lifetime ends now
        b.on("POST", "stand-in/tokens/expire", r -> {
            String token = r.p("accessToken");
            if (token == null || b.sessions.remove(token) == null) throw new BackendServer.ApiError(402, "登录已失效，请重新登录");
            expired.add(token);
            return JsonNull.INSTANCE;
        });
    }

    static boolean expired(BackendServer.Req r) {
        return expired.contains(String.valueOf(r.ex.getRequestHeaders().getFirst("x-telnerex-token")));
    }

    /** The carrier's token ("CM:" + base64 of the SIM's number) names the phone; first use registers it. */
    static JsonElement oneLogin(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        String groupId = b.needGroup(r).get("groupId").getAsString(), token = r.p("token");
        if (r.p("processId") == null || r.p("processId").isEmpty()) throw new BackendServer.ApiError(8131, "缺少一键登录流水号(processId)");
        String phone;
        try {
            phone = new String(Base64.getUrlDecoder().decode(token.substring(token.indexOf(':') + 1)), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(8132, "一键登录凭证无效");
        }
        if (!phone.matches("1\\d{10}")) throw new BackendServer.ApiError(8132, "一键登录凭证无效");
        JsonObject user = b.userByPhone(groupId, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", "u-" + UUID.randomUUID());
            user.addProperty("groupId", groupId);
            user.addProperty("phone", phone);
            user.addProperty("name", phone.substring(0, 3) + "****" + phone.substring(7));
            b.seed.getAsJsonArray("users").add(user);
        }
        return b.signIn(user);
    }

    /** The signed-in user's push switches (kept as 1/0; sign-in hands them out in userInfo). */
    static JsonElement updateNotification(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r);
        for (String k : new String[]{"receiveSwitch", "sendBusinessSwitch", "sendInformationSwitch"}) {
            String v = r.p(k);
            if (v == null) throw new BackendServer.ApiError(1013, "缺少开关: " + k);
            user.addProperty(k, Boolean.parseBoolean(v) || "1".equals(v) ? 1 : 0);
        }
        return JsonNull.INSTANCE;
    }
}
