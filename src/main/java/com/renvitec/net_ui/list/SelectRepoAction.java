package com.renvitec.net_ui.list;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.w.m0;
import h.h0;
import h.k2;

@h0(
   bv = {1, 0, 3},
   k = 3,
   mv = {1, 5, 1}
)
final class SelectRepoAction extends m0 implements h.c3.v.a_2 {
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
      return k2.a;
   }

   public final void performAction() {
      viewModel.setCurrentCoroutine(this.repoName);
      StorageScreenKt.clearStorageState(viewModel);
   }
}
