package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;
import androidx.compose.runtime.s2;
import androidx.compose.runtime.x1;
import androidx.compose.runtime.z1;
import androidx.compose.ui.a0.r;
import androidx.compose.ui.a0.u;
import androidx.compose.ui.platform.w;
import androidx.compose.ui.u.b0;

import c.c.b.a0;
import c.c.b.g0.a1;
import c.c.b.g0.c1;
import c.c.b.g0.f1;
import c.c.b.g0.y0;
import app.ui.render.j4;
import app.ui.render.y;

import com.renvitec.net_ui.MonitorMainViewModel;

import h.c3.v.p;
import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;

import java.util.List;

@h0(
   bv = {1, 0, 3},
   k = 2,
   mv = {1, 5, 1}
)
public final class StorageScreenKt {
   @androidx.compose.runtime.h_2
   public static final void StorageScreen(@k.c.a.d_2 MonitorMainViewModel viewModel, @k.c.a.e_2 n composer, int $changed) {
      k0.p(viewModel, "viewModel");
      n screenComposer = composer.l(-1119083453);
      List repoList = (List) viewModel.getCoroutinesList().f();

      @h0(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class DismissAction extends m0 implements h.c3.v.a_2 {
         @Override
         public Object invoke() {
            performDismiss();
            return k2.a;
         }

         public final void performDismiss() {
            StorageScreenKt.clearStorageState(viewModel);
         }

         DismissAction() {
            super(0);
         }
      }

      @h0(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class CancelButtonContent extends m0 implements p {
         @androidx.compose.runtime.h_2
         public final void render(@k.c.a.e_2 n buttonComposer, int changed) {
            if ((changed & 0xb ^ 2) == 0 && buttonComposer.m()) {
               buttonComposer.M();
            } else {
               y.d(new ClearStateAction(viewModel), null, false, null, null, null, null, null, null,
                     CancelButtonComposables.INSTANCE.getCancelButtonContent(), buttonComposer, 0, 510);
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((n) composerArg, ((Number) changedArg).intValue());
            return k2.a;
         }

         CancelButtonContent() {
            super(2);
         }
      }

      @h0(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class DetailHintContent extends m0 implements p {
         @androidx.compose.runtime.h_2
         public final void render(@k.c.a.e_2 n titleComposer, int changed) {
            if ((changed & 0xb ^ 2) == 0 && titleComposer.m()) {
               titleComposer.M();
            } else {
               c.c.b.g0.e_2.f_2 horizontalArrangement = ((c.c.b.g0.e_2) null).a.f();
               androidx.compose.ui.j_2 rowModifier = c1.n(androidx.compose.ui.j_2.b0, 0.0F, 1, null);
               titleComposer.C(-1989997546);
               b0 measurePolicy = y0.d(horizontalArrangement, androidx.compose.ui.b_2.a.w(), titleComposer, 0);
               titleComposer.C(1376089335);
               androidx.compose.ui.a0.d_2 density = titleComposer.s(w.i());
               r layoutDirection = titleComposer.s(w.m());
               androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
               h.c3.v.a_2<androidx.compose.ui.v.a_2> nodeFactory = nodeCompanion.a();
               q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(rowModifier);
               // emit the row's layout node
               if (!(titleComposer.n() instanceof androidx.compose.runtime.e_2)) {
                  androidx.compose.runtime.k_2.k();
               }
               titleComposer.H();
               if (titleComposer.j()) {
                  titleComposer.K(nodeFactory);
               } else {
                  titleComposer.u();
               }
               titleComposer.I();
               n updater = s2.b(titleComposer);
               s2.j(updater, measurePolicy, nodeCompanion.d());
               s2.j(updater, density, nodeCompanion.b());
               s2.j(updater, layoutDirection, nodeCompanion.c());
               titleComposer.d();
               materializer.v0(z1.a(z1.b(titleComposer)), titleComposer, 0);
               titleComposer.C(2058660585);
               titleComposer.C(-326682743);
               a1 rowScope = a1.a;
               String title = (String) androidx.compose.runtime.w2.a_2.a(viewModel.getTitle(), titleComposer, 8).getValue();
               j4.c(title == null ? "详情见右上角 更多" : title, null, 0L, u.m(14),
                     null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, titleComposer, 3072, 64, 65526);
               titleComposer.W();
               titleComposer.W();
               titleComposer.w();
               titleComposer.W();
               titleComposer.W();
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((n) composerArg, ((Number) changedArg).intValue());
            return k2.a;
         }

         DetailHintContent() {
            super(2);
         }
      }

      @h0(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class RepoListContent extends m0 implements p {
         @androidx.compose.runtime.h_2
         public final void render(@k.c.a.e_2 n listComposer, int changed) {
            if ((changed & 0xb ^ 2) == 0 && listComposer.m()) {
               listComposer.M();
            } else {
               androidx.compose.ui.j_2 columnModifier = a0.i(androidx.compose.ui.j_2.b0, new c.c.b.b0(0), false, null, false,
                     14, null);
               listComposer.C(-1113031299);
               b0 measurePolicy = ((c.c.b.g0.p) null).b(((c.c.b.g0.e_2) null).a.r(), androidx.compose.ui.b_2.a.u(), listComposer, 0);
               listComposer.C(1376089335);
               androidx.compose.ui.a0.d_2 density = listComposer.s(w.i());
               r layoutDirection = listComposer.s(w.m());
               androidx.compose.ui.v.a_2.a_3 nodeCompanion = androidx.compose.ui.v.a_2.d0_2;
               h.c3.v.a_2<androidx.compose.ui.v.a_2> nodeFactory = nodeCompanion.a();
               q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> materializer = androidx.compose.ui.u.w.m(columnModifier);
               // emit the scrollable column's layout node
               if (!(listComposer.n() instanceof androidx.compose.runtime.e_2)) {
                  androidx.compose.runtime.k_2.k();
               }
               listComposer.H();
               if (listComposer.j()) {
                  listComposer.K(nodeFactory);
               } else {
                  listComposer.u();
               }
               listComposer.I();
               n updater = s2.b(listComposer);
               s2.j(updater, measurePolicy, nodeCompanion.d());
               s2.j(updater, density, nodeCompanion.b());
               s2.j(updater, layoutDirection, nodeCompanion.c());
               listComposer.d();
               materializer.v0(z1.a(z1.b(listComposer)), listComposer, 0);
               listComposer.C(2058660585);
               listComposer.C(276693241);
               c.c.b.g0.r columnScope = ((c.c.b.g0.r) null).a;
               if (repoList == null) {
                  listComposer.C(992713692);
                  listComposer.W();
               } else {
                  listComposer.C(-1353450299);
                  for (String repoName : (Iterable<String>) repoList) {
                     androidx.compose.ui.j_2.a_2 modifierCompanion = androidx.compose.ui.j_2.b0;
                     androidx.compose.ui.j_2 itemModifier = c1.n(modifierCompanion, 0.0F, 1, null);
                     listComposer.C(-1113031299);
                     b0 itemMeasurePolicy = ((c.c.b.g0.p) null)
                           .b(((c.c.b.g0.e_2) null).a.r(), androidx.compose.ui.b_2.a.u(), listComposer, 0);
                     listComposer.C(1376089335);
                     androidx.compose.ui.a0.d_2 itemDensity = listComposer.s(w.i());
                     r itemLayoutDirection = listComposer.s(w.m());
                     androidx.compose.ui.v.a_2.a_3 itemNodeCompanion = androidx.compose.ui.v.a_2.d0_2;
                     h.c3.v.a_2<androidx.compose.ui.v.a_2> itemNodeFactory = itemNodeCompanion.a();
                     q_2<z1<androidx.compose.ui.v.a_2>, n, Integer, k2> itemMaterializer = androidx.compose.ui.u.w.m(itemModifier);
                     // emit one column per repository entry
                     if (!(listComposer.n() instanceof androidx.compose.runtime.e_2)) {
                        androidx.compose.runtime.k_2.k();
                     }
                     listComposer.H();
                     if (listComposer.j()) {
                        listComposer.K(itemNodeFactory);
                     } else {
                        listComposer.u();
                     }
                     listComposer.I();
                     n itemUpdater = s2.b(listComposer);
                     s2.j(itemUpdater, itemMeasurePolicy, itemNodeCompanion.d());
                     s2.j(itemUpdater, itemDensity, itemNodeCompanion.b());
                     s2.j(itemUpdater, itemLayoutDirection, itemNodeCompanion.c());
                     listComposer.d();
                     itemMaterializer.v0(z1.a(z1.b(listComposer)), listComposer, 0);
                     listComposer.C(2058660585);
                     listComposer.C(276693241);
                     c.c.b.g0.r itemColumnScope = ((c.c.b.g0.r) null).a;
                     y.a(new SelectRepoAction(viewModel, repoName), c1.n(modifierCompanion, 0.0F, 1, null), false, null, null, null, null, null, null,
                           (q_2) androidx.compose.runtime.v2.c_2.b(listComposer, -819895510, true, new ItemLabelContent(repoName)), listComposer,
                           805306416, 508);
                     f1.a(c1.o(modifierCompanion, androidx.compose.ui.a0.g_2.g(10)), listComposer, 6);
                     listComposer.W();
                     listComposer.W();
                     listComposer.w();
                     listComposer.W();
                     listComposer.W();
                  }
                  listComposer.W();
                  k2 result = k2.a;
               }
               listComposer.W();
               listComposer.W();
               listComposer.w();
               listComposer.W();
               listComposer.W();
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((n) composerArg, ((Number) changedArg).intValue());
            return k2.a;
         }

         RepoListContent() {
            super(2);
         }
      }

      ((c.c.c.b_2) null)
            .a(new DismissAction(), (p) androidx.compose.runtime.v2.c_2.b(screenComposer, -819896311, true, new CancelButtonContent()), null, null,
            (p) androidx.compose.runtime.v2.c_2.b(screenComposer, -819894904, true, new DetailHintContent()),
            (p) androidx.compose.runtime.v2.c_2.b(screenComposer, -819895604, true, new RepoListContent()), null, 0L, 0L, null, screenComposer, 221232,
            972);
      x1 scope = screenComposer.o();
      if (scope != null) {
         @h0(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
         final class StorageScreenUpdate extends m0 implements p {
            StorageScreenUpdate() {
               super(2);
            }

            public final void recompose(@k.c.a.e_2 n updateComposer, int changed) {
               StorageScreenKt.StorageScreen(viewModel, updateComposer, $changed | 1);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               recompose((n) composerArg, ((Number) changedArg).intValue());
               return k2.a;
            }
         }
         scope.a(new StorageScreenUpdate());
      }

   }

   private static final void resetStorageState(MonitorMainViewModel viewModel) {
      viewModel.getCoroutinesList().q(null);
   }

   public static final void clearStorageState(MonitorMainViewModel viewModel) {
      resetStorageState(viewModel);
   }
}
