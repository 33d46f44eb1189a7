/*
 * Zero-argument click callback that clears the observed repository list of the captured view model
 * by delegating to StorageScreenKt.clearStorageState.
 */
package com.renvitec.net_ui.list;

import kotlin.jvm.functions.Function0;
import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   k = 3,
   mv = {1, 5, 1}
)
final class ClearStateAction extends Lambda implements Function0 {
   final MonitorMainViewModel viewModel;

   ClearStateAction(MonitorMainViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      // Returns Unit because Function0 must return an object.
      this.performClear();
      return Unit.INSTANCE;
   }

   public final void performClear() {
      StorageScreenKt.clearStorageState(viewModel);
   }
}
