package com.renvitec.net_ui.list;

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
final class ShowDrawerAction extends m0 implements h.c3.v.a_2 {
   final h.c3.v.a_2<k2> $showDrawer;

   public final void showDrawer() {
      this.$showDrawer.invoke();
   }

   @Override
   public Object invoke() {
      this.showDrawer();
      return k2.a;
   }

   ShowDrawerAction(h.c3.v.a_2<k2> showDrawer) {
      super(0);
      this.$showDrawer = showDrawer;
   }
}
