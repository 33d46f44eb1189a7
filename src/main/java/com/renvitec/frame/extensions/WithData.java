/*
 * Holds the value produced when the condition held, set once at construction and returned as is.
 */
package com.renvitec.frame.extensions;

/** 条件满足：带着 block 的结果 */
public final class WithData<T> extends BooleanChoice<T> {
    private final T data;

    public WithData(T data) {
        super(null);
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
