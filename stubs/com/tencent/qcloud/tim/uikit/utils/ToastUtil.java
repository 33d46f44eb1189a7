/* Stand-in for Tencent's legacy TUIKit (not served): toasts on the main thread. */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show());
    }
}
