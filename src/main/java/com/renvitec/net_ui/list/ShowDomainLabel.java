/*
 * Draws the text of the domain toggle button as one of two fixed labels, chosen by the showDomain
 * flag captured when the instance is built.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.Composable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
final class ShowDomainLabel extends Lambda implements Function3 {
   // Fixed at construction, so a different flag needs a new instance.
   final boolean $showDomain;

   @Composable
   public final void invoke(@NotNull RowScope $this$TextButton, @Nullable Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Runs unless the change bits masked by 81 equal 16 and the composer may skip, in which case
      // the earlier text stays.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         // True picks the first label and false picks the second.
         ListBridge.text(this.$showDomain ? "隐藏域名" : "显示域名", Modifier.Companion, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      this.invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
      return Unit.INSTANCE;
   }

   ShowDomainLabel(boolean showDomain) {
      super(3);
      this.$showDomain = showDomain;
   }
}
