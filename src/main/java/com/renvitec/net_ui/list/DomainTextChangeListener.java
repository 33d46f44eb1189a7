/*
 * Change handler for the text field: each new string is passed to the view model's
 * updateCurrentSearchWord.
 */
package com.renvitec.net_ui.list;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
final class DomainTextChangeListener extends Lambda implements Function1 {
   final MonitorMainViewModel $viewModel;

   public final void invoke(@NotNull String it) {
      // A null argument throws here, before anything reaches the view model.
      Intrinsics.checkNotNullParameter(it, "it");
      this.$viewModel.updateCurrentSearchWord(it);
   }

   @Override
   public Object invoke(Object o) {
      // This untyped entry point casts its argument to String and returns Unit.
      this.invoke((String) o);
      return Unit.INSTANCE;
   }

   DomainTextChangeListener(MonitorMainViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }
}
