/*
 * Immutable optional message, shared by LceView's error and no-network states.
 */
package com.renvitec.frame.lce;

import org.jetbrains.annotations.Nullable;

/** 错误/无网状态 */
public final class LceError {
    @Nullable
    private final String errorMsg;

    public LceError(@Nullable String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    public final String getErrorMsg() {
        return errorMsg;
    }
}
