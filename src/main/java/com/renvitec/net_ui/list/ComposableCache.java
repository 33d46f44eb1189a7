/*
 * Holds four composable lambdas, each built once in the static initializer from a singleton
 * renderer, so callers get the same wrapped instance on every call instead of a new one per
 * recomposition. The getters only return those fields. The fields are public, static and
 * non-final, so any reassignment is seen by every later getter call.
 */
package com.renvitec.net_ui.list;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
    bv = {1, 0, 3},
    k = 3,
    mv = {1, 5, 1}
)
public final class ComposableCache {
   @NotNull
   public static final ComposableCache INSTANCE = new ComposableCache();
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> resetButtonLambda;
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> repoTitleLambda;
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> clearButtonLambda;
   @NotNull
   public static Function3<RowScope, Composer, Integer, Unit> emptyHintLambda;

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getResetButtonLambda() {
      return resetButtonLambda;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getRepoTitleLambda() {
      return repoTitleLambda;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getClearButtonLambda() {
      return clearButtonLambda;
   }

   @NotNull
   public final Function3<RowScope, Composer, Integer, Unit> getEmptyHintLambda() {
      return emptyHintLambda;
   }

   static {
      // Each wrapper gets its own fixed key and false for tracking, and no composer is passed, so
      // the stored lambda stands alone. The double cast only gives the raw Function3 the typed
      // field type and checks nothing at runtime.
      resetButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985532339, false, ResetButtonLambda.INSTANCE);
      repoTitleLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985531406, false, RepoTitleLambda.INSTANCE);
      clearButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985531714, false, ClearButtonLambda.INSTANCE);
      emptyHintLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-985538989, false, EmptyHintLambda.INSTANCE);
   }
}
