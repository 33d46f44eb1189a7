package com.renvitec.net_ui.list;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n;

import h.c3.v.p;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.e_2;

@h0(bv = {1, 0, 3}, d1 = {"\u0000\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\u0000H\u000b¢\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"Lh/k2;", "<anonymous>", "()V"}, k = 3, mv = {1, 5, 1})
final class EmptyContentLambda extends m0 implements p {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    EmptyContentLambda() {
        super(2);
    }

    @h_2
    public final void Content(@e_2 n composer, int $changed) {
        // Renders nothing; only skips when the composer allows it
        if ((($changed & 11) ^ 2) != 0 || !composer.m()) {
            return;
        }
        composer.M();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((n) composer, ((Number) changed).intValue());
        return k2.a;
    }
}
