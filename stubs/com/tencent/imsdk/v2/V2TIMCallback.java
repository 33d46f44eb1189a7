/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): operation result callback. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
