package com.renvitec.net_ui.list;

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
                    Arrangement.Vertical verticalArrangement = arrangement.r();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.u(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(1376089335);
                    Density density = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> factory = node.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.H();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(factory);
                    } else {
                        innerComposer.useNode();
                    }
                    innerComposer.I();
                    Composer updater = Updater.b(innerComposer);
                    Updater.j(updater, columnPolicy, node.getSetMeasurePolicy());
                    Updater.j(updater, density, node.getSetDensity());
                    Updater.j(updater, layoutDirection, node.getSetLayoutDirection());
                    innerComposer.d();
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    innerComposer.startReplaceableGroup(276693241);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    ButtonKt.Button(new CacheTextAction(viewModel), null, false, null, null, null, null, null, null,
                            NetScreenComposables.INSTANCE.getSameUrlButton(), innerComposer, 0, 510);
                    Modifier scrollModifier = BackgroundKt
                            .d(ScrollKt.i(modifier, new ScrollState(0), false, null, false, 14, null), Color.Companion.w(), null, 2, null);
                    innerComposer.startReplaceableGroup(-1113031299);
                    MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(arrangement.r(), alignment.u(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(1376089335);
                    Density innerDensity = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection innerLayoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    Function0<ComposeUiNode> innerFactory = node.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> innerMaterializer = LayoutKt.materializerOf(scrollModifier);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    innerComposer.H();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(innerFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    innerComposer.I();
                    Composer innerUpdater = Updater.b(innerComposer);
                    Updater.j(innerUpdater, innerPolicy, node.getSetMeasurePolicy());
                    Updater.j(innerUpdater, innerDensity, node.getSetDensity());
                    Updater.j(innerUpdater, innerLayoutDirection, node.getSetLayoutDirection());
                    innerComposer.d();
                    innerMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(innerComposer)), innerComposer, 0);
                    innerComposer.startReplaceableGroup(2058660585);
                    innerComposer.startReplaceableGroup(276693241);
                    TextKt.c(String.valueOf(viewModel.getShowHttpInformationSimpleDialog().f()), SizeKt.l(modifier, 0.0F, 1, null), 0L,
                            TextUnitKt.m(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, null, null, innerComposer, 3120, 64, 65524);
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
        $viewModel.getShowHttpInformationSimpleDialog().q(null);
    }

    public static final void resetState(MonitorMainViewModel viewModel) {
        resetData(viewModel);
    }
}
