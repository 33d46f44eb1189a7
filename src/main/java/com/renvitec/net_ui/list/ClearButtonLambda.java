package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;
import androidx.compose.ui.a0.u;
import androidx.compose.ui.r.e0;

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
final class ClearButtonLambda extends m0 implements q_2 {
   public static final ClearButtonLambda INSTANCE = new ClearButtonLambda();

   @androidx.compose.runtime.h_2
   public final void renderContent(@k.c.a.d_2 z0 $this$TextButton, @k.c.a.e_2 n composer, int $changed) {
      k0.p($this$TextButton, "$this$TextButton");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.m()) {
         composer.M();
      } else {
         long fontSize = u.m(20);
         j4.c("清空", null, e0.a.a(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
               3078, 64, 65522);
      }

   }

   @Override
   public Object v0(Object scope, Object composer, Object changed) {
      this.renderContent((z0) scope, (n) composer, ((Number) changed).intValue());
      return k2.a;
   }

   ClearButtonLambda() {
      super(3);
   }
}
