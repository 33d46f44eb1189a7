/*
 * Runs the chat-state, cancel, restart and evaluation endpoints against a BackendServer started
 * fresh for each test. start logs in and keeps the access token, and call attaches it to every
 * request. Each response body is parsed as JSON and checked by its "code" and "data" fields rather
 * than the HTTP status. The tests cover an open consultation, an ended one that is evaluated once
 * and then restarted and cancelled, and team chat access with and without a token.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The consultation / team chat-state, cancel, restart and evaluation endpoints the chat screens call. */
public class ChatStateEndpointsTest {
    /**
     * Created in start and stopped in stop, so no state carries over between tests.
     */
    private BackendServer server;
    /**
     * Null means requests go out without the token header, which the team test uses to check the
     * unauthenticated code.
     */
    private String token;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        // Logs in with fixture credentials; the token lies at data.accessToken.
        server = new BackendServer(0).start();
        token = call("POST", "api/ucenter/users/login_of_native", "{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        // Every request carries the same authorization header and a JSON content type.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/" + path))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json;charset=utf-8");
        if (token != null) b.header("x-telnerex-token", token);
        // Requests without a body are sent with noBody, whatever the method.
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        // The body must be a JSON object even for error responses, since tests read "code" from
        // it.
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /**
     * Returns only the data part of a consultation's chat state.
     */
    private JsonObject state(String targetId) throws Exception {
        return call("GET", "dprs/consult/patient/chat_state?targetId=" + targetId, null).getAsJsonObject("data");
    }

    @Test
    public void openConsultationShowsRemainingTimeAndCannotBeCancelledOnceAccepted() throws Exception {
        JsonObject data = state("d-1001-1"), order = data.getAsJsonObject("order");
        assertEquals("王建国", data.getAsJsonObject("doctor").get("name").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("1", order.get("statusCode").getAsString());
        String deadline = order.get("deadline").getAsString();
        // The remaining time must be between 23 hours 50 minutes and 24 hours 0 minutes.
        assertTrue(deadline, deadline.matches("剩余咨询时间 (23小时5\\d|24小时0)分"));
        JsonArray digits = order.getAsJsonArray("fontColorIndexList");
        assertTrue(digits.size() >= 3);
        // Each index in fontColorIndexList must point at a digit in the deadline text.
        for (int i = 0; i < digits.size(); i++) assertTrue(Character.isDigit(deadline.charAt(digits.get(i).getAsInt())));
        assertEquals(0, data.getAsJsonArray("buttons").size());
        // Cancelling the accepted order co-1 gives 2001, and an unknown target gives 2004.
        assertEquals(2001, call("POST", "dprs/consult/patient/order/cancel", "{\"orderId\":\"co-1\"}").get("code").getAsInt());
        assertEquals(2004, call("GET", "dprs/consult/patient/chat_state?targetId=d-none", null).get("code").getAsInt());
    }

    @Test
    public void endedConsultationIsEvaluatedOnceThenRestartedAndCancelled() throws Exception {
        JsonObject ended = state("SG1001-1");
        // Status code 3 marks the consultation as ended, offering a consult-again button and an
        // end tip.
        assertEquals("3", ended.getAsJsonObject("order").get("statusCode").getAsString());
        assertEquals("再次咨询", ended.getAsJsonArray("buttons").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("本次咨询已结束", ended.getAsJsonArray("endTips").get(0).getAsString());
        // evaluation: tags must belong to the score; once only
        assertEquals(5, call("GET", "dprs/comment/v2/labels?type=2&orderId=co-2", null).getAsJsonArray("data").size());
        // Label t11 with score 5 is refused with 2009.
        assertEquals(2009, call("POST", "dprs/comment/submit", "{\"orderId\":\"co-2\",\"score\":\"5\",\"labels\":\"t11\"}").get("code").getAsInt());
        assertEquals(200, call("POST", "dprs/comment/submit", "{\"orderId\":\"co-2\",\"score\":\"5\",\"labels\":\"t51,t53\",\"content\":\"很好\"}").get("code").getAsInt());
        // A second evaluation of the same order gives 2007.
        assertEquals(2007, call("POST", "dprs/comment/submit", "{\"orderId\":\"co-2\",\"score\":\"4\"}").get("code").getAsInt());
        JsonObject comment = call("GET", "dprs/comment/detail?commentId=cm-co-2", null).getAsJsonObject("data");
        // The stored evaluation keeps the first accepted score and labels.
        assertEquals(5, comment.get("score").getAsInt());
        assertEquals("非常满意", comment.get("description").getAsString());
        assertEquals("回复及时", comment.getAsJsonArray("labels").get(1).getAsJsonObject().get("tagName").getAsString());
        // consult again: a new order waiting for the doctor, which can be cancelled
        String orderId = call("POST", "dprs/consult/patient/chat_start", "{\"orderId\":\"co-2\",\"mode\":\"1\"}").getAsJsonObject("data").get("orderId").getAsString();
        JsonObject waiting = state("SG1001-1").getAsJsonObject("order");
        assertEquals(orderId, waiting.get("orderId").getAsString());
        // Status 0 means the new order still waits for the doctor, with a remaining-to-accept
        // deadline.
        assertEquals("0", waiting.get("orderStatus").getAsString());
        assertTrue(waiting.get("deadline").getAsString().startsWith("剩余接诊时间"));
        // Starting from an order that is already waiting gives 2002.
        assertEquals(2002, call("POST", "dprs/consult/patient/chat_start", "{\"orderId\":\"" + orderId + "\"}").get("code").getAsInt());
        // Cancelling while the order still waits succeeds.
        assertEquals(200, call("POST", "dprs/consult/patient/order/cancel", "{\"orderId\":\"" + orderId + "\"}").get("code").getAsInt());
        JsonObject cancelled = state("SG1001-1");
        assertEquals("咨询已取消", cancelled.getAsJsonObject("order").get("orderStatusDesc").getAsString());
        assertTrue(cancelled.getAsJsonArray("endTips").get(0).getAsString().contains("退回"));
    }

    @Test
    public void teamChatStateFollowsMembership() throws Exception {
        JsonObject team = call("GET", "dprs/team_advice_group/patient/chat_state?groupId=TG1001-1", null).getAsJsonObject("data");
        assertEquals("心内科慢病团队", team.get("teamName").getAsString());
        assertEquals("1", team.get("status").getAsString());
        // An unknown group gives 2005.
        assertEquals(2005, call("GET", "dprs/team_advice_group/patient/chat_state?groupId=TG-none", null).get("code").getAsInt());
        // Dropping the token makes the same request return 402.
        token = null;
        assertEquals(402, call("GET", "dprs/team_advice_group/patient/chat_state?groupId=TG1001-1", null).get("code").getAsInt());
    }
}
