package com.renvitec.net_ui.detail;

import androidx.compose.foundation.layout.RowScope;
import com.renvitec.net_ui.theme.ComposeBridge;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;


import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0002\u001a\u00020\u0001*\u00020\0H\u000b\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"Lc/c/b/g0/z0;",
        "Lh/k2;", "<anonymous>", "(Lc/c/b/g0/z0;)V"}, k = 3, mv = {1, 5, 1})
final class CopyPaddedButtonContent extends Lambda implements Function3 {
    public static final CopyPaddedButtonContent INSTANCE = new CopyPaddedButtonContent();

    @Composable
    public final void invoke(@NotNull RowScope $receiver, @Nullable Composer _composer, int changed) {
        if ((changed & 81) != 16 || !_composer.getSkipping()) {
            DetailBridge.text("复制", ClipKt.clip(DetailBridge.padding(DetailBridge.background(Modifier.Companion, 0xFF00FF00), 8, 2), ComposeBridge.roundedCornerShape(10)), 0xFFFFFFFFL << 32, 10, 0, MaterialTheme.INSTANCE.getTypography(_composer, 8).getButton(), _composer, 0);
        } else {
            _composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    CopyPaddedButtonContent() {
        super(3);
    }
}
