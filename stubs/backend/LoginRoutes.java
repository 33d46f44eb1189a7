/* Stand-in backend routes of the login/account area: carrier one-tap login, notification switches, file upload. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BackendServer b) {
        b.on("POST", "api/ucenter/users/oneLogin", r -> oneLogin(b, r));
        b.on("POST", "api/ucenter/user/app/my_info/update_notification", r -> updateNotification(b, r));
        b.on("POST", "api/ucenter/files/server/upload", r -> upload(b, r));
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

    /** The signed-in user's push switches (kept as 1/0, as sign-in hands them out). */
    static JsonElement updateNotification(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject user = b.needUser(r);
        for (String k : new String[]{"receiveSwitch", "sendBusinessSwitch", "sendInformationSwitch"}) {
            String v = r.p(k);
            if (v == null) throw new BackendServer.ApiError(1013, "缺少开关: " + k);
            user.addProperty(k, Boolean.parseBoolean(v) || "1".equals(v) ? 1 : 0);
        }
        return JsonNull.INSTANCE;
    }

    /** multipart/form-data: each file part is kept under /static/upload/<id>-<name>; answers the last one's URL. */
    static JsonElement upload(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || bi < 0) throw new BackendServer.ApiError(1014, "请以 multipart/form-data 上传文件");
        String s = "--" + type.substring(bi + 9).replace("\"", ""), text = new String(r.raw, StandardCharsets.ISO_8859_1);
        JsonObject data = null;
        for (int at = text.indexOf(s), next; at >= 0 && (next = text.indexOf(s, at + s.length())) >= 0; at = next) {
            String part = text.substring(at + s.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n"), fn = part.indexOf("filename=\"");
            if (split < 0 || fn < 0 || fn > split) continue;
            String name = part.substring(fn + 10, part.indexOf('"', fn + 10));
            String id = UUID.randomUUID().toString().substring(0, 8), path = "upload/" + id + "-" + name;
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (!b.seed.has("files")) b.seed.add("files", new JsonObject());
            b.seed.getAsJsonObject("files").addProperty(path, Base64.getEncoder().encodeToString(content));
            data = new JsonObject();
            data.addProperty("verifyCode", "{base}/static/" + path);
            data.addProperty("fileId", id);
            data.addProperty("name", name);
            data.addProperty("size", content.length);
        }
        if (data == null) throw new BackendServer.ApiError(1015, "没有收到文件");
        return data;
    }
}
