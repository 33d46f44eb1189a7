/*
 * Stand-in for the app's own HTTP backend (the four base URLs httpUrl/microUrl/saasUrl/openUrl of
 * com.telnerex.common.entities.Environment, used through com.telnerex.common.nets.HttpClient).
 * The real backend can't be had: this small server holds an organisation's data loaded from one seed
 * file and answers the calls of the app's start-up, home and login jobs from it, in the reply shape
 * that HttpInfo/HttpCallback parse ({"code":200,"message":..,"data":..}; other codes are errors).
 * All four base URLs point at the same root (no path of the code clashes between them).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String DEFAULT_SEED = "stubs/backend/seed.json";
    static final long CODE_TTL_MS = 5 * 60_000, CODE_INTERVAL_MS = 60_000;
    static final int MAX_PASSWORD_FAILS = 3;
    static final Logger LOG = Logger.getLogger("backend");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final JsonObject seed;
    final HttpServer server;
    /** one request at a time: the seed data is changed in place */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final SecureRandom random = new SecureRandom();
    /** access token → user, refresh token → user */
    final Map<String, JsonObject> sessions = new HashMap<>(), refreshTokens = new HashMap<>();
    /** "groupId/phone" → {code, sentAt}: the SMS the phone would receive */
    final Map<String, long[]> smsCodes = new HashMap<>();
    final Map<String, Integer> passwordFails = new HashMap<>();
    /** third-party authorisation tickets handed to the H5 pages → user */
    final Map<String, JsonObject> tickets = new HashMap<>();

    public BackendServer(String seedPath, int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        // an area's data may stand in its own file beside the seed, seed-<area>.json: merged into the same group
        try (java.util.stream.Stream<java.nio.file.Path> extra = Files.list(Paths.get(seedPath).toAbsolutePath().getParent())) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) extra.sorted()::iterator)
                if (f.getFileName().toString().matches("seed-.+\\.json")) merge(seed, JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Adds from's members to into; "groups" are matched by groupId and merged member by member. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("groups") || !into.has("groups")) {
                if (into.has(e.getKey()) && into.get(e.getKey()).isJsonObject() && e.getValue().isJsonObject())
                    merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
                else into.add(e.getKey(), e.getValue());
                continue;
            }
            for (JsonElement g : e.getValue().getAsJsonArray()) {
                JsonObject same = null;
                for (JsonElement old : into.getAsJsonArray("groups"))
                    if (old.getAsJsonObject().get("groupId").equals(g.getAsJsonObject().get("groupId"))) same = old.getAsJsonObject();
                if (same == null) into.getAsJsonArray("groups").add(g);
                else merge(same, g.getAsJsonObject());
            }
        }
    }

    public BackendServer(int port) throws IOException {
        this(DEFAULT_SEED, port);
    }

    public BackendServer start() {
        server.start();
        LOG.info("backend stand-in on " + baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The Environment JSON (SharedPrefs base_new_url / meta-data base_url) pointing at this server. */
    public String environmentJson() {
        JsonObject env = new JsonObject();
        env.addProperty("name", "backend stand-in " + port());
        for (String key : new String[]{"httpUrl", "microUrl", "saasUrl", "openUrl"}) env.addProperty(key, baseUrl() + "/");
        String page = baseUrl() + "/online/h5_static_page/user-privacy.html?type=";
        env.addProperty("userArgeementUrl", page + "userArgeement&groupId=");
        env.addProperty("userPrivacyUrl", page + "userPrivacy&groupId=");
        return GSON.toJson(env);
    }

    /** The Group JSON (SharedPrefs org_new_id / meta-data org_id) of a seeded organisation. */
    public String groupJson(String groupId) {
        JsonObject g = group(groupId), out = new JsonObject();
        if (g == null) return null;
        out.addProperty("groupId", str(g, "groupId"));
        out.addProperty("groupName", str(g, "groupName"));
        return GSON.toJson(out);
    }

    /** The last SMS code sent to a phone of a group (what the phone would read), or null. */
    public String lastSmsCode(String groupId, String phone) {
        long[] sms = smsCodes.get(groupId + "/" + phone);
        return sms == null ? null : String.format("%04d", sms[0]);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 1 ? args[1] : DEFAULT_SEED, args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("base_url=" + s.environmentJson());
    }

    // ---------------------------------------------------------------- request plumbing

    /** One request: method, path, query+form+JSON-body parameters, resolved group and user. */
    final class Req {
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        final JsonObject body;
        /** the request body as sent (a multipart upload's bytes) */
        final byte[] raw;
        final HttpExchange ex;
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            parseForm(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.contains("json") && !text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (type.contains("x-www-form-urlencoded")) parseForm(text);
            body = json == null ? new JsonObject() : json;
            for (Map.Entry<String, JsonElement> e : body.entrySet())
                if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }

        void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }

        String p(String name) {
            return params.get(name);
        }

        /** groupId from the parameters, else from the request signature "TELNEREX:<groupId>:<sign>". */
        String groupId() {
            String id = p("groupId");
            String auth = ex.getRequestHeaders().getFirst("authorization");
            if ((id == null || id.isEmpty()) && auth != null && auth.startsWith("TELNEREX:")) id = auth.split(":", 3)[1];
            return id;
        }

        JsonObject user() {
            String token = ex.getRequestHeaders().getFirst("x-telnerex-token");
            return token == null ? null : sessions.get(token);
        }
    }

    interface Route {
        JsonElement answer(Req r) throws ApiError;
    }

    /** An answer in the error shape: {"code":code,"message":message,"data":null}. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** path regex → method → route */
    final Map<String, Map<String, Route>> routes = new LinkedHashMap<>();

    void on(String method, String regex, Route route) {
        routes.computeIfAbsent("/?" + regex, k -> new HashMap<>()).put(method, route);
    }

    {
        on("GET", "api/setting/business_setting/group_key_setting", this::groupKeySetting);
        on("GET", "api/cms/patient/app/setting/get", r -> sub(needGroup(r), "cmsSettings"));
        on("GET", "api/cms/home_page/app/show", r -> sub(needGroup(r), "ad"));
        on("GET", "api/cms/patient_app/app_info", r -> sub(needGroup(r), "appInfo"));
        on("GET", "api/setting/dicts/list_app_to_h5", r -> sub(needGroup(r), "h5"));
        on("GET", "api/cms/app_menu_page/menus/([^/]+)", r -> sub(needGroup(r.m.group(1)), "tabMenu"));
        on("GET", "api/cms/app_page/groups/([^/]+)/tab/(-?\\d+)/(-?\\d+)/components", this::tabComponents);
        on("GET", "api/cms/app_component_business_data/get_data/groups/([^/]+)/pages/([^/]+)/category/(-?\\d+)", this::businessData);
        on("GET", "api/cms/app_component_business_data/get_data", this::businessData);
        on("POST", "api/cms/app_component_business_data/get_data", this::businessData);
        on("GET", "api/cms/message/count", this::messageCount);
        on("GET", "api/cms/message/type/list", this::messageTypes);
        on("GET", "api/cms/message/list", this::messageList);
        on("POST", "api/ucenter/users/verify_code_app", this::sendSmsCode);
        on("POST", "api/ucenter/users/login_of_native_v", this::loginByCode);
        on("POST", "api/ucenter/users/login_of_native", this::loginByPassword);
        on("GET", "api/ucenter/thirds/authorization", this::thirdAuthorization);
        on("GET", "api/ucenter/users/tokens/refresh", this::refreshToken);
        on("GET", "api/ucenter/users/logout_of_native", this::logout);
        on("PUT", "api/ucenter/users/upwd_of_native", this::changePassword);
        on("PUT", "api/ucenter/users/upwd_of_native_v", this::resetPassword);
        on("POST", "api/ucenter/cancellation/apply", this::cancelAccount);
        on("PUT", "api/ucenter/user/update_user_app_cid", this::updateCid);
        on("GET", "api/ucenter/user/app/my_info", this::myInfo);
        on("POST", "api/ucenter/user/app/my_info/update_avatar", this::updateMyInfo);
        on("PUT", "api/ucenter/users/update_phone_of_native_v", this::updatePhone);
        on("POST", "notifycenter/api/push/user/info/save", this::savePushInfo);
        on("GET", "api/ucenter/im/tencent/get_login_info", this::timLoginInfo);
        on("POST", "imcenter/user/info", this::imUserInfo);
        on("POST", "imcenter/config/common", this::imCommonConfig);
        on("POST", "imcenter/convert/accountId", this::imAccountId);
        on("GET", "dprs/consult/patient/chat_state", this::consultChatState);
        on("POST", "dprs/consult/patient/order/cancel", this::cancelConsult);
        on("POST", "dprs/consult/patient/chat_start", this::restartConsult);
        on("GET", "dprs/team_advice_group/patient/chat_state", this::teamChatState);
        on("GET", "dprs/comment/v2/labels", this::commentLabels);
        on("POST", "dprs/comment/submit", this::submitComment);
        on("GET", "dprs/comment/detail", this::commentDetail);
        // each area's routes stand in their own file of this package, <Area>Routes.register(this)
        NetRoutes.register(this);
        WebRoutes.register(this);
        PushRoutes.register(this);
        LoginRoutes.register(this);
        ImRoutes.register(this);
        VipRoutes.register(this);
        ReplyRoutes.register(this);
        RoomRoutes.register(this);
        ConvRoutes.register(this);
        ChatRoutes.register(this);
        HospitalRoutes.register(this);
        VideoRoutes.register(this);
        AttentionRoutes.register(this);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/static/")) {
                sendFile(ex, r.path.substring(8));
                return;
            }
            if (r.path.equals("/online/h5_static_page/user-privacy.html")) {
                sendAgreement(ex, r);
                return;
            }
            for (Map.Entry<String, Map<String, Route>> e : routes.entrySet()) {
                Matcher m = Pattern.compile(e.getKey()).matcher(r.path);
                if (!m.matches()) continue;
                Route route = e.getValue().get(r.method);
                if (route == null) {
                    send(ex, 405, reply(405, "不支持的请求方法 " + r.method, null));
                    return;
                }
                r.m = m;
                JsonObject out;
                try {
                    out = reply(200, "success", route.answer(r));
                } catch (ApiError err) {
                    out = reply(err.code, err.getMessage(), null);
                }
                send(ex, out.get("code").getAsInt() == 401 ? 401 : 200, out); // an expired token: HTTP 401
                return;
            }
            send(ex, 404, reply(404, "接口不存在 " + r.path, null));
        } catch (RuntimeException e) {
            LOG.warning("backend: " + e);
            send(ex, 500, reply(500, "服务器错误: " + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    void send(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] bytes = GSON.toJson(o).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        write(ex, status, "application/json;charset=utf-8", bytes);
    }

    static void write(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    void sendFile(HttpExchange ex, String name) throws IOException {
        JsonObject files = seed.getAsJsonObject("files");
        if (files == null || !files.has(name)) {
            send(ex, 404, reply(404, "文件不存在 " + name, null));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        write(ex, 200, type, Base64.getDecoder().decode(files.get(name).getAsString()));
    }

    /** The agreement / privacy H5 page of environment.userArgeementUrl / userPrivacyUrl + groupId. */
    void sendAgreement(HttpExchange ex, Req r) throws IOException {
        JsonObject g = group(r.p("groupId"));
        JsonObject texts = g == null ? null : g.getAsJsonObject("agreements");
        String type = String.valueOf(r.p("type"));
        if (texts == null || !texts.has(type)) {
            write(ex, 404, "text/html;charset=utf-8", "<html><body>协议不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + str(g, "groupName") + "</title></head><body>"
                + texts.get(type).getAsString() + "</body></html>";
        write(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- data look-ups

    JsonObject group(String groupId) {
        if (groupId == null) return null;
        for (JsonElement e : seed.getAsJsonArray("groups"))
            if (groupId.equals(str(e.getAsJsonObject(), "groupId"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject needGroup(String groupId) throws ApiError {
        if (groupId == null || groupId.isEmpty()) throw new ApiError(1001, "缺少机构ID(groupId)");
        JsonObject g = group(groupId);
        if (g == null) throw new ApiError(1002, "机构不存在: " + groupId);
        return g;
    }

    JsonObject needGroup(Req r) throws ApiError {
        return needGroup(r.groupId());
    }

    static JsonElement sub(JsonObject o, String key) throws ApiError {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) throw new ApiError(1004, "未配置: " + key);
        return e;
    }

    JsonObject needUser(Req r) throws ApiError {
        JsonObject u = r.user();
        if (u == null && LoginRoutes.expired(r)) throw new ApiError(401, "token已过期");
        if (u == null) throw new ApiError(402, "登录已失效，请重新登录");
        return u;
    }

    JsonObject userByPhone(String groupId, String phone) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (groupId.equals(str(u, "groupId")) && phone.equals(str(u, "phone"))) return u;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- CMS / settings

    /** GroupSetting of one key: {groupId,key,name,type,status,value}. */
    JsonElement groupKeySetting(Req r) throws ApiError {
        JsonObject g = needGroup(r);
        String key = r.p("key");
        JsonObject settings = g.getAsJsonObject("settings");
        if (key == null || settings == null || !settings.has(key)) throw new ApiError(1003, "配置项不存在: " + key);
        JsonObject out = settings.getAsJsonObject(key).deepCopy();
        out.addProperty("groupId", str(g, "groupId"));
        out.addProperty("key", key);
        out.addProperty("id", str(g, "groupId") + ":" + key);
        return out;
    }

    /**
     * The page components (List of ServerMenu) of the tab: by menu tabId, or by navigationBar when tabId is -1; the
     * default tabs (the organisation has no menu) by navigationBar from the group's "defaultTabPages" (bar → page id).
     */
    JsonElement tabComponents(Req r) throws ApiError {
        JsonObject g = needGroup(r.m.group(1));
        int nav = Integer.parseInt(r.m.group(2)), tabId = Integer.parseInt(r.m.group(3));
        JsonObject tabMenu = g.getAsJsonObject("tabMenu"), defaults = g.getAsJsonObject("defaultTabPages");
        for (JsonElement e : tabMenu == null ? new JsonArray() : tabMenu.getAsJsonArray("menus")) {
            JsonObject menu = e.getAsJsonObject();
            boolean hit = tabId != -1 ? menu.get("tabId").getAsInt() == tabId : menu.get("navigationBar").getAsInt() == nav;
            if (hit) return sub(page(g, menu.getAsJsonObject("pageVO").get("id").getAsString()), "components");
        }
        if (tabId == -1 && defaults != null && defaults.has(String.valueOf(nav)))
            return sub(page(g, defaults.get(String.valueOf(nav)).getAsString()), "components");
        throw new ApiError(1005, "页面不存在: tab " + nav + "/" + tabId);
    }

    JsonObject page(JsonObject g, String pageId) throws ApiError {
        JsonObject pages = g.getAsJsonObject("pages");
        if (pageId == null || pages == null || !pages.has(pageId)) throw new ApiError(1005, "页面不存在: " + pageId);
        return pages.getAsJsonObject(pageId);
    }

    /** Business data of a component category on a page: the signed-in user's own data first, else the page's. */
    JsonElement businessData(Req r) throws ApiError {
        boolean inPath = r.m.groupCount() == 3;
        JsonObject g = needGroup(inPath ? r.m.group(1) : r.groupId());
        String pageId = inPath ? r.m.group(2) : r.p("pageId"), category = inPath ? r.m.group(3) : r.p("category");
        JsonObject page = page(g, pageId), user = r.user();
        boolean onPage = false;
        for (JsonElement c : page.getAsJsonArray("components"))
            onPage |= String.valueOf(c.getAsJsonObject().get("category")).equals(category);
        if (!onPage) throw new ApiError(1006, "页面 " + pageId + " 没有组件类别 " + category);
        JsonObject own = user == null ? null : user.getAsJsonObject("businessData");
        if (own != null && own.has(category) && "202".equals(category)) // the mine card shows the user's own name and avatar
            for (String k : new String[]{"name", "avatar"}) own.getAsJsonObject(category).add(k, user.get(k));
        if (own != null && own.has(category)) return own.get(category);
        if ("202".equals(category) || "204".equals(category)) return userCard(needUser(r), category); // the user's own data
        JsonObject shared = page.getAsJsonObject("businessData");
        return shared != null && shared.has(category) ? shared.get(category) : new JsonArray();
    }

    /** The user's card (UserData, 202: complete once sex and age are known; no family or followed doctors) and reminders
     *  (ProjectData, 204), from the user's record when none are kept for it. */
    static JsonObject userCard(JsonObject user, String category) {
        JsonObject out = new JsonObject();
        if ("204".equals(category)) {
            out.add("reminders", new JsonArray()); // no reminders are kept for the user
            return out;
        }
        for (String k : new String[]{"name", "avatar"}) out.add(k, user.get(k));
        JsonElement sex = user.get("sex"), age = user.get("age");
        out.addProperty("sexName", sex == null ? null : sex.getAsInt() == 1 ? "男" : "女");
        out.addProperty("age", age == null ? 0 : age.getAsInt());
        out.addProperty("isCompleteMySelfInfo", sex != null && age != null);
        out.add("reminds", new JsonArray());
        return out;
    }

    /** Number of the signed-in user's unread messages. */
    JsonElement messageCount(Req r) throws ApiError {
        int unread = 0;
        for (JsonObject m : messages(r)) if (!m.get("read").getAsBoolean()) unread++;
        return GSON.toJsonTree(unread);
    }

    /** The signed-in user's messages, newest first. */
    List<JsonObject> messages(Req r) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = needUser(r).getAsJsonArray("messages");
        if (all != null) for (JsonElement m : all) list.add(m.getAsJsonObject());
        list.sort((a, b) -> str(b, "messageSendDate").compareTo(str(a, "messageSendDate")));
        return list;
    }

    /** NoticeList: one MessageBean per message template, with its unread count and newest message. */
    JsonElement messageTypes(Req r) throws ApiError {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject m : messages(r)) {
            JsonObject t = byType.get(str(m, "templateType"));
            if (t == null) {
                byType.put(str(m, "templateType"), t = new JsonObject());
                for (String k : new String[]{"sendType", "templateType", "templateTypeName", "content", "messageSendDate", "redirectUrl"}) t.add(k, m.get(k));
                t.add("type", m.get("templateType"));
                t.addProperty("messageCount", 0);
            }
            if (!m.get("read").getAsBoolean()) t.addProperty("messageCount", t.get("messageCount").getAsInt() + 1);
        }
        JsonObject out = new JsonObject();
        out.add("messageVOS", GSON.toJsonTree(byType.values()));
        return out;
    }

    /** MessageList: one page (1-based) of the messages of a sendType/templateType; the page's messages become read. */
    JsonElement messageList(Req r) throws ApiError {
        int page, size;
        try {
            page = Integer.parseInt(r.p("page"));
            size = Integer.parseInt(r.p("pageSize"));
        } catch (NumberFormatException e) {
            throw new ApiError(1008, "分页参数错误");
        }
        if (page < 1 || size < 1) throw new ApiError(1008, "分页参数错误");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages(r))
            if (String.valueOf(str(m, "sendType")).equals(r.p("sendType")) && String.valueOf(str(m, "templateType")).equals(r.p("templateType"))) list.add(m);
        JsonArray dataSet = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JsonObject m = list.get(i);
            m.addProperty("read", true);
            dataSet.add(m);
        }
        JsonObject messages = new JsonObject(), out = new JsonObject();
        messages.addProperty("totalPages", (list.size() + size - 1) / size);
        messages.addProperty("total", list.size());
        messages.add("dataSet", dataSet);
        out.add("messages", messages);
        return out;
    }

    // ---------------------------------------------------------------- login

    static String needPhone(Req r) throws ApiError {
        String phone = r.p("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(8101, "请输入正确的手机号");
        return phone;
    }

    /** Makes a 4-digit code for the phone and "sends" it (logs it, like the SMS gateway would deliver it). */
    JsonElement sendSmsCode(Req r) throws ApiError {
        String groupId = needGroup(r).get("groupId").getAsString(), phone = needPhone(r), key = groupId + "/" + phone;
        long now = System.currentTimeMillis();
        long[] last = smsCodes.get(key);
        if (last != null && now - last[1] < CODE_INTERVAL_MS) throw new ApiError(8103, "验证码发送过于频繁，请稍后再试");
        int code = random.nextInt(10_000);
        smsCodes.put(key, new long[]{code, now});
        LOG.info(String.format("SMS to %s (%s, %s): 验证码 %04d，5分钟内有效", phone, groupId, r.p("businessType"), code));
        return JsonNull.INSTANCE;
    }

    /** Checks (and uses up) the code last sent to the phone. */
    void useSmsCode(String groupId, String phone, String code) throws ApiError {
        long[] sms = smsCodes.get(groupId + "/" + phone);
        if (sms == null || System.currentTimeMillis() - sms[1] > CODE_TTL_MS) throw new ApiError(8104, "验证码已失效，请重新获取");
        if (!String.format("%04d", sms[0]).equals(code)) throw new ApiError(8105, "验证码错误");
        smsCodes.remove(groupId + "/" + phone);
    }

    JsonElement loginByCode(Req r) throws ApiError {
        String groupId = needGroup(r).get("groupId").getAsString(), phone = needPhone(r);
        useSmsCode(groupId, phone, r.p("verifyCode"));
        JsonObject user = userByPhone(groupId, phone);
        if (user == null) { // first SMS login registers the phone, without a password yet
            user = new JsonObject();
            user.addProperty("userId", "u-" + UUID.randomUUID());
            user.addProperty("groupId", groupId);
            user.addProperty("phone", phone);
            user.addProperty("name", phone.substring(0, 3) + "****" + phone.substring(7));
            seed.getAsJsonArray("users").add(user);
        }
        return signIn(user);
    }

    JsonElement loginByPassword(Req r) throws ApiError {
        String groupId = needGroup(r).get("groupId").getAsString(), phone = needPhone(r), key = groupId + "/" + phone;
        String password = needPassword(r.p("password"));
        JsonObject user = userByPhone(groupId, phone);
        if (user == null || !password.equals(str(user, "password"))) {
            int fails = passwordFails.merge(key, 1, Integer::sum);
            if (fails >= MAX_PASSWORD_FAILS) throw new ApiError(8122, "账号或密码错误，请完成滑块验证");
            throw new ApiError(8121, "账号或密码错误");
        }
        passwordFails.remove(key);
        return signIn(user);
    }

    static String needPassword(String password) throws ApiError {
        if (password == null || password.length() < 6 || password.length() > 20) throw new ApiError(8120, "请输入6-20位密码");
        return password;
    }

    /** Signs the user out everywhere (after a password change or cancellation). */
    void endSessions(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
        refreshTokens.values().removeIf(u -> u == user);
        tickets.values().removeIf(u -> u == user);
    }

    /** Change password (old → new) of the signed-in user; the user must sign in again. */
    JsonElement changePassword(Req r) throws ApiError {
        JsonObject user = needUser(r);
        if (!str(user, "phone").equals(r.p("phone"))) throw new ApiError(8107, "手机号与当前账号不符");
        if (str(user, "password") != null && !str(user, "password").equals(r.p("oldPassword"))) throw new ApiError(8121, "原密码错误");
        user.addProperty("password", needPassword(r.p("password")));
        endSessions(user);
        return JsonNull.INSTANCE;
    }

    /** Set a new password with an SMS code (forgotten password). */
    JsonElement resetPassword(Req r) throws ApiError {
        String groupId = needGroup(r).get("groupId").getAsString(), phone = needPhone(r), password = needPassword(r.p("password"));
        JsonObject user = userByPhone(groupId, phone);
        if (user == null) throw new ApiError(8106, "该手机号未注册");
        useSmsCode(groupId, phone, r.p("verifyCode"));
        user.addProperty("password", password);
        passwordFails.remove(groupId + "/" + phone);
        endSessions(user);
        return JsonNull.INSTANCE;
    }

    /** Cancels the signed-in user's account, confirmed by the SMS code sent to its phone. */
    JsonElement cancelAccount(Req r) throws ApiError {
        JsonObject user = needUser(r);
        if (r.p("reason") == null || r.p("reason").trim().isEmpty()) throw new ApiError(1009, "请填写注销原因");
        useSmsCode(str(user, "groupId"), str(user, "phone"), r.p("code"));
        endSessions(user);
        seed.getAsJsonArray("users").remove(user);
        return new JsonPrimitive("注销申请已提交，账号 " + str(user, "phone") + " 已注销");
    }

    /** Person: the signed-in user's profile. */
    JsonElement myInfo(Req r) throws ApiError {
        JsonObject user = needUser(r), out = new JsonObject();
        out.addProperty("id", str(user, "userId"));
        for (String k : new String[]{"name", "sex", "avatar", "avatarId", "certificateNumber", "phone"}) out.add(k, user.get(k));
        return out;
    }

    /** Updates the signed-in user's name, avatar and certificate number (the id must be the user's). */
    JsonElement updateMyInfo(Req r) throws ApiError {
        JsonObject user = needUser(r);
        if (!str(user, "userId").equals(r.p("id"))) throw new ApiError(1011, "只能修改本人信息");
        if (r.p("name") != null && r.p("name").trim().isEmpty()) throw new ApiError(1012, "姓名不能为空");
        for (String k : new String[]{"name", "avatar", "avatarId", "certificateNumber"})
            if (r.p(k) != null) user.addProperty(k, r.p(k));
        return JsonNull.INSTANCE;
    }

    /** Moves the signed-in user to a new phone, confirmed by the SMS code sent to the new phone. */
    JsonElement updatePhone(Req r) throws ApiError {
        JsonObject user = needUser(r);
        String groupId = str(user, "groupId"), phone = needPhone(r);
        if (!str(user, "phone").equals(r.p("oldPhone"))) throw new ApiError(8107, "手机号与当前账号不符");
        if (userByPhone(groupId, phone) != null) throw new ApiError(8108, "该手机号已被使用");
        useSmsCode(groupId, phone, r.p("verifyCode"));
        user.addProperty("phone", phone);
        return JsonNull.INSTANCE;
    }

    /** Push client id of the signed-in user's device. */
    JsonElement updateCid(Req r) throws ApiError {
        JsonObject user = needUser(r);
        if (r.p("cid") == null || r.p("cid").isEmpty()) throw new ApiError(1010, "缺少推送ID(cid)");
        user.addProperty("cid", r.p("cid"));
        return JsonNull.INSTANCE;
    }

    /** Push registration of the signed-in user's device, kept as sent (once). */
    JsonElement savePushInfo(Req r) throws ApiError {
        JsonObject user = needUser(r);
        if (r.body.size() == 0) throw new ApiError(1010, "缺少推送设备信息");
        if (!user.has("pushDevices")) user.add("pushDevices", new JsonArray());
        if (!user.getAsJsonArray("pushDevices").contains(r.body)) user.getAsJsonArray("pushDevices").add(r.body);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- IM back office (imcenter)

    /** The IM account (user or doctor of "imAccounts") with this id, or an error. */
    JsonObject needImAccount(String accountId) throws ApiError {
        if (accountId == null || accountId.isEmpty()) throw new ApiError(1011, "缺少IM账号(accountId)");
        for (String list : new String[]{"users", "imAccounts"}) {
            JsonArray a = seed.getAsJsonArray(list);
            for (int i = 0; a != null && i < a.size(); i++)
                if (accountId.equals(str(a.get(i).getAsJsonObject(), "userId"))) return a.get(i).getAsJsonObject();
        }
        throw new ApiError(1012, "IM账号不存在: " + accountId);
    }

    /** Tencent IM login of the signed-in user: its account id and a UserSig of the IM server of the sdkAppId (default: the group's). */
    JsonElement timLoginInfo(Req r) throws ApiError {
        JsonObject user = needUser(r), out = new JsonObject();
        String appId = r.p("sdkAppId");
        if (appId == null || appId.isEmpty() || "null".equals(appId))
            appId = sub(sub(needGroup(str(user, "groupId")), "cmsSettings").getAsJsonObject(), "timSdkAppId").getAsString();
        out.addProperty("accountId", str(user, "userId"));
        out.addProperty("userSig", imserver.ImServer.app("tim:" + appId).issueToken(str(user, "userId")));
        return out;
    }

    /** Display data of an IM account: name, avatar, type and, for a doctor, the doctor's place. */
    JsonElement imUserInfo(Req r) throws ApiError {
        needUser(r);
        JsonObject a = needImAccount(r.p("accountId")), out = new JsonObject(), avatar = new JsonObject();
        out.addProperty("name", str(a, "name"));
        out.addProperty("nickName", a.has("nickName") ? str(a, "nickName") : str(a, "name"));
        out.addProperty("type", a.has("type") ? str(a, "type") : "patient");
        avatar.addProperty("url", str(a, "avatar"));
        out.add("avatar", avatar);
        if (a.has("doctor")) out.add("doctor", a.get("doctor"));
        return out;
    }

    /** IM switches of the account's group: channel 2 (Tencent) where the group has a TIM app, tracking from pushCommonConfig. */
    JsonElement imCommonConfig(Req r) throws ApiError {
        String accountId = r.p("accountId");
        JsonObject g = accountId == null || accountId.isEmpty() ? needGroup(r) : needGroup(str(needImAccount(accountId), "groupId"));
        JsonObject push = sub(sub(g, "settings").getAsJsonObject(), "pushCommonConfig").getAsJsonObject().getAsJsonObject("value");
        JsonObject out = new JsonObject();
        out.addProperty("imSwitch", str(push, "imSwitch"));
        out.addProperty("pushChannel", g.getAsJsonObject("cmsSettings").has("timSdkAppId") ? "2" : "1");
        out.addProperty("dataTrackingSwitch", str(push, "dataTrackingSwitch"));
        return out;
    }

    /** An account id on another IM provider: the accounts are the same on both. */
    JsonElement imAccountId(Req r) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("accountId", str(needImAccount(r.p("accountId")), "userId"));
        return out;
    }

    // ---------------------------------------------------------------- consultation chats (dprs)

    /** Order deadlines: seeded as minutes from the server's start ("deadlineMinutes"), kept as epoch millis. */
    long deadline(JsonObject order) {
        if (!order.has("deadlineAt")) order.addProperty("deadlineAt", System.currentTimeMillis() + 60_000L * order.get("deadlineMinutes").getAsLong());
        return order.get("deadlineAt").getAsLong();
    }

    /** The signed-in user's newest consultation with a target (doctor's IM id, or "SG…" group), with expiry applied. */
    JsonObject consultOrder(JsonObject user, String targetId) throws ApiError {
        if (targetId == null || targetId.isEmpty()) throw new ApiError(1013, "缺少会话ID(targetId)");
        JsonObject found = null;
        JsonArray orders = seed.getAsJsonArray("consultOrders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (str(user, "userId").equals(str(o, "userId")) && targetId.equals(str(o, "targetId"))) found = o;
        }
        if (found == null) throw new ApiError(2004, "未找到咨询订单");
        String status = str(found, "orderStatus");
        if (("0".equals(status) || "1".equals(status)) && System.currentTimeMillis() > deadline(found))
            found.addProperty("orderStatus", "0".equals(status) ? "3" : "2"); // not accepted in time: cancelled and refunded; else ended
        return found;
    }

    /** Chat state of a consultation: doctor, order status bar with the remaining time, and the buttons/tips once it is over. */
    JsonElement consultChatState(Req r) throws ApiError {
        JsonObject user = needUser(r), order = consultOrder(user, r.p("targetId"));
        JsonObject doctorAccount = needImAccount(str(order, "doctorUserId"));
        JsonObject out = new JsonObject(), customer = new JsonObject(), doctor = new JsonObject(), o = new JsonObject();
        customer.addProperty("avatar", str(user, "avatar"));
        customer.add("gender", user.get("sex"));
        JsonObject place = doctorAccount.getAsJsonObject("doctor");
        for (String k : new String[]{"hospitalId", "departId", "doctorId", "employeeId"}) doctor.addProperty(k, place == null ? null : str(place, k));
        doctor.addProperty("name", str(doctorAccount, "name"));
        doctor.addProperty("avatar", str(doctorAccount, "avatar"));
        doctor.addProperty("doctorUserId", str(doctorAccount, "userId"));
        doctor.addProperty("mode", str(order, "mode"));
        doctor.addProperty("isReward", 0);
        String status = str(order, "orderStatus");
        boolean open = "0".equals(status) || "1".equals(status);
        o.addProperty("orderId", str(order, "orderId"));
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusDesc", new String[]{"待接诊", "咨询中", "咨询已结束", "咨询已取消"}[Integer.parseInt(status)]);
        o.addProperty("orderStatusToolTip", "0".equals(status) ? "医生接诊前可取消咨询，超过24小时未接诊会全额退还费用" : "");
        o.addProperty("statusCode", open ? "1" : "3");
        JsonArray digits = new JsonArray();
        if (open) {
            long left = Math.max(0, deadline(order) - System.currentTimeMillis()) / 60_000;
            String text = ("0".equals(status) ? "剩余接诊时间 " : "剩余咨询时间 ") + left / 60 + "小时" + left % 60 + "分";
            for (int i = 0; i < text.length(); i++) if (Character.isDigit(text.charAt(i))) digits.add(i);
            o.addProperty("deadline", text);
        }
        o.add("fontColorIndexList", digits);
        out.add("customer", customer);
        out.add("doctor", doctor);
        out.add("order", o);
        JsonArray buttons = new JsonArray(), tips = new JsonArray();
        if (!open) {
            JsonObject again = new JsonObject();
            again.addProperty("content", "再次咨询");
            again.addProperty("type", "2");
            again.addProperty("mode", str(order, "mode"));
            again.addProperty("parameter", "{\"doctorUserId\":\"" + str(order, "doctorUserId") + "\"}");
            buttons.add(again);
            tips.add("3".equals(status) ? "本次咨询已取消，费用将原路退回" : "本次咨询已结束");
            tips.add("如需继续咨询，请再次发起");
        }
        out.add("buttons", buttons);
        out.add("endTips", tips);
        return out;
    }

    JsonObject ownOrder(Req r) throws ApiError {
        JsonObject user = needUser(r);
        JsonArray orders = seed.getAsJsonArray("consultOrders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (str(o, "orderId").equals(r.p("orderId")) && str(user, "userId").equals(str(o, "userId")))
                return consultOrder(user, str(o, "targetId")) == o ? o : null;
        }
        throw new ApiError(2004, "未找到咨询订单");
    }

    /** Cancels a consultation the doctor has not accepted yet (the fee goes back). */
    JsonElement cancelConsult(Req r) throws ApiError {
        JsonObject order = ownOrder(r);
        if (order == null || !"0".equals(str(order, "orderStatus"))) throw new ApiError(2001, "医生已接诊或咨询已结束，不能取消");
        order.addProperty("orderStatus", "3");
        return JsonNull.INSTANCE;
    }

    /** Starts a new consultation with the same doctor after one has ended or been cancelled. */
    JsonElement restartConsult(Req r) throws ApiError {
        JsonObject order = ownOrder(r);
        if (order == null || "0".equals(str(order, "orderStatus")) || "1".equals(str(order, "orderStatus")))
            throw new ApiError(2002, "当前咨询尚未结束");
        JsonObject next = order.deepCopy();
        next.addProperty("orderId", "co-" + UUID.randomUUID());
        next.addProperty("orderStatus", "0");
        next.remove("deadlineAt");
        next.addProperty("deadlineMinutes", 24 * 60);
        seed.getAsJsonArray("consultOrders").add(next);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(next, "orderId"));
        return out;
    }

    /** A doctor team's group ("TG…"): its name and notice; status "1" (can chat) for members while the team is open. */
    JsonElement teamChatState(Req r) throws ApiError {
        JsonObject user = needUser(r);
        JsonArray teams = seed.getAsJsonArray("teamGroups");
        for (int i = 0; teams != null && i < teams.size(); i++) {
            JsonObject t = teams.get(i).getAsJsonObject();
            if (!str(t, "groupId").equals(r.p("groupId"))) continue;
            boolean member = t.getAsJsonArray("members").contains(new JsonPrimitive(str(user, "userId")));
            JsonObject out = new JsonObject();
            out.addProperty("teamName", str(t, "teamName"));
            out.addProperty("information", member ? str(t, "information") : "您已不在该团队群中，无法发送消息");
            out.addProperty("status", member && t.get("open").getAsBoolean() ? "1" : "0");
            return out;
        }
        throw new ApiError(2005, "团队群不存在: " + r.p("groupId"));
    }

    /** Evaluation labels per score (1-5): each score's hint and its tags. */
    JsonElement commentLabels(Req r) throws ApiError {
        needUser(r);
        return sub(seed, "commentLabels");
    }

    /** Evaluates an ended consultation of the signed-in user, once: score 1-5, tags of that score, optional text. */
    JsonElement submitComment(Req r) throws ApiError {
        JsonObject user = needUser(r), order = null;
        JsonArray orders = seed.getAsJsonArray("consultOrders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (str(o, "orderId").equals(r.p("orderId")) && str(user, "userId").equals(str(o, "userId"))) order = o;
        }
        if (order == null) throw new ApiError(2004, "未找到咨询订单");
        consultOrder(user, str(order, "targetId"));
        if (!"2".equals(str(order, "orderStatus"))) throw new ApiError(2006, "咨询结束后才能评价");
        if (order.has("comment")) throw new ApiError(2007, "该咨询已评价");
        int score;
        try {
            score = Integer.parseInt(r.p("score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) throw new ApiError(2008, "请给医生评分");
        JsonObject level = sub(seed, "commentLabels").getAsJsonArray().get(score - 1).getAsJsonObject(), comment = new JsonObject();
        JsonArray labels = new JsonArray();
        String codes = r.p("labels") == null ? "" : r.p("labels");
        for (String code : codes.split(",")) {
            if (code.isEmpty()) continue;
            JsonObject tag = null;
            for (JsonElement t : level.getAsJsonArray("labeList")) if (code.equals(str(t.getAsJsonObject(), "tagCode"))) tag = t.getAsJsonObject();
            if (tag == null) throw new ApiError(2009, "评价标签与评分不符: " + code);
            labels.add(tag);
        }
        comment.addProperty("commentId", "cm-" + str(order, "orderId"));
        comment.addProperty("score", score);
        comment.addProperty("description", str(level, "description"));
        comment.addProperty("content", r.p("content") == null ? "" : r.p("content"));
        comment.add("labels", labels);
        order.add("comment", comment);
        return JsonNull.INSTANCE;
    }

    /** A submitted evaluation of the signed-in user's consultation, by its id. */
    JsonElement commentDetail(Req r) throws ApiError {
        JsonObject user = needUser(r);
        JsonArray orders = seed.getAsJsonArray("consultOrders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JsonObject o = orders.get(i).getAsJsonObject(), c = o.getAsJsonObject("comment");
            if (c != null && str(c, "commentId").equals(r.p("commentId")) && str(user, "userId").equals(str(o, "userId"))) return c;
        }
        throw new ApiError(2010, "评价不存在");
    }

    /** Opens a session: the User the app stores (tokens, profile, userInfo, switches). */
    JsonObject signIn(JsonObject user) {
        String access = token(), refresh = token();
        sessions.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject g = group(str(user, "groupId")), out = new JsonObject(), info = new JsonObject();
        for (String k : new String[]{"userId", "phone", "name", "avatar"}) {
            out.addProperty(k, str(user, k));
            info.addProperty(k, str(user, k));
        }
        info.add("sex", user.get("sex"));
        info.add("age", user.get("age"));
        out.addProperty("groupName", str(g, "groupName"));
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        out.addProperty("hasPassword", str(user, "password") != null);
        for (String k : new String[]{"receiveSwitch", "sendBusinessSwitch", "sendInformationSwitch"})
            info.addProperty(k, !user.has(k) || user.get(k).getAsInt() == 1);
        out.add("userInfo", info);
        return out;
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Authorisation the H5 pages get for the signed-in user (authParam is appended to their URLs). */
    JsonElement thirdAuthorization(Req r) throws ApiError {
        JsonObject user = needUser(r), param = new JsonObject(), out = new JsonObject();
        String businessType = r.p("businessType");
        if (businessType == null || businessType.isEmpty()) throw new ApiError(1007, "缺少业务类型(businessType)");
        String ticket = token();
        tickets.put(ticket, user);
        param.addProperty("businessType", businessType);
        param.addProperty("groupId", str(user, "groupId"));
        param.addProperty("userId", str(user, "userId"));
        param.addProperty("ticket", ticket);
        param.addProperty("sign", md5(businessType + str(user, "userId") + ticket));
        out.add("authParam", param);
        return out;
    }

    /** New tokens for a refresh token (or for the session of the request's token); the old ones stop working. */
    JsonElement refreshToken(Req r) throws ApiError {
        String refresh = r.p("refreshToken");
        JsonObject user = refresh != null ? refreshTokens.remove(refresh) : r.user();
        if (user == null) throw new ApiError(402, "登录已失效，请重新登录");
        endSessions(user);
        return signIn(user);
    }

    JsonElement logout(Req r) throws ApiError {
        JsonObject user = refreshTokens.remove(String.valueOf(r.p("refreshToken")));
        if (user == null) user = needUser(r);
        endSessions(user);
        return JsonNull.INSTANCE;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
