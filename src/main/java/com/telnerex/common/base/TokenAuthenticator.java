package com.telnerex.common.base;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.net.NetUtil;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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
        HttpRequest.getWithParams("api/ucenter/users/tokens/refresh",
                map, new HttpCallback<Object>() {
                    @Override
                    public void onResult(HttpInfo<Object> info) {
                        int resultCode = info.resultCode;
                    }
                });


        //签名
        Request request = response.request();
        Headers.Builder headerBuilder = StringUtil.addCommonHeaders(request);

        RequestBody requestBody = request.body();
        String signContent = requestBody != null && NetUtil.isJsonMediaType(requestBody.contentType())
                ? StringUtil.removeWhitespace(StringUtil.readRequestBody(request)):
                "";
        signContent = StringUtil.buildSignContent(headerBuilder, signContent);
        String authorization = "TELNEREX:" + BaseApplication.group.groupId + ":" + StringUtil.hmacSha1Base64(signContent, BaseApplication.getCurrentUser().getMd5Encode());

        return response.request().newBuilder()
                .addHeader(
                        "authorization", authorization).build();

    }
}
