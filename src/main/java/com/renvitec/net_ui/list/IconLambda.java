package com.renvitec.net_ui.list;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n;

import app.ui.render.d2;
import c.c.c.p4.e.o2;
import app.ui.render.x1;

import h.c3.v.p;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.e_2;

@h0(bv = {1, 0, 3}, d1 = {"\u0000\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\u0000H\u000b¢\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"Lh/k2;", "<anonymous>", "()V"}, k = 3, mv = {1, 5, 1})
final class IconLambda extends m0 implements p {
    public static final IconLambda INSTANCE = new IconLambda();

    IconLambda() {
        super(2);
    }

    @h_2
    public final void Content(@e_2 n composer, int $changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((($changed & 11) ^ 2) != 0 || !composer.m()) {
            x1.c(o2.a(c.c.c.p4.a_2.a_3.a), null, null, d2.a.a(composer, 8).j(), composer, 48, 4);
        } else {
            composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((n) composer, ((Number) changed).intValue());
        return k2.a;
    }
}
