/*
 * Draws the top bar for one HTTP request, with a back icon, the request URL, and a button that
 * opens CurlQrDialog.CurlQrContent for that request. A remembered boolean state records whether
 * the dialog is shown. OpenDialogAction sets it to true from the button, and the dismiss action
 * sets it back to false, so each change recomposes the screen and adds or drops the dialog. The
 * title and navigation-icon lambdas are handed to DetailBridge.topAppBar. On exit the function
 * registers itself, with the same arguments, as the restart action for later recomposition.
 */
package com.renvitec.net_ui.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.ui.Modifier;

import com.renvitec.net_ui.db.HttpInformation;
import com.renvitec.net_ui.detail.actions.CurlQrDialog;

/**
 * 网络请求详情界面
 *
 * 显示请求 URL 与返回按钮，点击按钮可弹出 Curl 二维码弹窗。
 */
public final class HttpInfoScreen {

    /**
     * @param backgroundColor 背景颜色
     * @param onBack 返回按钮点击回调
     * @param httpInfo HTTP 请求信息
     * @param modifier 修饰符，默认为空修饰符
     */
    @Composable
    public static final void HttpInfoScreen(
            long backgroundColor,
            @NotNull
            final Function0<Unit> onBack,
            @NotNull
            final HttpInformation httpInfo,
            @Nullable
            Modifier modifier,
            @Nullable
            Composer outerComposer,
            final int changed,
            final int defaults) {
        // A null onBack or httpInfo throws here, before the restart group is opened.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(httpInfo, "httpInfo");
        // Opens the restart group that endRestartGroup closes below; every start and end pair
        // between them must stay matched, including the empty pair in the else branch.
        Composer composer = outerComposer.startRestartGroup(2124209975);
        // When bit 8 of defaults is set, the passed modifier is ignored: defaults = 8 gives
        // Modifier.Companion whatever was passed, and defaults = 0 keeps the given modifier.
        final Modifier modifier2 = (defaults & 8) != 0 ? Modifier.Companion : modifier;
        composer.startReplaceableGroup(-3687241);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The state is created only when the slot holds the Empty marker, on first composition;
        // later passes reuse the same MutableState, so the flag survives recomposition and starts
        // as false.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        final MutableState expanded = (MutableState) rememberedValue;
        // While the flag is true, the dialog is composed on every pass; once it turns false, the
        // dialog drops out on the next recomposition.
        if (getExpanded(expanded)) {
            composer.startReplaceableGroup(2124210211);
            composer.startReplaceableGroup(-3686930);
            boolean stateChanged = composer.changed(expanded);
            Object dismissAction = composer.rememberedValue();
            // The dismiss action is rebuilt only when the state instance changed or nothing is
            // stored yet, so CurlQrContent usually gets the same callback object across passes.
            if (stateChanged || dismissAction == companion.getEmpty()) {
                // 关闭弹窗时重置展开状态
                final class DismissDialogAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        dismiss();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Resetting the shared flag to false removes the dialog on the next
                     * recomposition of HttpInfoScreen.
                     */
                    public final void dismiss() {
                        HttpInfoScreen.setExpandedState(expanded, false);
                    }

                    DismissDialogAction() {
                        super(0);
                    }
                }
                dismissAction = new DismissDialogAction();
                composer.updateRememberedValue(dismissAction);
            }
            composer.endReplaceableGroup();
            CurlQrDialog.CurlQrContent(httpInfo, (Function0) dismissAction, composer, 8);
            composer.endReplaceableGroup();
        } else {
            // This empty group mirrors the dialog branch, so toggling the flag keeps the group
            // structure of later content in step.
            composer.startReplaceableGroup(2124210297);
            composer.endReplaceableGroup();
        }
        final class TitleContent extends Lambda implements Function2 {
            @Composable
            public final void content(@Nullable Composer contentComposer, int contentChanged) {
                // The body runs unless the masked change flags equal 2 and the composer allows
                // skipping; in that case the whole group is skipped and the previous output stays.
                if ((contentChanged & 11) != 2 || !contentComposer.getSkipping()) {
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    contentComposer.startReplaceableGroup(-1989997546);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The row places children from the start and centres them vertically;
                    // LayoutNodes.start opens the node that endNode closes below.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, contentComposer, 0);
                    contentComposer.startReplaceableGroup(1376089335);
                    LayoutNodes.start(contentComposer, measurePolicy, modifierCompanion);
                    contentComposer.startReplaceableGroup(2058660585);
                    contentComposer.startReplaceableGroup(-326682743);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    String url = httpInfo.getUrl();
                    int fontSize = 10;
                    int lineHeight = 10;
                    // Weight 1 with fill set to true lets the URL take all the width the button
                    // leaves, at font size and line height 10.
                    DetailBridge.text(url, rowScope.weight(modifierCompanion, 1.0f, true), 0L, fontSize, lineHeight, null, contentComposer, 0);
                    contentComposer.startReplaceableGroup(-3686930);
                    boolean stateChanged2 = contentComposer.changed(expanded);
                    Object openAction = contentComposer.rememberedValue();
                    // OpenDialogAction is remembered keyed on the state instance, so it is rebuilt
                    // only if that instance changes or on first composition.
                    if (stateChanged2 || openAction == Composer.Companion.getEmpty()) {
                        openAction = new OpenDialogAction(expanded);
                        contentComposer.updateRememberedValue(openAction);
                    }
                    contentComposer.endReplaceableGroup();
                    // Clicking sets the flag to true, which recomposes HttpInfoScreen and composes
                    // the dialog.
                    ButtonKt.TextButton((Function0) openAction, null, false, null, null, null, null, null, null, CurlComposables.INSTANCE.getCurlButton(), contentComposer, 0, 510);
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    // The closes run in reverse order of the opens above; any change to the row's
                    // groups must keep them paired.
                    contentComposer.endNode();
                    contentComposer.endReplaceableGroup();
                    contentComposer.endReplaceableGroup();
                    return;
                }
                contentComposer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            TitleContent() {
                super(2);
            }
        }
        final class NavigationIconContent extends Lambda implements Function2 {
            @Composable
            public final void content(@Nullable Composer contentComposer, int contentChanged) {
                if ((contentChanged & 11) != 2 || !contentComposer.getSkipping()) {
                    // Clicking calls onBack directly; the caller's change flags are shifted right
                    // by 3 and masked with 0xe before being forwarded, so changed = 48 gives 6.
                    IconButtonKt.IconButton(onBack, null, false, null, CurlComposables.INSTANCE.getCurlIcon(), contentComposer, changed >> 3 & 0xe, 14);
                    return;
                }
                contentComposer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            NavigationIconContent() {
                super(2);
            }
        }
        // Both lambdas are wrapped as tracked composable lambdas with fixed keys, so their content
        // can recompose without rerunning this whole function.
        DetailBridge.topAppBar((Function2) ComposableLambdaKt.composableLambda(composer, -819895806, true, new TitleContent()), modifier2,
                (Function2) ComposableLambdaKt.composableLambda(composer, -819894813, true, new NavigationIconContent()), backgroundColor, composer, 0);
        // A null scope means no restart scope is needed, so nothing is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        final Modifier restartModifier = modifier2;
        // 重组时以相同参数重新调用
        final class RestartAction extends Lambda implements Function2 {
            RestartAction() {
                super(2);
            }

            public final void content(@Nullable Composer restartComposer, int restartChanged) {
                // changed | 1 sets the lowest flag bit on the restart call, and defaults is passed
                // unchanged, so with bit 8 set the modifier resolves to Modifier.Companion again.
                HttpInfoScreen.HttpInfoScreen(backgroundColor, onBack, httpInfo, restartModifier, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        scope.updateScope(new RestartAction());
    }

    /**
     * Unboxes the flag; the shown code only ever stores non-null Booleans in this state.
     */
    private static final boolean getExpanded(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setExpanded(MutableState<Boolean> state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Public entry used by OpenDialogAction and the dismiss action to set the dialog flag.
     */
    public static final void setExpandedState(MutableState state, boolean value) {
        setExpanded(state, value);
    }
}
