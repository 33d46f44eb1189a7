/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): value result callback. */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
