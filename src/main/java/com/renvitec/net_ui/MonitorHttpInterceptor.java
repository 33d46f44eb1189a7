/*
 * Builds one HttpInformation per call from the request, lets the call proceed, adds the response
 * details and inserts the record into the monitor database before returning. A failed call is
 * recorded with its error and then rethrown, so the caller sees the same exception. The response
 * body is only peeked, so the caller can still read all of it.
 */
package com.renvitec.net_ui;

import com.renvitec.net_ui.db.HttpInformation;
import com.renvitec.net_ui.db.MonitorHttpInformationDatabase;

import android.content.Context;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Records each call of the client it is added to in the monitor's database, with its storeName from the netStoreName header. */
public final class MonitorHttpInterceptor implements Interceptor {
    private final Context context;

    public MonitorHttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpInformation info = new HttpInformation();
        info.setRequestDate(System.currentTimeMillis());
        info.setUrl(request.url().toString());
        info.setHost(request.url().host());
        // HttpUrl.port gives the scheme's default port when the url names none, such as 443 for
        // https.
        info.setPort(String.valueOf(request.url().port()));
        info.setPath(request.url().encodedPath());
        info.setScheme(request.url().scheme());
        info.setMethod(request.method());
        info.parseRequestHeaders(request.headers());
        String storeName = request.header("netStoreName");
        // The header value is URL-decoded as UTF-8; without the header, storeName is an empty
        // string.
        info.setStoreName(storeName == null ? "" : URLDecoder.decode(storeName, "utf-8"));
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            info.setRequestContentType(type == null ? "" : type.toString());
            info.setRequestContentLength(body.contentLength());
            Buffer buffer = new Buffer();
            // writeTo copies the whole request body into memory, and it is stored as UTF-8 text.
            body.writeTo(buffer);
            info.setRequestBody(buffer.readUtf8());
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            info.setError(e.toString());
            info.setResponseDate(System.currentTimeMillis());
            MonitorHttpInformationDatabase.getInstance(context).monitorHttpDao().insert(info);
            // The partial record still gets a response time and is saved before the exception goes
            // on.
            throw e;
        }
        info.setResponseDate(System.currentTimeMillis());
        info.setProtocol(response.protocol().toString());
        info.setResponseCode(response.code());
        info.setResponseMessage(response.message());
        info.parseResponseHeaders(response.headers());
        Handshake handshake = response.handshake();
        // The handshake is null on plain http, which leaves the TLS version and cipher unset.
        if (handshake != null) {
            info.setResponseTlsVersion(handshake.tlsVersion().javaName());
            info.setResponseCipherSuite(handshake.cipherSuite().javaName());
        }
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            MediaType type = responseBody.contentType();
            info.setResponseContentType(type == null ? "" : type.toString());
            // peekBody reads at most 1024 * 1024 bytes into a copy, so a larger body is stored cut
            // off.
            String text = response.peekBody(1024 * 1024).string();
            info.setResponseBody(text);
            // An unknown length of -1 falls back to the character count of the peeked text.
            info.setResponseContentLength(responseBody.contentLength() >= 0 ? responseBody.contentLength() : text.length());
        }
        MonitorHttpInformationDatabase.getInstance(context).monitorHttpDao().insert(info);
        return response;
    }
}
