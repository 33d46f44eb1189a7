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
final class ChooseHostClickAction extends m0 implements h.c3.v.a_2 {
   final h.c3.v.a_2<k2> $chooseHostClick;

   public final void chooseHost() {
      this.$chooseHostClick.invoke();
   }

   @Override
   public Object invoke() {
      this.chooseHost();
      return k2.a;
   }

   ChooseHostClickAction(h.c3.v.a_2<k2> chooseHostClick) {
      super(0);
      this.$chooseHostClick = chooseHostClick;
   }
}
