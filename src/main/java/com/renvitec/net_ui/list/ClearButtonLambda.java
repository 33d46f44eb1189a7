/*
 * Renders a fixed label in black at size 20 inside a row-scoped text button slot, through
 * ListBridge.styledText; ComposableCache wraps the shared INSTANCE once as a composable lambda.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.Composable;
import androidx.compose.ui.Modifier;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   k = 3,
   mv = {1, 5, 1}
)
final class ClearButtonLambda extends Lambda implements Function3 {
   // The lambda captures nothing, so one shared instance serves every use.
   public static final ClearButtonLambda INSTANCE = new ClearButtonLambda();

   @Composable
   public final void renderContent(@NotNull RowScope $this$TextButton, @Nullable Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         float fontSize = 20;
         ListBridge.styledText("清空", Modifier.Companion, ListBridge.BLACK, fontSize, null, composer,
               6);
      }

   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Casts the untyped Function3 arguments back to the typed renderer and returns Unit as
      // Function3 requires.
      this.renderContent((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   ClearButtonLambda() {
      super(3);
   }
}
