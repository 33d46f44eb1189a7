package app.ui.render;

@h.h0(
        bv = {1, 0, 3},
        d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\u000b\u00a2\u0006\u0004\b\u0001\u0010\u0002",
        d2 = {"Lh/k2;", "<anonymous>", "()V"},
        k = 3,
        mv = {1, 5, 1}
)
final class EmptyContent extends h.c3.w.m0 implements h.c3.v.p {
    public static final EmptyContent INSTANCE;

    @androidx.compose.runtime.h_2
    public final void Content(@k.c.a.e_2 androidx.compose.runtime.n composer, int changed) {
        // Nothing to draw; only skip when the inputs are unchanged and skipping is allowed
        if ((changed & 11 ^ 2) == 0 && composer.m()) {
            composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.Content((androidx.compose.runtime.n) composer, ((Number) changed).intValue());
        return h.k2.a;
    }

    EmptyContent() {
        super(2);
    }

    static {
        EmptyContent instance = new EmptyContent();
        INSTANCE = instance;
    }
}
