/*
 * OkHttp interceptor that rebuilds each request with Accept-Encoding set to identity before
 * passing it on.
 */
package com.lorritor.support.rxintegration.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 文件客户端的网络拦截器：文件按原样（不压缩）传输，使下载的长度（Content-Length）可知
 */
class FileClientInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value, and because the header is already present, OkHttp
        // does not add its own gzip request.
        return chain.proceed(chain.request().newBuilder().header("Accept-Encoding", "identity").build());
    }
}
