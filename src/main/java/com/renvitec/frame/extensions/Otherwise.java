/*
 * Stateless no-data result; the private constructor leaves INSTANCE as the only object, and it
 * passes null to BooleanChoice.
 */
package com.renvitec.frame.extensions;

/** 条件不满足：没有数据 */
@SuppressWarnings("rawtypes")
public final class Otherwise extends BooleanChoice {
    public static final Otherwise INSTANCE = new Otherwise();

    private Otherwise() {
        super(null);
    }
}
