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
   k = 3,
   mv = {1, 5, 1}
)
final class ItemLabelContent extends m0 implements q_2 {
   final String label;

   ItemLabelContent(String label) {
      super(3);
      this.label = label;
   }

   @androidx.compose.runtime.h_2
   public final void renderLabel(@k.c.a.d_2 z0 $this$Button, @k.c.a.e_2 n composer, int $changed) {
      k0.p($this$Button, "$this$Button");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.m()) {
         composer.M();
      } else {
         j4.c(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 64, 65534);
      }

   }

   @Override
   public Object v0(Object scope, Object composer, Object changed) {
      this.renderLabel((z0) scope, (n) composer, ((Number) changed).intValue());
      return k2.a;
   }
}
