package com.renvitec.net_ui.list;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n;
import androidx.compose.ui.z.j0;

import c.c.b.g0.z0;
import app.ui.render.d2;
import app.ui.render.j4;

import h.c3.v.q_2;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.d_2;
import k.c.a.e_2;

@h0(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0002\u001a\u00020\u0001*\u00020\u0000H\u000b¢\u0006\u0004\b\u0002\u0010\u0003"}, d2 = {"Lc/c/b/g0/z0;", "Lh/k2;", "<anonymous>", "(Lc/c/b/g0/z0;)V"}, k = 3, mv = {1, 5, 1})
final class CancelTextButtonLambda extends m0 implements q_2 {
    public static final CancelTextButtonLambda INSTANCE = new CancelTextButtonLambda();

    CancelTextButtonLambda() {
        super(3);
    }

    @h_2
    public final void Content(@d_2 z0 TextButton, @e_2 n composer, int $changed) {
        k0.p(TextButton, "$this$TextButton");
        // Skip only when nothing changed and the composer allows skipping
        if ((($changed & 81) ^ 16) != 0 || !composer.m()) {

            d2 theme = d2.a;
            j0 textStyle = theme.c(composer, 8).e();
            j4.c("取消", null, theme.a(composer, 8).j(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 6, 64, 32762);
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
