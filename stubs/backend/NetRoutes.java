/*
 * The backend stand-in's upload routes (part of the stand-in for the app's own backend, see BackendServer):
 * STS credentials for the OSS stand-in (ossserver.OssServer) and the multipart file upload.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ossserver.OssServer;

final class NetRoutes {
    static void register(BackendServer b) {
        b.on("GET", "contentcenter/api/oss/sts", r -> sts(b, r));
        b.on("POST", "api/ucenter/files/server/upload", r -> upload(b, r));
    }

    /** A fresh STS token for the group's OSS account (seed "oss"), valid "tokenMinutes", granted on the OSS stand-in. */
    static JsonObject sts(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject oss = BackendServer.sub(b.needGroup(r), "oss").getAsJsonObject();
        long expires = System.currentTimeMillis() + oss.get("tokenMinutes").getAsLong() * 60_000;
        String token = UUID.randomUUID().toString();
        OssServer server;
        try {
            server = OssServer.shared();
        } catch (java.io.IOException e) {
            throw new BackendServer.ApiError(500, "OSS 服务不可用");
        }
        server.grant(BackendServer.str(oss, "accessKeyId"), token, expires);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject out = new JsonObject();
        out.addProperty("accessKeyId", BackendServer.str(oss, "accessKeyId"));
        out.addProperty("accessKeySecret", BackendServer.str(oss, "accessKeySecret"));
        out.addProperty("securityToken", token);
        out.addProperty("expiration", iso.format(new Date(expires)));
        out.addProperty("bucketName", BackendServer.str(oss, "bucketName"));
        out.addProperty("ossEndPoint", server.endpoint());
        return out;
    }

    /** multipart/form-data (the client sends it without the signing headers): each file part is kept and served at {base}/static/uploads/<id>/<name>; answers the first. */
    static JsonObject upload(BackendServer b, BackendServer.Req r) throws BackendServer.ApiError {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type")));
        if (!bm.find()) throw new BackendServer.ApiError(1020, "请以 multipart/form-data 上传文件");
        String all = new String(r.raw, StandardCharsets.ISO_8859_1); // byte for byte
        JsonObject files = b.seed.has("files") ? b.seed.getAsJsonObject("files") : new JsonObject();
        b.seed.add("files", files);
        for (String part : all.split("--" + Pattern.quote(bm.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (!fn.find()) continue;
            byte[] bytes = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String id = UUID.randomUUID().toString().replace("-", ""), name = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            files.addProperty("uploads/" + id + "/" + name, Base64.getEncoder().encodeToString(bytes));
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("name", name);
            out.addProperty("size", bytes.length);
            out.addProperty("url", "{base}/static/uploads/" + id + "/" + name);
            out.addProperty("verifyCode", "{base}/static/uploads/" + id + "/" + name); // what SimpleData reads
            return out;
        }
        throw new BackendServer.ApiError(1021, "没有上传的文件");
    }
}
