/*
 * Draws the action area of the domain screen's top bar and switches on the search value held in
 * the view model. While that value is null it lays out a row with a host-filter button and a
 * show/hide-domain button; otherwise it shows a text field whose edits go back through
 * DomainTextChangeListener. After that it adds a search or cancel button, again chosen by whether
 * the value is null, and last a menu icon that opens the drawer. Wrappers for the caller's
 * callbacks are kept in the composer's remembered slots, so each is rebuilt only when its callback
 * changes.
 */
package com.renvitec.net_ui.list;

import com.renvitec.net_ui.detail.LayoutNodes;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.ButtonKt;

import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 5, 1}
)
final class DomainContent extends Lambda implements Function2 {
   // Source of the search value and the target of the search, cancel and text-field actions.
   final MonitorMainViewModel $viewModel;
   // Row scope of the enclosing top bar, used only to give the search field its weight.
   final RowScope $this_TopAppBar;
   final Modifier $modifier;
   final Function0<Unit> $showDrawer;
   final int $changed;
   final Function0<Unit> $chooseHostClick;
   final Function0<Unit> $changeDomain;
   // Selects which of the two fixed labels the domain toggle button shows.
   final boolean $showDomain;

   @Composable
   public final void invoke(@Nullable Composer composer, int changed) {
      // The body runs unless the change bits masked by 11 equal 2 and the composer says it may
      // skip; in that case skipToGroupEnd keeps the earlier output.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // Observing the LiveData as state makes this body recompose when the search value
         // changes: null picks the button row, and any other value picks the text field.
         String it = (String) LiveDataAdapterKt.observeAsState(this.$viewModel.getSearchDataLiveData(), composer, 8).getValue();
         if (it == null) {
            // No search in progress: show the host filter and the domain toggle side by side
            composer.startReplaceableGroup(-838395151);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Function0<Unit> chooseHostClick = this.$chooseHostClick;
            Function0<Unit> changeDomain = this.$changeDomain;
            MonitorMainViewModel viewModel = this.$viewModel;
            boolean showDomain = this.$showDomain;
            // The groups opened in this branch close in reverse order at its end, with endNode
            // between the two innermost ends and the outer ones, so keep every start matched when
            // editing the row.
            composer.startReplaceableGroup(-1989997546);
            Modifier.Companion rowModifier = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(1376089335);
            LayoutNodes.start(composer, measurePolicy, rowModifier);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-3686930);
            // The wrapper is rebuilt only when chooseHostClick differs from the one seen on the
            // last pass, or on first composition when the slot still holds the empty marker;
            // otherwise the stored instance is reused.
            boolean chooseHostChanged = composer.changed(chooseHostClick);
            Object chooseHostAction = composer.rememberedValue();
            if (chooseHostChanged || chooseHostAction == Composer.Companion.getEmpty()) {
               chooseHostAction = new ChooseHostClickAction(chooseHostClick);
               composer.updateRememberedValue(chooseHostAction);
            }

            composer.endReplaceableGroup();
            // The label is DomainNameLabel, which reads the current host from the view model
            // itself.
            ButtonKt.TextButton((Function0) chooseHostAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, -819896031, true, new DomainNameLabel(viewModel)), composer, 805306368, 510);
            composer.startReplaceableGroup(-3686930);
            // Same remember pattern as above, keyed on changeDomain.
            boolean changeDomainChanged = composer.changed(changeDomain);
            Object changeDomainAction = composer.rememberedValue();
            if (changeDomainChanged || changeDomainAction == Composer.Companion.getEmpty()) {
               changeDomainAction = new ChangeDomainAction(changeDomain);
               composer.updateRememberedValue(changeDomainAction);
            }

            composer.endReplaceableGroup();
            ButtonKt.TextButton((Function0) changeDomainAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, -819893008, true, new ShowDomainLabel(showDomain)), composer, 805306368, 510);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-838393963);
            // A weight of 1 with fill set lets the text field take all the width the row leaves
            // after the buttons.
            Modifier fieldModifier = ListBridge.background(this.$this_TopAppBar.weight(this.$modifier, 1.0F, true), ListBridge.TRANSPARENT);
            // This reads the LiveData directly rather than the observed state, and a null value
            // shows as an empty field.
            String searchText = (String) this.$viewModel.getSearchDataLiveData().getValue();
            // Edits go to DomainTextChangeListener, which forwards the new text to the view model;
            // the shown value is read from the LiveData and not kept locally.
            TextFieldKt.TextField(searchText == null ? "" : searchText, new DomainTextChangeListener(this.$viewModel), fieldModifier, false, false, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 0, 0, 1048568);
            composer.endReplaceableGroup();
         }

         // A null search value gives a search button bound to ClearDomainAction, and any other
         // value gives a cancel button bound to ResetDomainAction. Both are built anew on each
         // pass rather than remembered.
         if (this.$viewModel.getSearchDataLiveData().getValue() == null) {
            composer.startReplaceableGroup(-838393481);
            ButtonKt.TextButton(new ClearDomainAction(this.$viewModel), null, false, null, null, null, null, null, null, SearchBarComposables.INSTANCE.getSearchTextButton(), composer, 0, 510);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-838393161);
            ButtonKt.TextButton(new ResetDomainAction(this.$viewModel), null, false, null, null, null, null, null, null, SearchBarComposables.INSTANCE.getCancelButtonPlain(), composer, 0, 510);
            composer.endReplaceableGroup();
         }

         Function0<Unit> showDrawer = this.$showDrawer;
         composer.startReplaceableGroup(-3686930);
         // The drawer wrapper uses the same remember pattern, keyed on showDrawer.
         boolean showDrawerChanged = composer.changed(showDrawer);
         Object showDrawerAction = composer.rememberedValue();
         if (showDrawerChanged || showDrawerAction == Composer.Companion.getEmpty()) {
            showDrawerAction = new ShowDrawerAction(showDrawer);
            composer.updateRememberedValue(showDrawerAction);
         }

         composer.endReplaceableGroup();
         IconButtonKt.IconButton((Function0) showDrawerAction, null, false, null, SearchBarComposables.INSTANCE.getMoreIcon(), composer, 0, 14);
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object o, Object o1) {
      // This untyped entry point casts its arguments to Composer and int, runs the typed invoke
      // and returns Unit.
      this.invoke((Composer) o, ((Number) o1).intValue());
      return Unit.INSTANCE;
   }

   DomainContent(MonitorMainViewModel viewModel, RowScope this_TopAppBar, Modifier modifier, Function0<Unit> showDrawer, int changed, Function0<Unit> chooseHostClick, Function0<Unit> changeDomain, boolean showDomain) {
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
