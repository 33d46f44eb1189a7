/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): download callback. */
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
