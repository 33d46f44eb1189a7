/*
 * Answers OkHttp authentication challenges by refreshing the token and re-signing the failed
 * request. authenticate sends the current refresh token to the refresh endpoint through
 * HttpRequest and waits up to 15 seconds on a CountDownLatch. On a 200 result it stores the new
 * access and refresh tokens on the current user. It then rebuilds the signature the same way
 * AuthInterceptor does, here using BaseApplication.group.groupId, and returns the original request
 * with the new token and authorization headers. Returning null makes OkHttp give up and deliver
 * the challenge response.
 */
package com.telnerex.common.base;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.net.NetUtil;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

/**
 * token 授权
 */
public class TokenAuthenticator implements Authenticator {


    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("refreshToken", BaseApplication.getCurrentUser().getRefreshToken());
        // The latch and one-element array let the asynchronous callback hand its outcome back to
        // this blocked OkHttp thread.
        CountDownLatch refreshed = new CountDownLatch(1);
        final boolean[] refreshOk = new boolean[1];
        HttpRequest.getWithParams("api/ucenter/users/tokens/refresh",
                map, new HttpCallback<User>() {
                    @Override
                    public void onResult(HttpInfo<User> info) {
                        int resultCode = info.resultCode;
                        if (resultCode == 200) {
                            BaseApplication.getCurrentUser().setAccessToken(info.info.getAccessToken());
                            BaseApplication.getCurrentUser().setRefreshToken(info.info.getRefreshToken());
                            refreshOk[0] = true;
                        }
                        refreshed.countDown();
                    }
                });
        try {
            // A timeout or a non-200 result returns null. If a refresh finishes after the 15
            // seconds, its callback still updates the stored tokens, but this request is not
            // retried.
            if (!refreshed.await(15, TimeUnit.SECONDS) || !refreshOk[0]) {
                return null;
            }
        } catch (InterruptedException e) {
            // An interruption is rethrown as IOException, the only checked exception this method
            // may throw.
            throw new IOException(e);
        }


        //签名
        Request request = response.request();
        Headers.Builder headerBuilder = StringUtil.addCommonHeaders(request);

        RequestBody requestBody = request.body();
        String signContent = requestBody != null && NetUtil.isJsonMediaType(requestBody.contentType())
                ? StringUtil.removeWhitespace(StringUtil.readRequestBody(request)):
                "";
        signContent = StringUtil.buildSignContent(headerBuilder, signContent);
        String authorization = "TELNEREX:" + BaseApplication.group.groupId + ":" + StringUtil.hmacSha1Base64(signContent, BaseApplication.getCurrentUser().getMd5Encode());

        // header() replaces any existing token header value with the refreshed access token, while
        // addHeader appends the new authorization value.
        return response.request().newBuilder()
                .header(StringUtil.HEADER_TOKEN, BaseApplication.getCurrentUser().getAccessToken())
                .addHeader(
                        "authorization", authorization).build();

    }
}
