/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): offline push manager: a push cloud is not available, the config is kept. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) V2TIMManager.post(callback::onSuccess);
    }
}
