/*
 * Turns a boolean into a two-way result: yes and no run their block only when the condition
 * matches and wrap its value in WithData, otherwise returning Otherwise.INSTANCE. The otherwise
 * method then either unwraps that data or runs its own fallback block.
 */
package com.renvitec.frame.extensions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BooleanExtKt {
    /**
     * 条件为false时以block结果构造WithData，否则返回Otherwise
     */
    @NotNull
    public static final <T> BooleanChoice<T> no( boolean $this$no,  final @NotNull Function0<? extends T> block) {
        return $this$no ? Otherwise.INSTANCE : new WithData<T>(block.invoke());
    }

    /**
     * Otherwise时执行block，否则取出WithData中的数据
     */
    public static final <T> T otherwise( @NotNull BooleanChoice<? extends T> $this$otherwise,  @NotNull Function0<? extends T> block) {
        if ($this$otherwise instanceof Otherwise) {
            return block.invoke();
        } else if ($this$otherwise instanceof WithData) {
            // A WithData holding null still takes this branch and returns null; the fallback block
            // does not run.
            return (T) ((WithData)$this$otherwise).getData();
        } else {
            // Only a BooleanChoice that is neither Otherwise nor WithData reaches this line.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 条件为true时以block结果构造WithData，否则返回Otherwise
     */
    @NotNull
    public static final <T> BooleanChoice<T> yes( boolean $this$yes,  final @NotNull Function0<? extends T> block) {
        return $this$yes ? new WithData<T>(block.invoke()) : Otherwise.INSTANCE;
    }
}
