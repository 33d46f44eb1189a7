/*
 * Immutable holder for an optional warning text that goes with an empty state; warn may be null.
 */
package com.renvitec.frame.lce;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class LceEmpty {
    @Nullable
    private final String warn;

    @Nullable
    public final String getWarn() {
        return this.warn;
    }

    public LceEmpty(@Nullable String warn) {
        this.warn = warn;
    }

    // mask 第 1 位置位时 warn 取默认值 null
    public LceEmpty(String warn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : warn);
    }

    /**
     * Mask 1 makes the delegating constructor ignore the passed warn, so warn ends up null.
     */
    public LceEmpty() {
        this(null, 1, null);
    }
}
