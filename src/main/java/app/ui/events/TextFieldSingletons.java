/*
 * Keeps one shared composable text field decoration, created when the class loads by wrapping
 * InnerTextFieldLambda.INSTANCE through the Compose runtime and returned by getContent. It draws
 * only the inner field it is given, and skips when nothing changed.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class TextFieldSingletons {
    @NotNull
    public static final TextFieldSingletons INSTANCE;
    // Composable decoration that only renders the inner text field
    @NotNull
    public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> content;

   static
    {
        TextFieldSingletons instance = new TextFieldSingletons();
        INSTANCE = instance;
        // Wrapped once with a fixed key and tracking off, so every caller gets this same instance.
        content =
                (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                        -985541453, false, InnerTextFieldLambda.INSTANCE);
    }

    @NotNull
    public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getContent() {
        return content;
    }
}
