/*
 * Holds one optional cancelable flag, where null means no value was given, which callers can treat
 * apart from true or false.
 */
package com.renvitec.net.base;

import org.jetbrains.annotations.Nullable;

/** 加载框的更多配置 */
public final class DialogMore {
    @Nullable
    private final Boolean cancelable;

    public DialogMore(@Nullable Boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Nullable
    public final Boolean isCancelable() {
        return cancelable;
    }
}
