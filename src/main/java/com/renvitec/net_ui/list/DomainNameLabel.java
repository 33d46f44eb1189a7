/*
 * Draws the label of the host-filter button from the view model's current-host LiveData, observed
 * as state so the label recomposes when the value changes. An empty or null host shows a fixed
 * placeholder label; any other value shows the host text with a limited width.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.text.TextUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowScope;

import com.renvitec.net_ui.MonitorMainViewModel;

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
final class DomainNameLabel extends Lambda implements Function3 {
   final MonitorMainViewModel $viewModel;

   @Composable
   public final void invoke(@NotNull RowScope $this$TextButton, @Nullable Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Runs unless the change bits masked by 81 equal 16 and the composer may skip, in which case
      // the earlier label stays.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         String domain = (String) LiveDataAdapterKt.observeAsState(this.$viewModel.getJustShowAllCurrentHost(), composer, 8).getValue();
         // TextUtils.isEmpty is true for both null and a zero-length string, so both cases fall
         // through to the placeholder.
         if (TextUtils.isEmpty(domain)) {
            composer.startReplaceableGroup(-443513243);
            ListBridge.text("域名筛选", Modifier.Companion, composer, 6);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-443513091);
            // Reaching this branch means domain is not null, so this check does not throw.
            Intrinsics.checkNotNull(domain);
            // The host text is constrained through ListBridge.widthIn with bounds 0 and 80.
            Modifier modifier = ListBridge.widthIn(Modifier.Companion, 0, 80);
            ListBridge.text(domain, modifier, composer, 48);
            composer.endReplaceableGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      this.invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
      return Unit.INSTANCE;
   }

   DomainNameLabel(MonitorMainViewModel viewModel) {
      // An arity of 3 matches the row-scope, composer and change-bit arguments of invoke.
      super(3);
      this.$viewModel = viewModel;
   }
}
