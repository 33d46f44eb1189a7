package com.renvitec.net_ui.list;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.w.m0;
import h.h0;
import h.k2;

@h0(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
final class ClearDomainAction extends m0 implements h.c3.v.a_2 {
   final MonitorMainViewModel $viewModel;

   public final void clearDomain() {
      this.$viewModel.updateSearchWord("");
   }

   @Override
   public Object invoke() {
      this.clearDomain();
      return k2.a;
   }

   ClearDomainAction(MonitorMainViewModel viewModel) {
      super(0);
      this.$viewModel = viewModel;
   }
}
