package com.renvitec.net_ui.list;

import androidx.compose.runtime.l1;
import androidx.compose.runtime.n;
import androidx.compose.runtime.w;
import androidx.compose.runtime.x1;

import c.c.b.g0.z0;
import app.ui.render.n0;
import app.ui.render.w1;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.v.p;
import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;

@h0(
   bv = {1, 0, 3},
   d1 = "\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u001ao\u0010\u000e\u001a\u00020\u00072\u0006\u0010\u0001\u001a\u00020\u00002\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0002\u0010\f\u001a\u00020\u000b2\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0007\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0004\b\u000e\u0010\u000f\u0082\u0002\u000b\n\u0002\b\u0019\n\u0005\b\u00a1\u001e0\u0001\u00a8\u0006\u0010",
   d2 = {"Lcom/renvitec/net_ui/b;", "viewModel", "Landroidx/compose/ui/r/e0;", "backgroundColor", "", "showDomain", "Lkotlin/Function0;", "Lh/k2;", "onBack", "changeDomain", "chooseHostClick", "Landroidx/compose/ui/j;", "modifier", "showDrawer", "a", "(Lcom/renvitec/net_ui/b;JZLh/c3/v/a;Lh/c3/v/a;Lh/c3/v/a;Landroidx/compose/ui/j;Lh/c3/v/a;Landroidx/compose/runtime/n;II)V", "lib_net_ui_release"},
   k = 2,
   mv = {1, 5, 1}
)
public final class DomainScreenKt {
   @androidx.compose.runtime.h_2
   public static final void DomainScreen(@k.c.a.d_2 MonitorMainViewModel viewModel, long backgroundColor, boolean showDomain, @k.c.a.d_2 h.c3.v.a_2<k2> onBack, @k.c.a.d_2 h.c3.v.a_2<k2> changeDomain, @k.c.a.d_2 h.c3.v.a_2<k2> chooseHostClick, @k.c.a.e_2 androidx.compose.ui.j_2 modifier, @k.c.a.d_2 h.c3.v.a_2<k2> showDrawer, @k.c.a.e_2 n composer, int changed, int defaults) {
      k0.p(viewModel, "viewModel");
      k0.p(onBack, "onBack");
      k0.p(changeDomain, "changeDomain");
      k0.p(chooseHostClick, "chooseHostClick");
      k0.p(showDrawer, "showDrawer");
      n restartComposer = composer.l(865798087);
      androidx.compose.ui.j_2 actualModifier;
      // The modifier falls back to the empty one when it was left at its default
      if ((defaults & 64) != 0) {
         actualModifier = androidx.compose.ui.j_2.b0;
      } else {
         actualModifier = modifier;
      }

      p<n, Integer, k2> title = SearchBarComposables.INSTANCE.getEmptyContent();
      @h0(
         bv = {1, 0, 3},
         d1 = {},
         d2 = {},
         k = 3,
         mv = {1, 5, 1}
      )
      final class BackButton extends m0 implements p {
         @androidx.compose.runtime.h_2
         public final void invoke(@k.c.a.e_2 n innerComposer, int innerChanged) {
            if ((innerChanged & 11) != 2 || !innerComposer.m()) {
               w1.a(onBack, null, false, null, SearchBarComposables.INSTANCE.getSearchLabel(), innerComposer, changed >> 9 & 14, 14);
            } else {
               innerComposer.M();
            }
         }

         @Override
         public Object invoke(Object o, Object o1) {
            this.invoke((n) o, ((Number) o1).intValue());
            return k2.a;
         }

         BackButton() {
            super(2);
         }
      }
      androidx.compose.runtime.v2.a_2 navigationIcon = androidx.compose.runtime.v2.c_2.b(restartComposer, -819895554, true, new BackButton());
      @h0(
         bv = {1, 0, 3},
         d1 = {},
         d2 = {},
         k = 3,
         mv = {1, 5, 1}
      )
      final class TopBarActions extends m0 implements q_2 {
         @androidx.compose.runtime.h_2
         public final void invoke(@k.c.a.d_2 z0 $this$TopAppBar, @k.c.a.e_2 n innerComposer, int innerChanged) {
            k0.p($this$TopAppBar, "$this$TopAppBar");
            if ((((innerChanged & 14) == 0 ? innerChanged | (innerComposer.X($this$TopAppBar) ? 4 : 2) : innerChanged) & 91) != 18 || !innerComposer.m()) {
               l1[] providedValues = new l1[]{n0.a().f(c.c.c.m0.a.d(innerComposer, 8))};
               p content = (p) androidx.compose.runtime.v2.c_2.b(innerComposer, -819896130, true, new DomainContent(viewModel, $this$TopAppBar, actualModifier, showDrawer, changed, chooseHostClick, changeDomain, showDomain));
               w.a(providedValues, content, innerComposer, 56);
            } else {
               innerComposer.M();
            }
         }

         @Override
         public Object v0(Object o, Object o1, Object o2) {
            this.invoke((z0) o, (n) o1, ((Number) o2).intValue());
            return k2.a;
         }

         TopBarActions() {
            super(3);
         }
      }
      q_2 actions = (q_2) androidx.compose.runtime.v2.c_2.b(restartComposer, -819895465, true, new TopBarActions());
      c.c.c.e_2.d(title, actualModifier, (p) navigationIcon, actions, backgroundColor, 0L, 0.0F, restartComposer, changed >> 15 & 112 | 3456 | 57344 & changed << 9, 96);
      x1 scope = restartComposer.o();
      if (scope != null) {
         @h0(
            bv = {1, 0, 3},
            d1 = {},
            d2 = {},
            k = 3,
            mv = {1, 5, 1}
         )
         final class Recompose extends m0 implements p {
            Recompose() {
               super(2);
            }

            public final void invoke(@k.c.a.e_2 n innerComposer, int innerChanged) {
               DomainScreenKt.DomainScreen(viewModel, backgroundColor, showDomain, onBack, changeDomain, chooseHostClick, actualModifier, showDrawer, innerComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               this.invoke((n) o, ((Number) o1).intValue());
               return k2.a;
            }
         }
         scope.a(new Recompose());
      }

   }
}
