/*
 * Static toast helpers that skip null or empty text; plain messages use the short duration and
 * error messages the long one.
 */
package com.renvitec.frame.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Toast 提示
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(@Nullable String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }

    public static void showErrorToast(@Nullable String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showLong(msg);
    }
}
