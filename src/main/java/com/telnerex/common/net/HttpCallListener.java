/*
 * Requests an IM token from the Micro platform with a GET on IM_TOKEN and passes the typed
 * HttpInfo result unchanged to the caller's callback. The null params leave the path without a
 * query string. The private constructor leaves only the static method to call.
 */
package com.telnerex.common.net;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.IMTokenInfo;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpPath;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;

public class HttpCallListener {
    private HttpCallListener() {
    }

    public static void fetchImToken(HttpInfoCallback callBack) {
        HttpRequest.getWithParamsOnPlatform(HttpPath.IM_TOKEN, null, new HttpCallback<IMTokenInfo>() {
            @Override
            public void onResult(final HttpInfo<IMTokenInfo> httpInfo) {
                callBack.onResult(httpInfo);
            }
        }, PlatformType.Micro);
    }
}
