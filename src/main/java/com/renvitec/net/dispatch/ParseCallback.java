package com.renvitec.net.dispatch;

import h.c3.v.l;
import h.c3.w.j1;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.d_2;

@h0(bv = { 1, 0, 3 }, d1 = "\0\u0010\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0004\u001a\u00020\u0003\"\u0004\b\0\u0010\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = { "T",
        "", "it", "Lh/k2;", "<anonymous>", "(Ljava/lang/String;)V" }, k = 3, mv = { 1, 5, 1 })
final class ParseCallback extends m0 implements l {
    final j1.a_2 parseOk;
    final l<String, k2> callback;

    ParseCallback(l<? super String, k2> callback, j1.a_2 parseOk) {
        super(1);
        this.callback = (l<String, k2>) callback;
        this.parseOk = parseOk;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return k2.a;
    }

    // Forwards the error and marks the parse as failed
    public final void invoke(@d_2 final String it) {
        k0.p(it, "it");
        this.callback.invoke(it);
        this.parseOk.b = true;
    }
}
