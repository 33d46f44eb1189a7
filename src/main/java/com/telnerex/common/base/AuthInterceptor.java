/*
 * Signs each outgoing OkHttp request and watches successful responses for a re-login signal.
 * intercept passes the request to signRequest, which adds the common headers and builds sign
 * content from those headers plus the JSON body with whitespace removed. A missing or non-JSON
 * body signs an empty string instead. The request then gets an authorization header made of a
 * fixed prefix, the group id and an HMAC-SHA1 Base64 digest keyed by the current user's
 * getMd5Encode value. After the call proceeds, a successful body is parsed as HttpInfo, and a
 * resultCode of 402 calls ContextUtils.reLogin(false).
 */
package com.telnerex.common.base;

import android.util.Log;

import com.google.gson.Gson;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.net.NetUtil;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.StringUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private final String TAG = getClass().getName();

    private Request signRequest(Request request) {
        Headers.Builder headerBuilder = StringUtil.addCommonHeaders(request);
        RequestBody requestBody = request.body();
        // Only JSON bodies take part in the digest, and they are hashed after whitespace removal,
        // so formatting differences in the body do not change the signature.
        String signContent = requestBody != null && NetUtil.isJsonMediaType(requestBody.contentType())
                ? StringUtil.removeWhitespace(StringUtil.readRequestBody(request)):
                "";
        signContent = StringUtil.buildSignContent(headerBuilder, signContent);
        Log.e(TAG, signContent);
        String authorization = "TELNEREX:" +
                BaseApplication.getGroupId() + ":" +
                StringUtil.hmacSha1Base64(signContent, BaseApplication.getCurrentUser().getMd5Encode());
        headerBuilder.add("authorization", authorization);
        return request.newBuilder()
                .headers(headerBuilder.build()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request authorizationRequest = signRequest(request);

        Response response = chain.proceed(authorizationRequest);
        if (response.isSuccessful()) {
            // 返回消息为json格式，处理token过期问题
            String bodyString = response.peekBody(Long.MAX_VALUE).string();
            HttpInfo result = new Gson().fromJson(bodyString, HttpInfo.class);
            if (result != null && 402 == result.resultCode) {
                ContextUtils.reLogin(false);
            }
            response = response.newBuilder().build();
        } else {
            response = response.newBuilder().build();
        }
        return response;
    }

}
