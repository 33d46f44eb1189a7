package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;
import androidx.compose.runtime.s2;
import androidx.compose.runtime.z1;
import androidx.compose.ui.a0.r;
import androidx.compose.ui.platform.w;
import androidx.compose.ui.r.e0;
import androidx.compose.ui.u.b0;

import c.c.b.g0.a1;
import c.c.b.g0.y0;
import c.c.b.g0.z0;
import app.ui.render.f4;
import app.ui.render.w1;
import app.ui.render.y;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.v.p;
import h.c3.v.q_2;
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
final class DomainContent extends m0 implements p {
   final MonitorMainViewModel $viewModel;
   final z0 $this_TopAppBar;
   final androidx.compose.ui.j_2 $modifier;
   final h.c3.v.a_2<k2> $showDrawer;
   final int $changed;
   final h.c3.v.a_2<k2> $chooseHostClick;
   final h.c3.v.a_2<k2> $changeDomain;
   final boolean $showDomain;

   @androidx.compose.runtime.h_2
   public final void invoke(@k.c.a.e_2 n composer, int changed) {
      if ((changed & 11) != 2 || !composer.m()) {
         String it = (String) androidx.compose.runtime.w2.a_2.a(this.$viewModel.getSearchData(), composer, 8).getValue();
         if (it == null) {
            // No search in progress: show the host filter and the domain toggle side by side
            composer.C(-838395151);
            androidx.compose.ui.b_2.c_2 verticalAlignment = androidx.compose.ui.b_2.a.q();
            h.c3.v.a_2<k2> chooseHostClick = this.$chooseHostClick;
            h.c3.v.a_2<k2> changeDomain = this.$changeDomain;
            MonitorMainViewModel viewModel = this.$viewModel;
            boolean showDomain = this.$showDomain;
            composer.C(-1989997546);
            androidx.compose.ui.j_2.a_2 rowModifier = androidx.compose.ui.j_2.b0;
            b0 measurePolicy = y0.d(c.c.b.g0.e_2.a.p(), verticalAlignment, composer, 0);
            composer.C(1376089335);
            androidx.compose.ui.a0.d_2 density = composer.s(w.i());
            r layoutDirection = composer.s(w.m());
            androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
            h.c3.v.a_2<androidx.compose.ui.v.a_2> nodeFactory = nodeCompanion.a();
            q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(rowModifier);
            if (!(composer.n() instanceof androidx.compose.runtime.e_2)) {
               androidx.compose.runtime.k_2.k();
            }

            composer.H();
            if (composer.j()) {
               composer.K(nodeFactory);
            } else {
               composer.u();
            }

            composer.I();
            n updater = s2.b(composer);
            s2.j(updater, measurePolicy, nodeCompanion.d());
            s2.j(updater, density, nodeCompanion.b());
            s2.j(updater, layoutDirection, nodeCompanion.c());
            composer.d();
            materializer.v0(z1.a(z1.b(composer)), composer, 0);
            composer.C(2058660585);
            composer.C(-326682743);
            a1 rowScope = a1.a;
            composer.C(-3686930);
            boolean chooseHostChanged = composer.X(chooseHostClick);
            Object chooseHostAction = composer.D();
            if (chooseHostChanged || chooseHostAction == n.a.a()) {
               chooseHostAction = new ChooseHostClickAction(chooseHostClick);
               composer.v(chooseHostAction);
            }

            composer.W();
            y.d((h.c3.v.a_2) chooseHostAction, null, false, null, null, null, null, null, null, (q_2) androidx.compose.runtime.v2.c_2.b(composer, -819896031, true, new DomainNameLabel(viewModel)), composer, 805306368, 510);
            composer.C(-3686930);
            boolean changeDomainChanged = composer.X(changeDomain);
            Object changeDomainAction = composer.D();
            if (changeDomainChanged || changeDomainAction == n.a.a()) {
               changeDomainAction = new ChangeDomainAction(changeDomain);
               composer.v(changeDomainAction);
            }

            composer.W();
            y.d((h.c3.v.a_2) changeDomainAction, null, false, null, null, null, null, null, null, (q_2) androidx.compose.runtime.v2.c_2.b(composer, -819893008, true, new ShowDomainLabel(showDomain)), composer, 805306368, 510);
            composer.W();
            composer.W();
            composer.w();
            composer.W();
            composer.W();
            composer.W();
         } else {
            composer.C(-838393963);
            androidx.compose.ui.j_2 fieldModifier = c.c.b.c_2.d(z0.a_2.a(this.$this_TopAppBar, this.$modifier, 1.0F, false, 2, null), e0.a.s(), null, 2, null);
            String searchText = (String) this.$viewModel.getSearchData().f();
            f4.c(searchText == null ? "" : searchText, new DomainTextChangeListener(this.$viewModel), fieldModifier, false, false, null, null, null, null, null, false, null, null, null, false, 0, null, null, null, composer, 0, 0, 524280);
            composer.W();
         }

         if (this.$viewModel.getSearchData().f() == null) {
            composer.C(-838393481);
            y.d(new ClearDomainAction(this.$viewModel), null, false, null, null, null, null, null, null, SearchBarComposables.INSTANCE.getCancelTextButton(), composer, 0, 510);
            composer.W();
         } else {
            composer.C(-838393161);
            y.d(new ResetDomainAction(this.$viewModel), null, false, null, null, null, null, null, null, SearchBarComposables.INSTANCE.getCancelButtonPlain(), composer, 0, 510);
            composer.W();
         }

         h.c3.v.a_2<k2> showDrawer = this.$showDrawer;
         composer.C(-3686930);
         boolean showDrawerChanged = composer.X(showDrawer);
         Object showDrawerAction = composer.D();
         if (showDrawerChanged || showDrawerAction == n.a.a()) {
            showDrawerAction = new ShowDrawerAction(showDrawer);
            composer.v(showDrawerAction);
         }

         composer.W();
         w1.a((h.c3.v.a_2) showDrawerAction, null, false, null, SearchBarComposables.INSTANCE.getMoreIcon(), composer, 0, 14);
      } else {
         composer.M();
      }

   }

   @Override
   public Object invoke(Object o, Object o1) {
      this.invoke((n) o, ((Number) o1).intValue());
      return k2.a;
   }

   DomainContent(MonitorMainViewModel viewModel, z0 this_TopAppBar, androidx.compose.ui.j_2 modifier, h.c3.v.a_2<k2> showDrawer, int changed, h.c3.v.a_2<k2> chooseHostClick, h.c3.v.a_2<k2> changeDomain, boolean showDomain) {
      super(2);
      this.$viewModel = viewModel;
      this.$this_TopAppBar = this_TopAppBar;
      this.$modifier = modifier;
      this.$showDrawer = showDrawer;
      this.$changed = changed;
      this.$chooseHostClick = chooseHostClick;
      this.$changeDomain = changeDomain;
      this.$showDomain = showDomain;
   }
}
