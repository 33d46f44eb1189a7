/*
 * Adds an observer to a Fragment's lifecycle and hands back that same observer, so it can be
 * created, attached and stored in a single expression.
 */
package com.renvitec.frame.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import org.jetbrains.annotations.NotNull;

public final class LifecycleExtKt {
    @NotNull
    public static final <T extends LifecycleObserver> T addObserver( final @NotNull T $this$addObserver,  final @NotNull Fragment fragment) {
        fragment.getLifecycle().addObserver($this$addObserver);

        return $this$addObserver;

    }
}
