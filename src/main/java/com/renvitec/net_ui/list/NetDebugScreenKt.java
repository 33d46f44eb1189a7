package com.renvitec.net_ui.list;

import com.renvitec.net_ui.detail.LayoutNodes;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SwitchKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.net_ui.MonitorMainViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\u001a\u0017\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0007\u00a2\u0006\u0004\b\u0003\u0010\u0004\u001a\u0017\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\u0005\u0010\u0004\u001a\u0017\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\u0006\u0010\u0004\u001a\u0017\u0010\u0007\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\u0007\u0010\u0004\u001a\u0017\u0010\b\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\b\u0010\u0004\u001a\u0017\u0010\t\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\t\u0010\u0004\u001a\u0017\u0010\n\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u0003\u00a2\u0006\u0004\b\n\u0010\u0004\u001a\u000f\u0010\u000b\u001a\u00020\u0002H\u0003\u00a2\u0006\u0004\b\u000b\u0010\f\u00a8\u0006\r", d2 = {"Lcom/renvitec/net_ui/b;",
        "viewModel", "Lh/k2;", "h", "(Lcom/renvitec/net_ui/b;Landroidx/compose/runtime/n;I)V", "d", "e", "b", "c", "a",
        "f", "g", "(Landroidx/compose/runtime/n;I)V", "lib_net_ui_release"}, k = 2, mv = {1, 5, 1})
