package app.ui.render;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\u000b\u00a2\u0006\u0004\b\u0001\u0010\u0002",
        d2 = {"Lh/k2;", "<anonymous>", "()V"},
        k = 3,
        mv = {1, 5, 1}
)
final class TextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TextContent INSTANCE;

    @androidx.compose.runtime.Composable
    public final void Content(@org.jetbrains.annotations.Nullable androidx.compose.runtime.Composer composer, int changed) {
        // Nothing to draw; only skip when the inputs are unchanged and skipping is allowed
        if ((changed & 11 ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    TextContent() {
        super(2);
    }

    static {
        TextContent instance = new TextContent();
        INSTANCE = instance;
    }
}
