/*
 * Provides one shared composable lambda per content slot, built once in the static initializer by
 * wrapping each stateless lambda singleton with Compose's composableLambdaInstance. The text, icon
 * and empty slots take only a Composer and change flags and draw nothing, skipping when allowed.
 * The item slot also receives a SnackbarHostState and renders a SnackbarHost for it. The getters
 * return whatever the public, non-final fields currently hold.
 */
package app.ui.render;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {},
        d2 = {},
        k = 3,
        mv = {1, 5, 1}
)
public final class ComposableSingletons {
    @org.jetbrains.annotations.NotNull
    public static final app.ui.render.ComposableSingletons INSTANCE;
    @org.jetbrains.annotations.NotNull
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> textContent;
    @org.jetbrains.annotations.NotNull
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> iconContent;
    // Arguments arrive as SnackbarHostState, then Composer, then change flags, matching the order
    // ItemContent.invoke casts them in.
    @org.jetbrains.annotations.NotNull
    public static kotlin.jvm.functions.Function3<androidx.compose.material.SnackbarHostState, androidx.compose.runtime.Composer, Integer, kotlin.Unit> itemContent;
    @org.jetbrains.annotations.NotNull
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> emptyContent;

    @org.jetbrains.annotations.NotNull
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> getTextContent() {
        return textContent;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> getIconContent() {
        return iconContent;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.jvm.functions.Function3<androidx.compose.material.SnackbarHostState, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getItemContent() {
        return itemContent;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> getEmptyContent() {
        return emptyContent;
    }

    static {
        // The static fields are all set by the time class initialization finishes, so any getter
        // call sees non-null values unless a field is later reassigned.
        ComposableSingletons instance = new ComposableSingletons();
        INSTANCE = instance;
        // Each wrapper gets its own integer key and false for the tracked flag; the wrapped
        // singletons hold no state, so one wrapper per slot can be shared by every caller.
        textContent = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985535855, false, TextContent.INSTANCE);
        iconContent = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985535811, false, IconContent.INSTANCE);
        // Cast to Function3 because this slot takes the extra SnackbarHostState argument.
        itemContent = (kotlin.jvm.functions.Function3<androidx.compose.material.SnackbarHostState, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985535107, false, ItemContent.INSTANCE);
        emptyContent = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985535036, false, EmptyContent.INSTANCE);
    }
}