public final class NetDebugScreenKt {
    @Composable
    private static final void DbIdSwitch(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(-1348927070);
        composer.startReplaceableGroup(-1113031299);
        Modifier.Companion modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        Integer noChanges = 0;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Boolean value = (Boolean) LiveDataAdapterKt.observeAsState(viewModel.getShowDBId(), composer, 8).getValue();
        final class OnShowDbIdChange extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            // Flips the stored value (a missing value counts as off) instead of using the switch state.
            public final void invoke(boolean checked) {
                MutableLiveData<Boolean> showDbId = viewModel.getShowDBId();
                Boolean current = (Boolean) viewModel.getShowDBId().getValue();
                showDbId.postValue(!(current == null ? Boolean.FALSE : current));
            }

            OnShowDbIdChange() {
                super(1);
            }
        }
        SwitchKt.Switch(value == null ? false : value.booleanValue(), new OnShowDbIdChange(), null, false, null, null, composer, 0, 60);
        SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
        TextStyle textStyle = ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8));
        ListBridge.styledText("\u662f\u5426\u663e\u793a\u6570\u636e\u5e93Id\uff0c\u65b9\u4fbf\u8c03\u8bd5", Modifier.Companion, ListBridge.GRAY, 0, textStyle, composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class DbIdSwitchRestart extends Lambda implements Function2 {
                DbIdSwitchRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    DbIdSwitch(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new DbIdSwitchRestart());
        }
    }

    @Composable
    private static final void RequestModeSwitch(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(-1830432863);
        composer.startReplaceableGroup(-1113031299);
        Modifier.Companion modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        Integer noChanges = 0;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Boolean value = (Boolean) LiveDataAdapterKt.observeAsState(viewModel.getHttpMethodLiveData(), composer, 8).getValue();
        final class OnHttpMethodChange extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                viewModel.setHttpMethod(checked);
            }

            OnHttpMethodChange() {
                super(1);
            }
        }
        SwitchKt.Switch(value == null ? true : value.booleanValue(), new OnHttpMethodChange(), null, false, null, null, composer, 0, 60);
        SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
        ListBridge.styledText("\u662f\u5426\u663e\u793a\u8bf7\u6c42\u65b9\u5f0f", Modifier.Companion, 0L, 0, ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8)), composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class RequestModeSwitchRestart extends Lambda implements Function2 {
                RequestModeSwitchRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    RequestModeSwitch(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new RequestModeSwitchRestart());
        }
    }

    @Composable
    private static final void RequestTimeSwitch(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(-1179130015);
        composer.startReplaceableGroup(-1113031299);
        Modifier.Companion modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        Integer noChanges = 0;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Boolean value = (Boolean) LiveDataAdapterKt.observeAsState(viewModel.getHttpRequestTimeLiveData(), composer, 8).getValue();
        final class OnRequestTimeChange extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                viewModel.setHttpRequestTime(checked);
            }

            OnRequestTimeChange() {
                super(1);
            }
        }
        SwitchKt.Switch(value == null ? true : value.booleanValue(), new OnRequestTimeChange(), null, false, null, null, composer, 0, 60);
        SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
        ListBridge.styledText("\u662f\u5426\u663e\u793ahttp\u8bf7\u6c42\u548c\u7ed3\u675f\u65f6\u95f4", Modifier.Companion, 0L, 0, ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8)), composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class RequestTimeSwitchRestart extends Lambda implements Function2 {
                RequestTimeSwitchRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    RequestTimeSwitch(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new RequestTimeSwitchRestart());
        }
    }

    @Composable
    private static final void HttpResultSwitch(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(1781539869);
        composer.startReplaceableGroup(-1113031299);
        Modifier.Companion modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        Integer noChanges = 0;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Boolean value = (Boolean) LiveDataAdapterKt.observeAsState(viewModel.getShowHttpCallSuccessLiveData(), composer, 8).getValue();
        final class OnCallSuccessChange extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                viewModel.setShowCallSuccess(checked);
            }

            OnCallSuccessChange() {
                super(1);
            }
        }
        SwitchKt.Switch(value == null ? true : value.booleanValue(), new OnCallSuccessChange(), null, false, null, null, composer, 0, 60);
        SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
        ListBridge.styledText("\u662f\u5426\u663e\u793aHttp\u662f\u5426\u6210\u529f", Modifier.Companion, 0L, 0, ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8)), composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class HttpResultSwitchRestart extends Lambda implements Function2 {
                HttpResultSwitchRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    HttpResultSwitch(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new HttpResultSwitchRestart());
        }
    }

    @Composable
    private static final void DurationSwitch(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(-272419424);
        composer.startReplaceableGroup(-1113031299);
        Modifier.Companion modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        Integer noChanges = 0;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        composer.startReplaceableGroup(-1989997546);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, rowPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-326682743);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        Boolean value = (Boolean) LiveDataAdapterKt.observeAsState(viewModel.getHttpTimeLiveData(), composer, 8).getValue();
        final class OnHttpTimeChange extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                invoke(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean checked) {
                viewModel.setHttpTime(checked);
            }

            OnHttpTimeChange() {
                super(1);
            }
        }
        SwitchKt.Switch(value == null ? true : value.booleanValue(), new OnHttpTimeChange(), null, false, null, null, composer, 0, 60);
        SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
        ListBridge.styledText("\u662f\u5426\u663e\u793a\u65f6\u957f", Modifier.Companion, 0L, 0, ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8)), composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class DurationSwitchRestart extends Lambda implements Function2 {
                DurationSwitchRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    DurationSwitch(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new DurationSwitchRestart());
        }
    }

    @Composable
    private static final void StorageRepoInfo(MonitorMainViewModel viewModel, Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(1609560365);
        if (($changed & 1) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1113031299);
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(1376089335);
            LayoutNodes.start(composer, columnPolicy, modifier);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(276693241);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            composer.startReplaceableGroup(-1989997546);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(1376089335);
            LayoutNodes.start(composer, rowPolicy, ListBridge.clickable(modifier, new RefreshAction(viewModel)));
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            SpacerKt.Spacer(ListBridge.width(modifier, 10), composer, 6);
            TextStyle textStyle = ListBridge.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 8));
            ListBridge.styledText("\u7f51\u7edc\u5b58\u50a8\u4ed3\u5e93 \uff1a\u6bcf\u4e2a\u7f51\u7edc\u8bf7\u6c42\u591a\u4f1a\u4ea7\u751f\u4e00\u4e2a\u5b9e\u4f8b\uff0c\u5b58\u50a8\u5728\u4e0d\u540c\u7c7b\u578b\u7684\u4ed3\u5e93\u4e2d\uff0c\u9664\u4e86\u540d\u4e3a\"\u5168\u5c40\u57df \"\u7684\u4ed3\u5e93\uff0c\u662f\u8ddf\u968fapp\u7684\u751f\u547d\u5468\u671f\u4e4b\u5916\uff0c\u5176\u5b83\u591a\u662f\u8ddf\u968f\u754c\u9762\u7684\u3002\u4e5f\u5c31\u662f\u8bf4\uff0c\u5f53\u754c\u9762\u9500\u6bc1\u65f6\uff0c\u8fd9\u4e2a\u754c\u9762\u7684\u4ed3\u5e93\u91cc\u5b58\u50a8\u7684\u7f51\u7edc\u8bf7\u6c42\uff0c\u4e5f\u4f1a\u8ddf\u7740\u6d88\u4ea1\uff0c\u9632\u6b62\u4ea7\u751f\u5404\u79cd\u5f02\u5e38\u73b0\u8c61", Modifier.Companion, ListBridge.GRAY, 0, textStyle, composer, 6);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class StorageRepoInfoRestart extends Lambda implements Function2 {
                StorageRepoInfoRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    StorageRepoInfo(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new StorageRepoInfoRestart());
        }
    }

    @Composable
    private static final void DesktopShortcutTip(Composer parentComposer, int $changed) {
        Composer composer = parentComposer.startRestartGroup(1618926811);
        if ($changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ListBridge.styledText("\u4ee5\u534e\u4e3a\u4e3a\u4f8b\uff1a\u589e\u52a0\u6210\u529f\u540e\uff0c\u7528\u6237\u56de\u5230\u684c\u9762\uff0c\u53ef\u4ee5\u957f\u6309App\u56fe\u6807\u6253\u5f00\u5feb\u6377\u5165\u53e3\u3002\u540c\u65f6\u4e5f\u53ef\u4ee5\u628a\u5feb\u6377\u5165\u53e3\u62d6\u52a8\u5230\u684c\u9762\u65b9\u4fbf\u76f4\u63a5\u8fdb\u5165", Modifier.Companion, 0L, 12, null, composer, 6);
            composer.startReplaceableGroup(-1989997546);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(1376089335);
            LayoutNodes.start(composer, rowPolicy, modifier);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-326682743);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ButtonKt.Button(NotifyAction.INSTANCE, rowScope.weight(modifier, 1.0F, true), false, null, null, null, null, null, null, AddShortcutComposables.INSTANCE.getAddShortcutButton(),
                    composer, 0, 508);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class DesktopShortcutTipRestart extends Lambda implements Function2 {
                DesktopShortcutTipRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    DesktopShortcutTip(restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new DesktopShortcutTipRestart());
        }
    }

    @Composable
    public static final void NetDebugScreen(@NotNull MonitorMainViewModel viewModel, @Nullable Composer parentComposer, int $changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composer = parentComposer.startRestartGroup(-721669159);
        Modifier.Companion modifier = Modifier.Companion;
        Modifier statusBarModifier = ListBridge.statusBarsHeight(modifier, composer, 6);
        Integer noChanges = 0;
        SpacerKt.Spacer(statusBarModifier, composer, 0);
        composer.startReplaceableGroup(-1113031299);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, columnPolicy, modifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        Modifier contentModifier = ColumnScopeInstance.INSTANCE.weight(ListBridge.padding(modifier, 20), 1.0F,
                true);
        composer.startReplaceableGroup(-1113031299);
        MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(1376089335);
        LayoutNodes.start(composer, contentPolicy, contentModifier);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(276693241);
        float smallGap = 10;
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        HttpResultSwitch(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        DurationSwitch(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        RequestModeSwitch(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        RequestTimeSwitch(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        float largeGap = 40;
        SpacerKt.Spacer(ListBridge.height(modifier, largeGap), composer, 6);
        DbIdSwitch(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, largeGap), composer, 6);
        StorageRepoInfo(viewModel, composer, 8);
        SpacerKt.Spacer(ListBridge.height(modifier, smallGap), composer, 6);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        DesktopShortcutTip(composer, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class NetDebugScreenRestart extends Lambda implements Function2 {
                NetDebugScreenRestart() {
                    super(2);
                }

                public final void invoke(@Nullable Composer restartComposer, int changed) {
                    NetDebugScreen(viewModel, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new NetDebugScreenRestart());
        }
    }
}
