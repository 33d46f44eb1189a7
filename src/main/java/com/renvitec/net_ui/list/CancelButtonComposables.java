package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;

import c.c.b.g0.z0;

import h.c3.v.q_2;
import h.h0;
import h.k2;
import k.c.a.d_2;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class CancelButtonComposables {

    @d_2
    public static final CancelButtonComposables INSTANCE = new CancelButtonComposables();

    @d_2
    public static q_2<z0, n, Integer, k2> cancelButton = (q_2) androidx.compose.runtime.v2.c_2.c(-985532422, false, CancelTextButtonLambda.INSTANCE);

    @d_2
    public final q_2<z0, n, Integer, k2> getCancelButton() {
        return cancelButton;
    }
}
