/*
 * Caches Alibaba Cloud OSS clients by endpoint and hands them out through a builder.
 * newOssProvider creates, on its first call only, a Handler on the context's main looper, and then
 * returns a SingletonOssProvider. The builder collects the access id, key, endpoint and token.
 * provide then either reuses the cached client for that endpoint after swapping in new STS
 * credentials, or builds a new client. The static sOssClient is set to the client last returned by
 * provide, and the handler also assigns each newly created client to it on the main thread.
 */
package com.renvitec.tools.upload.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.renvitec.tools.log.XLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 *   <b>desc :</b>
 *   单例oss 意思是如果一个项目中只有一个OSS的AK等参数则使用该方式
 *
 */
public class OssClientProvider {

    /**
     * Keyed by the endpoint string only, so two providers with the same endpoint but different
     * keys share one client, whose credentials are whichever provide call set them last.
     */
    private static ConcurrentHashMap<String,OSSClient> ossClientMap = new ConcurrentHashMap<>();

    // ossClient都会动态刷新（重新设置AK、ST、STS）整个系统内维持一个ossClient单例即可
    public static OSSClient sOssClient = null;

    /**
     * Created once, from the first context given to newOssProvider, and kept in a static field;
     * provide posts newly created clients to it.
     */
    public static Handler mainHanlder = null;

    /**
     * 获取参数provider，首次调用时创建主线程Handler，用于接收子线程创建好的OSSClient
     *
     * @param context 上下文
     * @return SingletonOssProvider
     */
    public static SingletonOssProvider newOssProvider(Context context) {
        if(mainHanlder == null){
            mainHanlder = new Handler(context.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // Code 1000 is the one provide sends for a newly created client; other codes
                    // and null objects are ignored.
                    if(msg.what == 1000){
                        if(msg.obj != null){
                            sOssClient = (OSSClient) msg.obj;
                            Log.i("OssClientProvider","sOssClient已经从子线程中返回了");
                        }
                    }
                }
            };
        }

        return new SingletonOssProvider(context);
    }

    /**
     * Builder holding one set of OSS parameters; each setter returns this so calls can be chained
     * before provide.
     */
    public static class SingletonOssProvider {

        private Context context;

        private String ossAccessId;

        private String ossAccessKey;

        private String ossEndPoint;

        private String securityToken;

        public SingletonOssProvider(Context context) {
            this.context = context;
        }

        /**
         * 获取 ossAccessId
         */
        public String getOssAccessId() {
            return ossAccessId;
        }

        /**
         * 获取ossAccessKey
         */
        public String getOssAccessKey() {
            return ossAccessKey;
        }

        /**
         * 获取ossEndPoint
         */
        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public SingletonOssProvider ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public SingletonOssProvider ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public SingletonOssProvider ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public SingletonOssProvider ossToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }


        /**
         * 已有该endPoint的client时更新口令并返回；否则创建client并返回
         */
        public OSS provide() {
            if(ossClientMap == null){
                ossClientMap = new ConcurrentHashMap<>();
            }
            // The id, key and endpoint are required, while the security token may be null and is
            // handed to the credential provider as it is.
            if (TextUtils.isEmpty(ossAccessId) || TextUtils.isEmpty(ossAccessKey) || TextUtils.isEmpty(ossEndPoint)) {
                throw new IllegalArgumentException("ossAccessId or ossAccessKey or ossEndPoint is null!");
            }
            // On the reuse path only the credentials are replaced; the client keeps the
            // configuration it was built with, so the settings below affect only clients for new
            // endpoints.
            if(ossClientMap.containsKey(ossEndPoint)){
                sOssClient = ossClientMap.get(ossEndPoint);
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(this.ossAccessId,
                        this.ossAccessKey, this.securityToken);
                XLog.d("OssClientProvider","oss 认证口令已更新!!");
                sOssClient.updateCredentialProvider(credentialProvider);
                return sOssClient;
            } else {
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(this.ossAccessId,
                        this.ossAccessKey, this.securityToken);
                // Each new client gets connect and socket timeouts of 15 000 ms, at most 5
                // concurrent requests and up to 2 retries after a failure.
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

                sOssClient = new OSSClient(context, getOssEndPoint(), credentialProvider, conf);
                ossClientMap.put(ossEndPoint,sOssClient);
                // Posting the client lets the main-thread handler assign sOssClient as well;
                // provide relies on mainHanlder having been created by newOssProvider.
                Message msg = Message.obtain();
                msg.what = 1000;
                msg.obj = sOssClient;
                mainHanlder.sendMessage(msg);
            }
            return sOssClient;
        }
    }
}
