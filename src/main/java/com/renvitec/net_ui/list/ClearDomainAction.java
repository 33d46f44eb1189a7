/*
 * Action for the search button: on invoke it passes an empty string to the view model's
 * updateCurrentSearchWord, whereas ResetDomainAction passes null. DomainContent shows it while the
 * search value is null.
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
final class ClearDomainAction extends Lambda implements Function0 {
   final MonitorMainViewModel $viewModel;

   public final void clearDomain() {
      this.$viewModel.updateCurrentSearchWord("");
   }

   @Override
   public Object invoke() {
      this.clearDomain();
      return Unit.INSTANCE;
   }

   ClearDomainAction(MonitorMainViewModel viewModel) {
      super(0);
      this.$viewModel = viewModel;
   }
}
