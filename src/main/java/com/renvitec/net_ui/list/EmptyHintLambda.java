package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;
import androidx.compose.ui.a0.u;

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
final class EmptyHintLambda extends m0 implements q_2 {
   public static final EmptyHintLambda INSTANCE = new EmptyHintLambda();

   @androidx.compose.runtime.h_2
   public final void renderContent(@k.c.a.d_2 z0 $this$Button, @k.c.a.e_2 n composer, int $changed) {
      k0.p($this$Button, "$this$Button");
      // skip when nothing changed and the composer allows skipping
      if (($changed & 0x51 ^ 0x10) == 0 && composer.m()) {
         composer.M();
      } else {
         j4.c("数据为空,点击刷新!!", null, 0L, u.m(30), null, null, null, 0L, null,
               null, 0L, 0, false, 0, null, null, composer, 3078, 64, 65526);
      }

   }

   @Override
   public Object v0(Object scope, Object composer, Object changed) {
      this.renderContent((z0) scope, (n) composer, ((Number) changed).intValue());
      return k2.a;
   }

   EmptyHintLambda() {
      super(3);
   }
}
