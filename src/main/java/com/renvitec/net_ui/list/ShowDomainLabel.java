package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;

import c.c.b.g0.z0;
import app.ui.render.j4;

import h.c3.v.q_2;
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
final class ShowDomainLabel extends m0 implements q_2 {
   final boolean $showDomain;

   @androidx.compose.runtime.h_2
   public final void invoke(@k.c.a.d_2 z0 $this$TextButton, @k.c.a.e_2 n composer, int changed) {
      k0.p($this$TextButton, "$this$TextButton");
      if ((changed & 81) != 16 || !composer.m()) {
         j4.c(this.$showDomain ? "隐藏域名" : "显示域名", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 64, 65534);
      } else {
         composer.M();
      }

   }

   @Override
   public Object v0(Object o, Object o1, Object o2) {
      this.invoke((z0) o, (n) o1, ((Number) o2).intValue());
      return k2.a;
   }

   ShowDomainLabel(boolean showDomain) {
      super(3);
      this.$showDomain = showDomain;
   }
}
