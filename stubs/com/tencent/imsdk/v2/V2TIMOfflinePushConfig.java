/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): vendor push registration (needs a push cloud; accepted as is). */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
