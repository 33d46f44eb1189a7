/* Stand-in for Tencent's legacy TUIKit (not served): result callback of TUIKit operations. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
