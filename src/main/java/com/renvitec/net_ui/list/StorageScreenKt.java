/*
 * Draws the repository picker as an alert dialog driven by the view model's LiveData.
 * StorageScreen reads the repository list, builds four local lambdas that capture the view model
 * and that list, and hands them to ListBridge.alertDialog: a dismiss callback, a text-button slot,
 * a centered row showing the current selection or a fallback hint, and a scrolling column with one
 * full-width button per repository. The dismiss, cancel and selection paths each end in
 * clearStorageState, which posts null to the list LiveData. Composer groups opened in each slot
 * must close in reverse order, and the restart group is re-armed through updateScope.
 */
package com.renvitec.net_ui.list;

import com.renvitec.net_ui.detail.LayoutNodes;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.ButtonKt;

import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   k = 2,
   mv = {1, 5, 1}
)
public final class StorageScreenKt {
   @Composable
   public static final void StorageScreen(@NotNull MonitorMainViewModel viewModel, @Nullable Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Opens a restart group under a fixed key; it is closed by endRestartGroup only after the
      // dialog has been emitted.
      Composer screenComposer = composer.startRestartGroup(-1119083453);
      // Observing the LiveData means a newly posted list recomposes this screen; repoList is null
      // whenever the LiveData holds null, as after clearStorageState, and the list slot then shows
      // no buttons.
      List repoList = (List) LiveDataAdapterKt.observeAsState(viewModel.getCoroutinesListLiveData(), screenComposer, 8).getValue();

      // Dismiss callback for the dialog; like the other actions it only clears the repository
      // list.
      @Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class DismissAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            performDismiss();
            return Unit.INSTANCE;
         }

         public final void performDismiss() {
            StorageScreenKt.clearStorageState(viewModel);
         }

