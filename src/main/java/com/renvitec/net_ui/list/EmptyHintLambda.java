/*
 * Renders a fixed hint text at size 30 inside a row-scoped button slot; ComposableCache wraps its
 * INSTANCE once.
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
final class EmptyHintLambda extends Lambda implements Function3 {
   public static final EmptyHintLambda INSTANCE = new EmptyHintLambda();

   @Composable
   public final void renderContent(@NotNull RowScope $this$Button, @Nullable Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Unlike the other cached labels, the color argument is 0L rather than a named color.
         ListBridge.styledText("数据为空,点击刷新!!", Modifier.Companion, 0L, 30, null,
               composer, 6);
      }

   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Casts the untyped arguments back to the typed renderer.
      this.renderContent((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   EmptyHintLambda() {
      super(3);
   }
}
