package app.ui.render;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u000b\u00a2\u0006\u0004\b\u0003\u0010\u0004",
        d2 = {"Lc/c/c/j3;", "it", "Lh/k2;", "<anonymous>", "(Lc/c/c/j3;)V"},
        k = 3,
        mv = {1, 5, 1}
)
final class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final ItemContent INSTANCE;

    @androidx.compose.runtime.Composable
    public final void Content(@org.jetbrains.annotations.NotNull androidx.compose.material.SnackbarHostState it, @org.jetbrains.annotations.Nullable androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Record whether the scope argument changed since the last composition
        if ((changed & 14) == 0) {
            changed |= composer.changed(it) ? 4 : 2;
        }

        if ((changed & 91 ^ 18) != 0 || !composer.getSkipping()) {
            androidx.compose.material.SnackbarHostKt.SnackbarHost(it, null, null, composer, changed & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object it, Object composer, Object changed) {
        this.Content((androidx.compose.material.SnackbarHostState) it, (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    ItemContent() {
        super(3);
    }

    static {
        ItemContent instance = new ItemContent();
        INSTANCE = instance;
    }
}
