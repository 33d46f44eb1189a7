/*
 * One shared instance ignores each text layout result after rejecting null; invoke adapts onEvent
 * to the generic one-argument function by casting and returning Unit.
 */
package app.ui.events;

import kotlin.Unit;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class NoOpEventHandlerD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpEventHandlerD INSTANCE = new NoOpEventHandlerD();

    NoOpEventHandlerD() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }

    public final void onEvent(@org.jetbrains.annotations.NotNull androidx.compose.ui.text.TextLayoutResult it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        // Other argument types throw ClassCastException here.
        onEvent((androidx.compose.ui.text.TextLayoutResult) p1);
        return Unit.INSTANCE;
    }
}
