package app.ui.render;

@h.h0(
        bv = {1, 0, 3},
        d1 = "\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\u000b\u00a2\u0006\u0004\b\u0003\u0010\u0004",
        d2 = {"Lc/c/c/j3;", "it", "Lh/k2;", "<anonymous>", "(Lc/c/c/j3;)V"},
        k = 3,
        mv = {1, 5, 1}
)
final class ItemContent extends h.c3.w.m0 implements h.c3.v.q_2 {
    public static final ItemContent INSTANCE;

    @androidx.compose.runtime.h_2
    public final void Content(@k.c.a.d_2 ItemScope it, @k.c.a.e_2 androidx.compose.runtime.n composer, int changed) {
        h.c3.w.k0.p(it, "it");
        // Record whether the scope argument changed since the last composition
        if ((changed & 14) == 0) {
            changed |= composer.X(it) ? 4 : 2;
        }

        if ((changed & 91 ^ 18) != 0 || !composer.m()) {
            ItemLayout.Item(it, null, null, composer, changed & 14, 6);
        } else {
            composer.M();
        }
    }

    @Override
    public Object v0(Object it, Object composer, Object changed) {
        this.Content((ItemScope) it, (androidx.compose.runtime.n) composer, ((Number) changed).intValue());
        return h.k2.a;
    }

    ItemContent() {
        super(3);
    }

    static {
        ItemContent instance = new ItemContent();
        INSTANCE = instance;
    }
}
