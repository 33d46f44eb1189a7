/*
 * Click callback for one repository button: records the chosen name on the view model, then clears
 * the observed repository list.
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
final class SelectRepoAction extends Lambda implements Function0 {
   final MonitorMainViewModel viewModel;
   final String repoName;

   SelectRepoAction(MonitorMainViewModel viewModel, String repoName) {
      super(0);
      this.viewModel = viewModel;
      this.repoName = repoName;
   }

   @Override
   public Object invoke() {
      this.performAction();
      return Unit.INSTANCE;
   }

   public final void performAction() {
      // The selection is stored first, so it is already set when the next call posts null to the
      // list.
      viewModel.setCurrentCoroutine(this.repoName);
      StorageScreenKt.clearStorageState(viewModel);
   }
}
