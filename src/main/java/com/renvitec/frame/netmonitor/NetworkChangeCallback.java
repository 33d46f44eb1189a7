package com.renvitec.frame.netmonitor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Forwards each connectivity change to the registered callback. */
@Metadata(
        d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
        d2 = {"<anonymous>", "", "it", "", "invoke"},
        k = 3, mv = {1, 6, 0}, xi = 48
)
final class NetworkChangeCallback extends Lambda implements Function1 {
    final Function1<Boolean, Unit> onNetworkChange;

    @Override
    public Object invoke(Object value) {

        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {

        this.onNetworkChange.invoke(it);
    }

    NetworkChangeCallback(Function1<? super Boolean, Unit> onNetworkChange) {
        super(1);
        this.onNetworkChange = (Function1<Boolean, Unit>) onNetworkChange;
    }
}
