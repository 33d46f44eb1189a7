/*
 * Runs actions behind a login gate. When BaseApplication reports a logged-in user, the action runs
 * at once; otherwise it is queued in pending and the login page is opened through ARouter. The
 * login page must later call onLoginFinished to run and empty the queue, or onLoginClosed to drop
 * it. Actions queued by several calls before then all run together, in the order they were added.
 */
package com.telnerex.common.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 登录态检查：已登录直接执行，未登录先打开登录页，登录完成后再执行
 */
public final class AccountUtil {
    /** 登录完成后要执行的动作 */
    private static final List<Function0<?>> pending = new ArrayList<>();

    private AccountUtil() {
    }

    /**
     * activity may be null; the login page is then opened without a context.
     */
    public static void checkLogin(Context activity, Function0<?> action) {
        if (BaseApplication.isLoggedIn()) {
            action.invoke();
        } else {
            login(activity, action);
        }
    }

    public static void requireLogin(Context activity, Function0<?> action) {
        checkLogin(activity, action);
    }

    /** Kotlin 默认参数形式的调用：mask 位表示取默认值的参数 */
    public static void requireLogin(Context activity, Function0<?> action, int mask, Object marker) {
        // Bit 1 of mask marks activity as defaulted, so mask 1 calls checkLogin(null, action).
        checkLogin((mask & 1) != 0 ? null : activity, action);
    }

    public static void runOnLogin(Function0<Unit> action) {
        checkLogin(null, action);
    }

    public static void runAfterLogin(Function0<Unit> action) {
        checkLogin(null, action);
    }

    /** 打开登录页，登录完成后执行 action（可为空） */
    public static void login(Context activity, Function0<?> action) {
        // A null action opens the login page and queues nothing.
        if (action != null) {
            pending.add(action);
        }
        if (activity != null) {
            ARouter.getInstance().build("/app/login").navigation(activity);
        } else {
            ARouter.getInstance().build("/app/login").navigation();
        }
    }

    public static void login(Context activity, Function0<?> action, int mask, Object marker) {
        // Bit 1 defaults activity and bit 2 defaults action to null. For example, mask 3 opens the
        // login page with neither.
        login((mask & 1) != 0 ? null : activity, (mask & 2) != 0 ? null : action);
    }

    /** 拿到第三方授权后：保存推送 cid 等登录后的同步 */
    public static void onLoginAuthorized() {
        BaseApplication.getInstance().refreshMessageCount();
    }

    /** 登录页未登录就关闭：丢弃等待登录的动作 */
    public static void onLoginClosed() {
        pending.clear();
    }

    /** 登录页关闭前：执行等待登录的动作 */
    public static void onLoginFinished() {
        // The queue is copied and cleared before any action runs. An action that calls login again
        // is therefore queued for the next login, not run or lost in this loop, and the list is
        // never changed while it is being iterated.
        List<Function0<?>> actions = new ArrayList<>(pending);
        pending.clear();
        for (Function0<?> action : actions) {
            action.invoke();
        }
    }
}
