package com.renvitec.net_ui.list;

import com.renvitec.net_ui.detail.LayoutNodes;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0017\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0007\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/renvitec/net_ui/b;",
        "viewModel", "Lh/k2;", "a", "(Lcom/renvitec/net_ui/b;Landroidx/compose/runtime/n;I)V", "lib_net_ui_release"}, k = 2, mv = {1,
        5, 1})
public final class NetScreenKt {
    @Composable
    public static final void NetScreen(@NotNull final MonitorMainViewModel viewModel, @Nullable Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(2043909649);
        @Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
        final class DismissAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                dismiss();
                return Unit.INSTANCE;
            }

            public final void dismiss() {
                NetScreenKt.resetState(viewModel);
            }

            DismissAction() {
                super(0);
            }
        }
        // Dialog body: a button above a scrollable text of the selected request
        @Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
        final class DialogContent extends Lambda implements Function2 {
            @Composable
            public final void invoke(@Nullable Composer innerComposer, int innerChanged) {
                if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    innerComposer.startReplaceableGroup(-1113031299);
                    Modifier.Companion modifier = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(1376089335);
                    LayoutNodes.start(innerComposer, columnPolicy, modifier);
                    innerComposer.startReplaceableGroup(2058660585);
                    innerComposer.startReplaceableGroup(276693241);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    ButtonKt.Button(new CacheTextAction(viewModel), null, false, null, null, null, null, null, null,
                            SameUrlComposables.INSTANCE.getSameUrlButton(), innerComposer, 0, 510);
                    Modifier scrollModifier = ListBridge
                            .background(ScrollKt.verticalScroll(modifier, new ScrollState(0), true, null, false), ListBridge.WHITE);
                    innerComposer.startReplaceableGroup(-1113031299);
                    MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(1376089335);
                    LayoutNodes.start(innerComposer, innerPolicy, scrollModifier);
                    innerComposer.startReplaceableGroup(2058660585);
                    innerComposer.startReplaceableGroup(276693241);
                    ListBridge.styledText(String.valueOf(viewModel.getShowHttpInformationSimpleDialog().getValue()), SizeKt.fillMaxSize(modifier, 1.0F), 0L,
                            14, null, innerComposer, 0);
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            DialogContent() {
                super(2);
            }
        }
        AndroidDialog_androidKt.Dialog(new DismissAction(), null,
                (Function2) ComposableLambdaKt.composableLambda(restartComposer, -819894818, true, new DialogContent()), restartComposer, 384, 2);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            @Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartedComposer, int restartedChanged) {
                    NetScreenKt.NetScreen(viewModel, restartedComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }

    private static final void resetData(final MonitorMainViewModel $viewModel) {
        $viewModel.getShowHttpInformationSimpleDialog().postValue(null);
    }

    public static final void resetState(MonitorMainViewModel viewModel) {
        resetData(viewModel);
    }
}
