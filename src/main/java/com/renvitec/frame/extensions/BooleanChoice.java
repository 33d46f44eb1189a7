package com.renvitec.frame.extensions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 布尔分支结果：{@link Otherwise} 或 {@link WithData}
 */
public abstract class BooleanChoice<T> {
    /**
     * Private, so outside subclasses can only reach it through the marker constructor.
     */
    private BooleanChoice() {
    }
    public /* synthetic */ BooleanChoice(DefaultConstructorMarker marker) {
        this();
    }
}
