package app.ui.events;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0004\u001a\u00020\u00012\u0011\u0010\u0003\u001a\r\u0012\u0004\u0012\u00020\u00010\0\u00a2\u0006\u0002\b\u0002H\u000b\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"Lkotlin/Function0;", "Lh/k2;", "Landroidx/compose/runtime/h;", "innerTextField", "<anonymous>", "(Lh/c3/v/a;)V"}, k = 3, mv = {1, 5, 1})
final class InnerTextFieldLambda extends Lambda implements Function3 {
    public static final InnerTextFieldLambda INSTANCE = new InnerTextFieldLambda();

    @Composable
    public final void wrapInnerTextField(@NotNull Function2<? super Composer, ? super Integer, Unit> innerTextField, @Nullable Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        if ((changed & 14) == 0) {
            changed |= composer.changed(innerTextField) ? 4 : 2;
        }

        // Skip when nothing changed and the composer allows skipping
        if (((changed & 91) ^ 18) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            innerTextField.invoke(composer, changed & 14);
        }
    }

    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        wrapInnerTextField((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    InnerTextFieldLambda() {
        super(3);
    }
}
