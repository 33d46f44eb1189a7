package com.telnerex.common.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 需要登录的操作：已登录时直接执行，未登录时先去登录页（/app/login）
 */
public final class AccountUtil {

    private AccountUtil() {
    }

    public static void requireLogin(Context context, Function0<Unit> action) {
        if (BaseApplication.isLoggedIn()) {
            action.invoke();
        } else {
            login(context);
        }
    }

    public static void runOnLogin(Function0<Unit> action) {
        requireLogin(null, action);
    }

    /** 打开登录页 */
    public static void login(Context context) {
        ARouter.getInstance().build("/app/login").navigation(context);
    }

    /** 打开登录页 (网页的 invokeLogin); 登录后再做 afterLogin 属登录流程, 这里只打开登录页 */
    public static void login(Context context, Function0<?> afterLogin) {
        login(context);
    }
}
