package com.renvitec.net_ui.list;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0002\u001a\u00020\u0001*\u00020\u0000H\u000b¢\u0006\u0004\b\u0002\u0010\u0003"}, d2 = {"Lc/c/b/g0/z0;", "Lh/k2;", "<anonymous>", "(Lc/c/b/g0/z0;)V"}, k = 3, mv = {1, 5, 1})
final class AllButtonLambda extends Lambda implements Function3 {
    public static final AllButtonLambda INSTANCE = new AllButtonLambda();

    AllButtonLambda() {
        super(3);
    }

    @Composable
    public final void Content(@NotNull RowScope Button, @Nullable Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Skip only when nothing changed and the composer allows skipping
        if ((($changed & 81) ^ 16) != 0 || !composer.getSkipping()) {

            ListBridge.text("全部", ListBridge.height(Modifier.Companion, 20), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
