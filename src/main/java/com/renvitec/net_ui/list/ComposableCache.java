package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;

import c.c.b.g0.z0;

import h.c3.v.q_2;
import h.h0;
import h.k2;

@h0(
    bv = {1, 0, 3},
    k = 3,
    mv = {1, 5, 1}
)
public final class ComposableCache {
   @k.c.a.d_2
   public static final ComposableCache INSTANCE = new ComposableCache();
   @k.c.a.d_2
   public static q_2<z0, n, Integer, k2> resetButtonLambda;
   @k.c.a.d_2
   public static q_2<z0, n, Integer, k2> repoTitleLambda;
   @k.c.a.d_2
   public static q_2<z0, n, Integer, k2> clearButtonLambda;
   @k.c.a.d_2
   public static q_2<z0, n, Integer, k2> emptyHintLambda;

   @k.c.a.d_2
   public final q_2<z0, n, Integer, k2> getResetButtonLambda() {
      return resetButtonLambda;
   }

   @k.c.a.d_2
   public final q_2<z0, n, Integer, k2> getRepoTitleLambda() {
      return repoTitleLambda;
   }

   @k.c.a.d_2
   public final q_2<z0, n, Integer, k2> getClearButtonLambda() {
      return clearButtonLambda;
   }

   @k.c.a.d_2
   public final q_2<z0, n, Integer, k2> getEmptyHintLambda() {
      return emptyHintLambda;
   }

   static {
      resetButtonLambda = (q_2<z0, n, Integer, k2>) (q_2) androidx.compose.runtime.v2.c_2.c(-985532339, false, ResetButtonLambda.INSTANCE);
      repoTitleLambda = (q_2<z0, n, Integer, k2>) (q_2) androidx.compose.runtime.v2.c_2.c(-985531406, false, RepoTitleLambda.INSTANCE);
      clearButtonLambda = (q_2<z0, n, Integer, k2>) (q_2) androidx.compose.runtime.v2.c_2.c(-985531714, false, ClearButtonLambda.INSTANCE);
      emptyHintLambda = (q_2<z0, n, Integer, k2>) (q_2) androidx.compose.runtime.v2.c_2.c(-985538989, false, EmptyHintLambda.INSTANCE);
   }
}
