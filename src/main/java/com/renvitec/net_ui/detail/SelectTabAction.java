package com.renvitec.net_ui.detail;

import h.c3.v.l;
import h.c3.w.m0;
import h.h0;
import h.k2;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class SelectTabAction extends m0 implements h.c3.v.a_2 {
    final int index;
    final l<Integer, k2> onTabSelected;
    public final void select() {
        this.onTabSelected.invoke(this.index);
    }

    SelectTabAction(l<? super Integer, k2> onTabSelected, int index) {
        super(0);
        this.onTabSelected = (l<Integer, k2>) onTabSelected;
        this.index = index;
    }

    @Override
    public Object invoke() {
        select();
        return k2.a;
    }
}
