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
final class ChangeDomainAction extends m0 implements h.c3.v.a_2 {
   final h.c3.v.a_2<k2> $changeDomain;

   public final void changeDomain() {
      this.$changeDomain.invoke();
   }

   @Override
   public Object invoke() {
      this.changeDomain();
      return k2.a;
   }

   ChangeDomainAction(h.c3.v.a_2<k2> changeDomain) {
      super(0);
      this.$changeDomain = changeDomain;
   }
}
