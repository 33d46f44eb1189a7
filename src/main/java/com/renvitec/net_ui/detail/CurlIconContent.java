package com.renvitec.net_ui.detail;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\u000b\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lh/k2;",
        "<anonymous>", "()V"}, k = 3, mv = {1, 5, 1})
final class CurlIconContent extends Lambda implements Function2 {
    public static final CurlIconContent INSTANCE = new CurlIconContent();

    @Composable
    public final void invoke(@Nullable Composer _composer, int changed) {
        if ((changed & 11) != 2 || !_composer.getSkipping()) {
            DetailBridge.icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), DetailBridge.primary(MaterialTheme.INSTANCE.getColors(_composer, 8)), _composer, 0);
        } else {
            _composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    CurlIconContent() {
        super(2);
    }
}
