package com.renvitec.net_ui.list;

import android.text.TextUtils;

import androidx.compose.runtime.n;

import c.c.b.g0.c1;
import c.c.b.g0.z0;
import app.ui.render.j4;

import com.renvitec.net_ui.MonitorMainViewModel;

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
final class DomainNameLabel extends m0 implements q_2 {
   final MonitorMainViewModel $viewModel;

   @androidx.compose.runtime.h_2
   public final void invoke(@k.c.a.d_2 z0 $this$TextButton, @k.c.a.e_2 n composer, int changed) {
      k0.p($this$TextButton, "$this$TextButton");
      if ((changed & 81) != 16 || !composer.m()) {
         String domain = (String) androidx.compose.runtime.w2.a_2.a(this.$viewModel.getCurrentHost(), composer, 8).getValue();
         if (TextUtils.isEmpty(domain)) {
            composer.C(-443513243);
            j4.c("域名筛选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 64, 65534);
            composer.W();
         } else {
            composer.C(-443513091);
            k0.m(domain);
            androidx.compose.ui.j_2 modifier = c1.G(androidx.compose.ui.j_2.b0, androidx.compose.ui.a0.g_2.g(0), androidx.compose.ui.a0.g_2.g(80));
            j4.c(domain, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 48, 64, 65532);
            composer.W();
         }
      } else {
         composer.M();
      }

   }

   @Override
   public Object v0(Object o, Object o1, Object o2) {
      this.invoke((z0) o, (n) o1, ((Number) o2).intValue());
      return k2.a;
   }

   DomainNameLabel(MonitorMainViewModel viewModel) {
      super(3);
      this.$viewModel = viewModel;
   }
}
