/*
 * Holds four composable RowScope lambdas, one for each action label. Each is built once at class
 * load around a shared singleton whose Content draws a fixed label with DetailBridge.text, using
 * MaterialTheme's button typography and the DetailBridge.primary color. Callers pass a field, or
 * its getter's result, as the row content of a button.
 */
package com.renvitec.net_ui.detail.actions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {},
        d2 = {},
        k = 3,
        mv = {1, 5, 1}
)
public final class ActionButtons {
   @NotNull
   public static final ActionButtons INSTANCE = new ActionButtons();
   // Each composableLambdaInstance call gets its own integer key and false as its tracked flag.
   // The double cast turns the library's lambda type into the typed Function3. The fields are
   // static but not final, so reassigning one changes what its getter returns.
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> textButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985531665, false, TextButtonText.INSTANCE);
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> qrCodeButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985530504, false, QrCodeButtonText.INSTANCE);
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> copyButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985538191, false, CopyButtonText.INSTANCE);
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> cancelButton = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985538346, false, CancelButtonText.INSTANCE);

   // Getters reached through INSTANCE read the same static fields, so Kotlin-style and Java-style
   // callers share one value.
   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getTextButton() {
      return textButton;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getQrCodeButton() {
      return qrCodeButton;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getCopyButton() {
      return copyButton;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getCancelButton() {
      return cancelButton;
   }
}
