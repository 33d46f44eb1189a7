package com.renvitec.net_ui.detail;

import androidx.compose.runtime.n;
import androidx.compose.runtime.x1;
import androidx.compose.ui.j_2;

import app.ui.render.a4;
import app.ui.render.x3;
import app.ui.render.y3;
import app.ui.render.z3;

import com.renvitec.net_ui.widget.Indicator;

import h.c3.v.l;
import h.c3.v.p;
import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.k2;
import h.s2.w;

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
    @androidx.compose.runtime.h_2
    public static final void TabRowScreen(
            @k.c.a.d_2
            final List<String> tabList,
            int selectedIndex,
            @k.c.a.d_2
            final l<? super Integer, k2> onTabSelected,
            @k.c.a.e_2
            j_2 modifier,
            @k.c.a.e_2
            n outerComposer,
            final int changed,
            final int defaults) {
        k0.p(tabList, "tabList");
        k0.p(onTabSelected, "onTabSelected");
        n composer = outerComposer.l(-845208613);
        final int selectedTab = (defaults & 2) != 0 ? 0 : selectedIndex;
        final j_2 tabModifier = (defaults & 8) != 0 ? j_2.b0 : modifier;

        final class IndicatorContent extends m0 implements q_2 {
            @androidx.compose.runtime.h_2
            public final void content(@k.c.a.d_2 List<y3> tabPositions, @k.c.a.e_2 n contentComposer, int contentChanged) {
                k0.p(tabPositions, "tabPositions");
                Indicator.TabIndicator(z3.a.f(j_2.b0, tabPositions.get(selectedTab)), 0L, contentComposer, 0, 2);
            }

            @Override
            public Object v0(Object tabPositionsArg, Object composerArg, Object changedArg) {
                content((List) tabPositionsArg, (n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }

            IndicatorContent() {
                super(3);
            }
        }
        final class TabsContent extends m0 implements p {
            @androidx.compose.runtime.h_2
            public final void content(@k.c.a.e_2 n contentComposer, int contentChanged) {
                if ((contentChanged & 11) != 2 || !contentComposer.m()) {
                    int index = 0;
                    for (Object next : tabList) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            w.X();
                        }
                        String title = (String) next;
                        boolean selected = index == selectedTab;
                        Integer boxedIndex = index;
                        contentComposer.C(-3686552);
                        boolean callbackChanged = contentComposer.X(onTabSelected);
                        boolean invalid = contentComposer.X(boxedIndex) | callbackChanged;
                        Object selectAction = contentComposer.D();
                        if (invalid || selectAction == n.a.a()) {
                            selectAction = new SelectTabAction(onTabSelected, index);
                            contentComposer.v(selectAction);
                        }
                        contentComposer.W();
                        x3.b(selected, (h.c3.v.a_2) selectAction, null, false,
                                (p) androidx.compose.runtime.v2.c_2.b(contentComposer, -819894953, true, new TabTextContent(tabList, index)),
                                null, null, 0L, 0L, contentComposer, 24576, 492);
                        index = nextIndex;
                    }
                    return;
                }
                contentComposer.M();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }

            TabsContent() {
                super(2);
            }
        }
        a4.b(0, tabModifier, 0L, 0L, (q_2) androidx.compose.runtime.v2.c_2.b(composer, -819894418, true, new IndicatorContent()), null,
                (p) androidx.compose.runtime.v2.c_2.b(composer, -819895193, true, new TabsContent()), composer, changed >> 6 & 0x70 | 0x186006, 44);
        x1 scope = composer.o();
        if (scope == null) {
            return;
        }
        final j_2 restartModifier = tabModifier;
        // 重组时以相同参数重新调用
        final class RestartAction extends m0 implements p {
            RestartAction() {
                super(2);
            }

            public final void content(@k.c.a.e_2 n restartComposer, int restartChanged) {
                TabRowScreen.TabRowScreen(tabList, selectedTab, onTabSelected, restartModifier, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((n) composerArg, ((Number) changedArg).intValue());
                return k2.a;
            }
        }
        scope.a(new RestartAction());
    }
}
