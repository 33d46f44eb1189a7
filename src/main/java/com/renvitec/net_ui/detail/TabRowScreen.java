/*
 * Builds a row of text tabs from a list of titles and draws an indicator under the tab at the
 * selected position. Each tab gets a remembered SelectTabAction, which reports its position
 * through onTabSelected, and a TabTextContent, which renders its title. The indicator content and
 * the tab content are passed to DetailBridge.tabRow. Selection state stays with the caller: this
 * function only reads selectedIndex, so a new selection shows only after a new call with another
 * index.
 */
package com.renvitec.net_ui.detail;

import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.material.TabPosition;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.renvitec.net_ui.widget.Indicator;

import java.util.List;

/**
 * TabRow 屏幕
 *
 * 自定义标签行组件
 */
public final class TabRowScreen {

    /**
     * @param tabList Tab 标题列表
     * @param selectedIndex 当前选中的标签索引，默认为 0
     * @param onTabSelected Tab 选择回调
     * @param modifier 修饰符，默认为空修饰符
     */
    @Composable
    public static final void TabRowScreen(
            @NotNull
            final List<String> tabList,
            int selectedIndex,
            @NotNull
            final Function1<? super Integer, Unit> onTabSelected,
            @Nullable
            Modifier modifier,
            @Nullable
            Composer outerComposer,
            final int changed,
            final int defaults) {
        // A null list or callback throws here, before the restart group is opened.
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        Intrinsics.checkNotNullParameter(onTabSelected, "onTabSelected");
        Composer composer = outerComposer.startRestartGroup(-845208613);
        // Bit 2 of defaults replaces selectedIndex with 0, and bit 8 replaces modifier with
        // Modifier.Companion; defaults = 10 applies both.
        final int selectedTab = (defaults & 2) != 0 ? 0 : selectedIndex;
        final Modifier tabModifier = (defaults & 8) != 0 ? Modifier.Companion : modifier;

        final class IndicatorContent extends Lambda implements Function3 {
            @Composable
            public final void content(@NotNull List<TabPosition> tabPositions, @Nullable Composer contentComposer, int contentChanged) {
                Intrinsics.checkNotNullParameter(tabPositions, "tabPositions");
                // selectedTab must be a valid index of tabPositions, or List.get throws while the
                // indicator is drawn.
                Indicator.TabIndicator(TabRowDefaults.INSTANCE.tabIndicatorOffset(Modifier.Companion, tabPositions.get(selectedTab)), 0L, contentComposer, 0, 2);
            }

            @Override
            public Object invoke(Object tabPositionsArg, Object composerArg, Object changedArg) {
                content((List) tabPositionsArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            IndicatorContent() {
                super(3);
            }
        }
        final class TabsContent extends Lambda implements Function2 {
            @Composable
            public final void content(@Nullable Composer contentComposer, int contentChanged) {
                // The body runs unless the masked change flags equal 2 and the composer allows
                // skipping; then the group is skipped and the previous tabs stay.
                if ((contentChanged & 11) != 2 || !contentComposer.getSkipping()) {
                    int index = 0;
                    for (Object next : tabList) {
                        int nextIndex = index + 1;
                        // The index only turns negative if the count wraps past Integer.MAX_VALUE;
                        // in that case this throws instead of handing out a negative position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        String title = (String) next;
                        // When selectedTab is in range, exactly one tab is marked selected; when
                        // it is out of range, none is.
                        boolean selected = index == selectedTab;
                        Integer boxedIndex = index;
                        contentComposer.startReplaceableGroup(-3686552);
                        boolean callbackChanged = contentComposer.changed(onTabSelected);
                        // Using | rather than || makes both changed calls run on every pass, so
                        // the composer records both values each time.
                        boolean invalid = contentComposer.changed(boxedIndex) | callbackChanged;
                        Object selectAction = contentComposer.rememberedValue();
                        // A new SelectTabAction is stored only when the callback or the position
                        // changed, or on first composition.
                        if (invalid || selectAction == Composer.Companion.getEmpty()) {
                            selectAction = new SelectTabAction(onTabSelected, index);
                            contentComposer.updateRememberedValue(selectAction);
                        }
                        contentComposer.endReplaceableGroup();
                        // Every tab's text lambda uses the same key; TabTextContent receives the
                        // list and the position rather than the title.
                        DetailBridge.tab(selected, (Function0) selectAction,
                                (Function2) ComposableLambdaKt.composableLambda(contentComposer, -819894953, true, new TabTextContent(tabList, index)),
                                contentComposer, 0);
                        index = nextIndex;
                    }
                    return;
                }
                contentComposer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            TabsContent() {
                super(2);
            }
        }
        // The indicator and the tabs are wrapped as tracked composable lambdas and passed with
        // tabModifier to DetailBridge.tabRow.
        DetailBridge.tabRow(0, tabModifier, (Function3) ComposableLambdaKt.composableLambda(composer, -819894418, true, new IndicatorContent()),
                (Function2) ComposableLambdaKt.composableLambda(composer, -819895193, true, new TabsContent()), composer, 0);
        // A null scope means no restart scope is needed, so nothing is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        final Modifier restartModifier = tabModifier;
        // 重组时以相同参数重新调用
        final class RestartAction extends Lambda implements Function2 {
            RestartAction() {
                super(2);
            }

            public final void content(@Nullable Composer restartComposer, int restartChanged) {
                // Restarts with the already-resolved selectedTab and the same defaults; with bit 2
                // set, it resolves to 0 again.
                TabRowScreen.TabRowScreen(tabList, selectedTab, onTabSelected, restartModifier, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        scope.updateScope(new RestartAction());
    }
}
