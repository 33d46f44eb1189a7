/*
 * Renders one repository name as a button's content; StorageScreen's list builds a new instance
 * per name and wraps it with composableLambda.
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
final class ItemLabelContent extends Lambda implements Function3 {
   // Fixed at construction, so every recomposition of this button draws the same name.
   final String label;

   ItemLabelContent(String label) {
      super(3);
      this.label = label;
   }

   @Composable
   public final void renderLabel(@NotNull RowScope $this$Button, @Nullable Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Uses plain ListBridge.text, not styledText, so no color or size is set here.
         ListBridge.text(label, Modifier.Companion, composer, 0);
      }

   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      this.renderLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
