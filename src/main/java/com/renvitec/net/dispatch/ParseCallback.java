/*
 * Wraps a String error callback so that it forwards each message and also records, on a shared
 * BooleanRef, that an error was reported. parseResult reads that flag after parseData returns.
 */
package com.renvitec.net.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ParseCallback extends Lambda implements Function1 {
    final Ref.BooleanRef parseOk;
    final Function1<String, Unit> callback;

    ParseCallback(Function1<? super String, Unit> callback, Ref.BooleanRef parseOk) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
        this.parseOk = parseOk;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    // Forwards the error and marks the parse as failed
    public final void invoke(@NotNull final String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        // The flag is set after forwarding, so if the forwarded callback throws, it is not raised.
        this.parseOk.element = true;
    }
}
