/*
 * OkHttp interceptor that logs each request, then logs the URL, elapsed time, headers and a body
 * preview once the call returns, and hands back a rebuilt response.
 */
package com.lorritor.support.rxintegration.logging;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogWriter.info("REQUEST", "request:" + request.toString());
        long t1 = System.nanoTime();

        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();

        long t2 = System.nanoTime();
        // Placeholder that is logged when the body is over 1000 characters or cannot be peeked.
        String body = " 略 ";
        try {
            // peekBody reads a copy, which leaves the original body unread for the bytes() call
            // below.
            String peeked = response.peekBody(response.body().contentLength()).string();
            if(peeked.length() <= 1000){
                body = peeked;
            }

        }catch (Exception e){
            // body could not be read; the placeholder is logged instead
        }
        // Nanoseconds become milliseconds: 12,300,000 ns prints as 12.3ms.
        LogWriter.info("RESPONSE", String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s  ", response.request().url(), (t2 - t1) / 1e6d, response.headers())+body);

        // bytes() consumes and closes the body, so a new body with the same bytes and media type
        // is attached before returning.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, response.body().bytes()))
                .build();
    }
}
