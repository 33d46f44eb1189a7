package com.renvitec.net_ui.list;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n;
import androidx.compose.ui.a0.u;

import c.c.b.g0.z0;
import app.ui.render.j4;

import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.d_2;
import k.c.a.e_2;

@h0(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0002\u001a\u00020\u0001*\u00020\u0000H\u000b¢\u0006\u0004\b\u0002\u0010\u0003"}, d2 = {"Lc/c/b/g0/z0;", "Lh/k2;", "<anonymous>", "(Lc/c/b/g0/z0;)V"}, k = 3, mv = {1, 5, 1})
final class AddShortcutButtonLambda extends m0 implements q_2 {
    public static final AddShortcutButtonLambda INSTANCE = new AddShortcutButtonLambda();

    AddShortcutButtonLambda() {
        super(3);
    }

    @h_2
    public final void Content(@d_2 z0 Button, @e_2 n composer, int $changed) {
        k0.p(Button, "$this$Button");
        // Skip only when nothing changed and the composer allows skipping
        if ((($changed & 81) ^ 16) != 0 || !composer.m()) {

            j4.c("增加快捷入口", null, 0L, u.m(30), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3078, 64, 65526);
        } else {
            composer.M();
        }
    }

    @Override
    public Object v0(Object scope, Object composer, Object changed) {
        Content((z0) scope, (n) composer, ((Number) changed).intValue());
        return k2.a;
    }
}
