/*
 * Sends a Retrofit call built by BasePresenter's createService and transformer to a loopback
 * HttpServer, which recomputes HMAC-SHA1 over the request body with the same key and replies with
 * a result envelope. The caller signs with the project's HmacUtils and Base64Utils, so a success
 * shows they agree with javax.crypto and java.util.Base64 on the same bytes. A forged header then
 * shows a non-200 resultCode reaching onFailure. tearDown clears the proxy properties and stops
 * the server after each test.
 */
package com.lorritor.support.rxintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorritor.support.rxintegration.mvp.BasePresenter;
import com.lorritor.support.rxintegration.mvp.BaseResponse;
import com.lorritor.support.rxintegration.mvp.ResponseObserver;
import com.lorritor.support.rxintegration.mvp.RxApplication;
import com.lorritor.support.rxintegration.mvp.ViewPresenter;
import com.lorritor.support.rxintegration.util.Base64Utils;
import com.lorritor.support.rxintegration.util.HmacUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * ApiClient's fixed address (203.0.113.209) is never reached: the JVM proxy setting, which OkHttp's default
 * ProxySelector reads, sends every call to a loopback server that checks the HMAC signature the caller made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RxApplication.class)
public class RxApiClientTest {
    private static final byte[] KEY = "rx-secret".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    /**
     * URIs the handler saw, in order of arrival; since the request comes in through the proxy
     * setting, each is the absolute URL the client aimed at, not only the path.
     */
    private final List<String> seen = new ArrayList<>();

    interface SignApi {
        @POST("sign/check")
        Observable<BaseResponse<String>> check(@Header("X-Sign") String sign, @Body RequestBody body);
    }

    static class SignPresenter extends BasePresenter {
        SignPresenter() { super(new ViewPresenter(null)); }

        @SuppressWarnings("unchecked")
        void check(String sign, String body, ResponseObserver<String> observer) {
            // The body is sent as text/plain from the same string that was signed, so the bytes
            // the server hashes match the bytes the caller hashed.
            createService(SignApi.class).check(sign, RequestBody.create(MediaType.parse("text/plain"), body))
                    .compose(transformer).subscribe(observer);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.stop(0);
    }

    @Test
    public void signedCallGoesThroughLoggingInterceptorToLoopback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later for http.proxyPort.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            seen.add(ex.getRequestURI().toString());
            String expected;
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(KEY, "HmacSHA1"));
                expected = java.util.Base64.getEncoder().encodeToString(mac.doFinal(body));
            } catch (Exception e) { throw new RuntimeException(e); }
            // The HTTP status is 200 either way, so a bad signature shows only as resultCode 401.
            // A good one echoes the body as data, so visit=42 comes back as the data string.
            String reply = expected.equals(ex.getRequestHeaders().getFirst("X-Sign"))
                    ? "{\"resultCode\":200,\"message\":\"ok\",\"data\":\"" + new String(body, StandardCharsets.UTF_8) + "\"}"
                    : "{\"resultCode\":401,\"message\":\"bad sign\"}";
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        String payload = "visit=42";
        String sign = Base64Utils.encodeBytesToBase64(HmacUtils.hmac(payload.getBytes(StandardCharsets.UTF_8), KEY));
        String[] data = new String[1];
        String[] failure = new String[1];
        // The observer writes into one-element arrays because an anonymous class can only capture
        // effectively final locals.
        ResponseObserver<String> observer = new ResponseObserver<String>() {
            @Override public void onData(String d) { data[0] = d; }
            @Override public void onFailure(int code, String reason) { failure[0] = code + " " + reason; }
        };
        SignPresenter presenter = new SignPresenter();
        presenter.check(sign, payload, observer);
        // Waiting for either outcome lets a failure show up as a value mismatch in the asserts
        // instead of a timeout.
        idleUntil(() -> data[0] != null || failure[0] != null);
        assertEquals("visit=42", data[0]);
        assertEquals("http://203.0.113.209:8484/sign/check", seen.get(0));
        assertFalse(ShadowLog.getLogsForTag("RESPONSE").isEmpty());

        // The same observer is reused and data[0] still holds the first reply, so this wait looks
        // only at failure[0].
        presenter.check("forged", payload, observer);
        idleUntil(() -> failure[0] != null);
        assertEquals("401 bad sign", failure[0]);
    }

    /**
     * Polls for up to 10 000 ms, idling the main looper and sleeping 20 ms per round, then asserts
     * the condition so that a timeout fails the test.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
