package com.renvitec.net_ui.detail;

import androidx.compose.runtime.n;

import app.ui.render.d2;
import app.ui.render.j4;

import h.c3.v.p;
import h.c3.w.m0;
import h.h0;
import h.k2;

import java.util.List;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class TabTextContent extends m0 implements p {
    final int index;
    final List<String> tabList;
    @androidx.compose.runtime.h_2
    public final void renderTabText(@k.c.a.e_2 n composer, int changed) {
        if ((changed & 11) != 2 || !composer.m()) {
            j4.c(tabList.get(index), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, d2.a.c(composer, 8).o(), composer, 0, 64, 32766);
            return;
        }
        composer.M();
    }

    TabTextContent(List<String> tabList, int index) {
        super(2);
        this.tabList = tabList;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        renderTabText((n) composerArg, ((Number) changedArg).intValue());
        return k2.a;
    }
}
