/*
 * Action for the cancel button: invoking it passes null to the view model's
 * updateCurrentSearchWord, whereas ClearDomainAction passes an empty string. DomainContent shows
 * it while the search value is not null.
 */
package com.renvitec.net_ui.list;

import kotlin.jvm.functions.Function0;
import com.renvitec.net_ui.MonitorMainViewModel;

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
final class ResetDomainAction extends Lambda implements Function0 {
   final MonitorMainViewModel $viewModel;

   public final void resetDomain() {
      this.$viewModel.updateCurrentSearchWord(null);
   }

   @Override
   public Object invoke() {
      this.resetDomain();
      return Unit.INSTANCE;
   }

   ResetDomainAction(MonitorMainViewModel viewModel) {
      super(0);
      this.$viewModel = viewModel;
   }
}
