package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The backend stand-in over real HTTP, where the start-up, home and login jobs rest on it. */
public class BackendServerTest {
    /**
     * Shared by every test in the class, so state such as sent codes and failed logins carries
     * over between tests.
     */
    private static BackendServer server;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 asks for any free port; tests reach the server only through baseUrl().
        server = new BackendServer(0).start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Every call is signed for group 1001 and adds the token only when one is given. The HTTP
     * status is added as "status" beside the body's own code, so even a 404 must come back as a
     * JSON object.
     */
    private static JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/" + path))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json;charset=utf-8");
        if (token != null) b.header("x-telnerex-token", token);
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        HttpResponse<String> resp = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        JsonObject o = JsonParser.parseString(resp.body()).getAsJsonObject();
        o.addProperty("status", resp.statusCode());
        return o;
    }

    @Test
    public void environmentAndSettings() throws Exception {
        JsonObject env = JsonParser.parseString(server.environmentJson()).getAsJsonObject();
        assertEquals(server.baseUrl() + "/", env.get("httpUrl").getAsString());
        JsonObject open = call("GET", "api/setting/business_setting/group_key_setting?groupId=1001&key=appOpen", null, null);
        assertEquals(200, open.get("code").getAsInt());
        JsonObject value = open.getAsJsonObject("data").getAsJsonObject("value");
        assertEquals(1, value.get("status").getAsInt());
        assertEquals(1, value.get("disagreeEnter").getAsInt());
        // An unknown key and an unknown group each get their own code.
        assertEquals(1003, call("GET", "api/setting/business_setting/group_key_setting?groupId=1001&key=nope", null, null).get("code").getAsInt());
        assertEquals(1002, call("GET", "api/setting/business_setting/group_key_setting?groupId=9&key=appOpen", null, null).get("code").getAsInt());
        // group taken from the request signature; {base} links point at this server
        String yylb = call("GET", "api/setting/dicts/list_app_to_h5?flag=1", null, null).getAsJsonObject("data").get("YYLB").getAsString();
        assertTrue(yylb.startsWith(server.baseUrl()));
        assertEquals(404, call("GET", "api/no/such/path", null, null).get("status").getAsInt());
    }

    @Test
    public void tabsAndComponents() throws Exception {
        assertEquals(4, call("GET", "api/cms/app_menu_page/menus/1001", null, null).getAsJsonObject("data").getAsJsonArray("menus").size());
        assertEquals(106, call("GET", "api/cms/app_page/groups/1001/tab/1/-1/components", null, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("category").getAsInt());
        assertEquals(202, call("GET", "api/cms/app_page/groups/1001/tab/4/14/components", null, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("category").getAsInt());
        // Tab 9 and category 999 are not configured, and each has its own code.
        assertEquals(1005, call("GET", "api/cms/app_page/groups/1001/tab/9/-1/components", null, null).get("code").getAsInt());
        assertEquals(1006, call("GET", "api/cms/app_component_business_data/get_data/groups/1001/pages/p-home/category/999", null, null).get("code").getAsInt());
        assertEquals("org-1", call("POST", "api/cms/app_component_business_data/get_data", "{\"pageId\":\"p-home\",\"category\":201}", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orgId").getAsString());
    }

    @Test
    public void smsLoginThenUserData() throws Exception {
        // Left open on purpose: each call appends its own field and the closing brace.
        String phone = "{\"phone\":\"13800000001\"";
        assertEquals(200, call("POST", "api/ucenter/users/verify_code_app", phone + ",\"businessType\":\"1\"}", null).get("code").getAsInt());
        String code = server.lastSmsCode("1001", "13800000001");
        assertNotNull(code);
        // A code that differs from the sent one, still four digits: 0427 gives 0428, 9999 wraps to
        // 0000.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        assertEquals(8105, call("POST", "api/ucenter/users/login_of_native_v", phone + ",\"verifyCode\":\"" + wrong + "\"}", null).get("code").getAsInt());
        JsonObject user = call("POST", "api/ucenter/users/login_of_native_v", phone + ",\"verifyCode\":\"" + code + "\"}", null).getAsJsonObject("data");
        String token = user.get("accessToken").getAsString();
        assertEquals("张三", user.getAsJsonObject("userInfo").get("name").getAsString());
        assertEquals(2, call("GET", "api/cms/message/count", null, token).get("data").getAsInt());
        // The same request without a token is refused.
        assertEquals(402, call("GET", "api/cms/message/count", null, null).get("code").getAsInt());
        // reading a page of one template's messages lowers the unread count
        assertEquals(1, call("GET", "api/cms/message/list?sendType=1&templateType=1011&page=1&pageSize=20", null, token)
                .getAsJsonObject("data").getAsJsonObject("messages").getAsJsonArray("dataSet").size());
        assertEquals(1, call("GET", "api/cms/message/count", null, token).get("data").getAsInt());
        // the user's own reminders win over the page's data
        assertEquals(1, call("GET", "api/cms/app_component_business_data/get_data/groups/1001/pages/p-home/category/204", null, token)
                .getAsJsonObject("data").getAsJsonArray("reminders").size());
        assertEquals("13800000001", call("GET", "api/ucenter/user/app/my_info", null, token).getAsJsonObject("data").get("phone").getAsString());
        assertEquals("hand_network", call("GET", "api/ucenter/thirds/authorization?businessType=hand_network", null, token)
                .getAsJsonObject("data").getAsJsonObject("authParam").get("businessType").getAsString());
    }

    @Test
    public void passwordLoginStepsUpAfterFailures() throws Exception {
        String body = "{\"phone\":\"13800000001\",\"password\":\"wrongpass\"}";
        // Two wrong passwords give 8121 and the third a different code; the right password still
        // logs in after that.
        assertEquals(8121, call("POST", "api/ucenter/users/login_of_native", body, null).get("code").getAsInt());
        assertEquals(8121, call("POST", "api/ucenter/users/login_of_native", body, null).get("code").getAsInt());
        assertEquals(8122, call("POST", "api/ucenter/users/login_of_native", body, null).get("code").getAsInt());
        JsonObject ok = call("POST", "api/ucenter/users/login_of_native", body.replace("wrongpass", "Passw0rd1"), null);
        assertTrue(ok.getAsJsonObject("data").get("hasPassword").getAsBoolean());
        // forgotten password: a new one set with an SMS code replaces the old one
        call("POST", "api/ucenter/users/verify_code_app", "{\"phone\":\"13800000002\"}", null);
        String code = server.lastSmsCode("1001", "13800000002");
        // The first reset with a freshly sent code is refused; a login with that code and a second
        // send come next.
        assertEquals(8106, call("PUT", "api/ucenter/users/upwd_of_native_v", "{\"phone\":\"13800000002\",\"password\":\"NewPass22\",\"verifyCode\":\"" + code + "\"}", null).get("code").getAsInt());
        call("POST", "api/ucenter/users/login_of_native_v", "{\"phone\":\"13800000002\",\"verifyCode\":\"" + code + "\"}", null);
        call("POST", "api/ucenter/users/verify_code_app", "{\"phone\":\"13800000002\"}", null);
        // The old code with a character added is refused.
        assertEquals(8105, call("PUT", "api/ucenter/users/upwd_of_native_v", "{\"phone\":\"13800000002\",\"password\":\"NewPass22\",\"verifyCode\":\"" + code + "x\"}", null).get("code").getAsInt());
        // Read after the second send, so this is the newest code.
        String code2 = server.lastSmsCode("1001", "13800000002");
        assertEquals(200, call("PUT", "api/ucenter/users/upwd_of_native_v", "{\"phone\":\"13800000002\",\"password\":\"NewPass22\",\"verifyCode\":\"" + code2 + "\"}", null).get("code").getAsInt());
        assertEquals(200, call("POST", "api/ucenter/users/login_of_native", "{\"phone\":\"13800000002\",\"password\":\"NewPass22\"}", null).get("code").getAsInt());
    }
}
