/*
 * Converts the integer status-bar mode into EnumStatusBarMode: 0 gives NONE, 1 gives DARK and 2
 * gives LIGHT.
 */
package com.renvitec.frame.config;

import org.jetbrains.annotations.NotNull;

public final class StatusBarModeKt {
    @NotNull
    public static final EnumStatusBarMode transformMode(int mode)
    {
        switch (mode) {
            case 0:
                return EnumStatusBarMode.NONE;
            case 1:
                return EnumStatusBarMode.DARK;
            case 2:
                return EnumStatusBarMode.LIGHT;
        }
        // Any other value, such as -1 or 3, also gives NONE.
        return EnumStatusBarMode.NONE;
    }
}