         DismissAction() {
            super(0);
         }
      }

      // Slot content emitting one text button whose click clears the list through ClearStateAction
      // and whose label comes from CancelButtonComposables.
      @Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class CancelButtonContent extends Lambda implements Function2 {
         @Composable
         public final void render(@Nullable Composer buttonComposer, int changed) {
            // Here the mask is 0xb and the match value 2: changed 2 gives 0 and may skip, changed
            // 3 gives 1 and the button is emitted again.
            if ((changed & 0xb ^ 2) == 0 && buttonComposer.getSkipping()) {
               buttonComposer.skipToGroupEnd();
            } else {
               // Only the click handler and the content are real arguments; a new ClearStateAction
               // is created on each run of this slot.
               ButtonKt.TextButton(new ClearStateAction(viewModel), null, false, null, null, null, null, null, null,
                     CancelButtonComposables.INSTANCE.getCancelButton(), buttonComposer, 0, 510);
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }

         CancelButtonContent() {
            super(2);
         }
      }

      // Slot content: a full-width row that centers one text showing the current selection.
      @Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class DetailHintContent extends Lambda implements Function2 {
         @Composable
         public final void render(@Nullable Composer titleComposer, int changed) {
            if ((changed & 0xb ^ 2) == 0 && titleComposer.getSkipping()) {
               titleComposer.skipToGroupEnd();
            } else {
               Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getCenter();
               Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
               // The four groups opened here and the node started by LayoutNodes.start are closed
               // below in reverse: two groups, endNode, then two groups; changing one side without
               // the other unbalances the composer.
               titleComposer.startReplaceableGroup(-1989997546);
               MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), titleComposer, 0);
               titleComposer.startReplaceableGroup(1376089335);
               LayoutNodes.start(titleComposer, measurePolicy, rowModifier);
               titleComposer.startReplaceableGroup(2058660585);
               titleComposer.startReplaceableGroup(-326682743);
               RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
               // The selection is observed inside this slot, so its changes invalidate this slot's
               // scope; while it is null a fixed hint is shown at size 14 instead.
               String title = (String) LiveDataAdapterKt.observeAsState(viewModel.getJustShowCurrentCoroutine(), titleComposer, 8).getValue();
               ListBridge.styledText(title == null ? "详情见右上角 更多" : title, Modifier.Companion, 0L, 14,
                     null, titleComposer, 0);
               titleComposer.endReplaceableGroup();
               titleComposer.endReplaceableGroup();
               titleComposer.endNode();
               titleComposer.endReplaceableGroup();
               titleComposer.endReplaceableGroup();
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }

         DetailHintContent() {
            super(2);
         }
      }

      // Slot content: a vertically scrolling column holding one button and one spacer per name in
      // the list read by StorageScreen.
      @Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
      final class RepoListContent extends Lambda implements Function2 {
         @Composable
         public final void render(@Nullable Composer listComposer, int changed) {
            if ((changed & 0xb ^ 2) == 0 && listComposer.getSkipping()) {
               listComposer.skipToGroupEnd();
            } else {
               // The column scrolls vertically from a ScrollState created here at offset 0.
               Modifier columnModifier = ScrollKt.verticalScroll(Modifier.Companion, new ScrollState(0), true, null, false);
               listComposer.startReplaceableGroup(-1113031299);
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), listComposer, 0);
               listComposer.startReplaceableGroup(1376089335);
               LayoutNodes.start(listComposer, measurePolicy, columnModifier);
               listComposer.startReplaceableGroup(2058660585);
               listComposer.startReplaceableGroup(276693241);
               ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
               // When the list is null an empty group with its own key is still opened and closed,
               // so the two branches leave distinct groups behind.
               if (repoList == null) {
                  listComposer.startReplaceableGroup(992713692);
                  listComposer.endReplaceableGroup();
               } else {
                  listComposer.startReplaceableGroup(-1353450299);
                  // Elements are cast to String, so a non-String element throws; duplicate names
                  // yield separate buttons with identical labels.
                  for (String repoName : (Iterable<String>) repoList) {
                     Modifier.Companion modifierCompanion = Modifier.Companion;
                     Modifier itemModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                     // Each item repeats the outer column's group and node sequence, closed in the
                     // same reverse order below.
                     listComposer.startReplaceableGroup(-1113031299);
                     MeasurePolicy itemMeasurePolicy = ColumnKt
                           .columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), listComposer, 0);
                     listComposer.startReplaceableGroup(1376089335);
                     LayoutNodes.start(listComposer, itemMeasurePolicy, itemModifier);
                     listComposer.startReplaceableGroup(2058660585);
                     listComposer.startReplaceableGroup(276693241);
                     ColumnScopeInstance itemColumnScope = ColumnScopeInstance.INSTANCE;
                     // The click handler captures this name, and the label lambda is rebuilt per
                     // item under one shared key.
                     ButtonKt.Button(new SelectRepoAction(viewModel, repoName), SizeKt.fillMaxWidth(modifierCompanion, 1.0F), false, null, null, null, null, null, null,
                           (Function3) ComposableLambdaKt.composableLambda(listComposer, -819895510, true, new ItemLabelContent(repoName)), listComposer,
                           805306416, 508);
                     // A spacer of height 10 follows every button, the last one included.
                     SpacerKt.Spacer(ListBridge.height(modifierCompanion, 10), listComposer, 6);
                     listComposer.endReplaceableGroup();
                     listComposer.endReplaceableGroup();
                     listComposer.endNode();
                     listComposer.endReplaceableGroup();
                     listComposer.endReplaceableGroup();
                  }
                  // Closes the group opened for the non-null branch before the outer groups and
                  // node are closed.
                  listComposer.endReplaceableGroup();
                  Unit result = Unit.INSTANCE;
               }
               listComposer.endReplaceableGroup();
               listComposer.endReplaceableGroup();
               listComposer.endNode();
               listComposer.endReplaceableGroup();
               listComposer.endReplaceableGroup();
            }
         }

         @Override
         public Object invoke(Object composerArg, Object changedArg) {
            render((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }

         RepoListContent() {
            super(2);
         }
      }

      // The four pieces go to ListBridge.alertDialog in this order: dismiss callback, button slot,
      // hint row, list slot; each slot is wrapped with composableLambda under its own key with
      // tracking on.
      ListBridge
            .alertDialog(new DismissAction(), (Function2) ComposableLambdaKt.composableLambda(screenComposer, -819896311, true, new CancelButtonContent()),
            (Function2) ComposableLambdaKt.composableLambda(screenComposer, -819894904, true, new DetailHintContent()),
            (Function2) ComposableLambdaKt.composableLambda(screenComposer, -819895604, true, new RepoListContent()), screenComposer, 0);
      // A null scope leaves nothing to register; otherwise the scope receives a lambda that reruns
      // StorageScreen with the same view model.
      ScopeUpdateScope scope = screenComposer.endRestartGroup();
      if (scope != null) {
         @Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 5, 1})
         final class StorageScreenUpdate extends Lambda implements Function2 {
            StorageScreenUpdate() {
               super(2);
            }

            public final void recompose(@Nullable Composer updateComposer, int changed) {
               // Passes the original $changed with its lowest bit set, ignoring the value handed
               // in; e.g. 0 becomes 1 and 6 becomes 7.
               StorageScreenKt.StorageScreen(viewModel, updateComposer, $changed | 1);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               recompose((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new StorageScreenUpdate());
      }

   }

   private static final void resetStorageState(MonitorMainViewModel viewModel) {
      // postValue hands the null to the main thread later, so observers see the cleared list only
      // after that posted task runs.
      viewModel.getCoroutinesListLiveData().postValue(null);
   }

   // Public entry point used by the dismiss, cancel and selection callbacks; it only delegates to
   // the private reset.
   public static final void clearStorageState(MonitorMainViewModel viewModel) {
      resetStorageState(viewModel);
   }
}
