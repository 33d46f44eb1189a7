package com.renvitec.net_ui.detail;

import androidx.compose.runtime.a1;

import h.c3.w.m0;
import h.h0;
import h.k2;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class OpenDialogAction extends m0 implements h.c3.v.a_2 {
    final a1<Boolean> state;
    public final void open() {
        HttpInfoScreen.setExpandedState(state, true);
    }

    OpenDialogAction(a1<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        open();
        return k2.a;
    }
}
