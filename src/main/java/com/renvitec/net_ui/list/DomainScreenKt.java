package com.renvitec.net_ui.list;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material.ContentAlpha;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.IconButtonKt;

import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0&\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u001ao\u0010\u000e\u001a\u00020\u00072\u0006\u0010\u0001\u001a\u00020\u00002\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0002\u0010\f\u001a\u00020\u000b2\f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0007\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0004\b\u000e\u0010\u000f\u0082\u0002\u000b\n\u0002\b\u0019\n\u0005\b\u00a1\u001e0\u0001\u00a8\u0006\u0010",
   d2 = {"Lcom/renvitec/net_ui/b;", "viewModel", "Landroidx/compose/ui/r/e0;", "backgroundColor", "", "showDomain", "Lkotlin/Function0;", "Lh/k2;", "onBack", "changeDomain", "chooseHostClick", "Landroidx/compose/ui/j;", "modifier", "showDrawer", "a", "(Lcom/renvitec/net_ui/b;JZLh/c3/v/a;Lh/c3/v/a;Lh/c3/v/a;Landroidx/compose/ui/j;Lh/c3/v/a;Landroidx/compose/runtime/n;II)V", "lib_net_ui_release"},
   k = 2,
   mv = {1, 5, 1}
)
public final class DomainScreenKt {
   @Composable
   public static final void DomainScreen(@NotNull MonitorMainViewModel viewModel, long backgroundColor, boolean showDomain, @NotNull Function0<Unit> onBack, @NotNull Function0<Unit> changeDomain, @NotNull Function0<Unit> chooseHostClick, @Nullable Modifier modifier, @NotNull Function0<Unit> showDrawer, @Nullable Composer composer, int changed, int defaults) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onBack, "onBack");
      Intrinsics.checkNotNullParameter(changeDomain, "changeDomain");
      Intrinsics.checkNotNullParameter(chooseHostClick, "chooseHostClick");
      Intrinsics.checkNotNullParameter(showDrawer, "showDrawer");
      Composer restartComposer = composer.startRestartGroup(865798087);
      Modifier actualModifier;
      // The modifier falls back to the empty one when it was left at its default
      if ((defaults & 64) != 0) {
         actualModifier = Modifier.Companion;
      } else {
         actualModifier = modifier;
      }

      Function2<Composer, Integer, Unit> title = SearchBarComposables.INSTANCE.getEmptyContent();
      @Metadata(
         bv = {1, 0, 3},
         d1 = {},
         d2 = {},
         k = 3,
         mv = {1, 5, 1}
      )
      final class BackButton extends Lambda implements Function2 {
         @Composable
         public final void invoke(@Nullable Composer innerComposer, int innerChanged) {
            if ((innerChanged & 11) != 2 || !innerComposer.getSkipping()) {
               IconButtonKt.IconButton(onBack, null, false, null, SearchBarComposables.INSTANCE.getSearchLabel(), innerComposer, changed >> 9 & 14, 14);
            } else {
               innerComposer.skipToGroupEnd();
            }
         }

         @Override
         public Object invoke(Object o, Object o1) {
            this.invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         }

         BackButton() {
            super(2);
         }
      }
      ComposableLambda navigationIcon = ComposableLambdaKt.composableLambda(restartComposer, -819895554, true, new BackButton());
      @Metadata(
         bv = {1, 0, 3},
         d1 = {},
         d2 = {},
         k = 3,
         mv = {1, 5, 1}
      )
      final class TopBarActions extends Lambda implements Function3 {
         @Composable
         public final void invoke(@NotNull RowScope $this$TopAppBar, @Nullable Composer innerComposer, int innerChanged) {
            Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
            if ((((innerChanged & 14) == 0 ? innerChanged | (innerComposer.changed($this$TopAppBar) ? 4 : 2) : innerChanged) & 91) != 18 || !innerComposer.getSkipping()) {
               ProvidedValue[] providedValues = new ProvidedValue[]{ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getMedium(innerComposer, 8))};
               Function2 content = (Function2) ComposableLambdaKt.composableLambda(innerComposer, -819896130, true, new DomainContent(viewModel, $this$TopAppBar, actualModifier, showDrawer, changed, chooseHostClick, changeDomain, showDomain));
               CompositionLocalKt.CompositionLocalProvider(providedValues, content, innerComposer, 56);
            } else {
               innerComposer.skipToGroupEnd();
            }
         }

         @Override
         public Object invoke(Object o, Object o1, Object o2) {
            this.invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
         }

         TopBarActions() {
            super(3);
         }
      }
      Function3 actions = (Function3) ComposableLambdaKt.composableLambda(restartComposer, -819895465, true, new TopBarActions());
      ListBridge.topAppBar(title, actualModifier, (Function2) navigationIcon, actions, backgroundColor, restartComposer, changed >> 15 & 112 | 3456 | 57344 & changed << 9);
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         @Metadata(
            bv = {1, 0, 3},
            d1 = {},
            d2 = {},
            k = 3,
            mv = {1, 5, 1}
         )
         final class Recompose extends Lambda implements Function2 {
            Recompose() {
               super(2);
            }

            public final void invoke(@Nullable Composer innerComposer, int innerChanged) {
               DomainScreenKt.DomainScreen(viewModel, backgroundColor, showDomain, onBack, changeDomain, chooseHostClick, actualModifier, showDrawer, innerComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               this.invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new Recompose());
      }

   }
}
