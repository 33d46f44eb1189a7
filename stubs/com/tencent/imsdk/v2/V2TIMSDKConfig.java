/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): SDK configuration. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
