package com.renvitec.net_ui.list;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.w.k0;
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
final class DomainTextChangeListener extends m0 implements h.c3.v.l {
   final MonitorMainViewModel $viewModel;

   public final void invoke(@k.c.a.d_2 String it) {
      k0.p(it, "it");
      this.$viewModel.updateSearchWord(it);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((String) o);
      return k2.a;
   }

   DomainTextChangeListener(MonitorMainViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }
}
