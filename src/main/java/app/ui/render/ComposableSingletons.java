package app.ui.render;

@h.h0(
        bv = {1, 0, 3},
        d1 = {},
        d2 = {},
        k = 3,
        mv = {1, 5, 1}
)
public final class ComposableSingletons {
    @k.c.a.d_2
    public static final app.ui.render.ComposableSingletons INSTANCE;
    @k.c.a.d_2
    public static h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> textContent;
    @k.c.a.d_2
    public static h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> iconContent;
    @k.c.a.d_2
    public static h.c3.v.q_2<ItemScope, androidx.compose.runtime.n, Integer, h.k2> itemContent;
    @k.c.a.d_2
    public static h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> emptyContent;

    @k.c.a.d_2
    public final h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> getTextContent() {
        return textContent;
    }

    @k.c.a.d_2
    public final h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> getIconContent() {
        return iconContent;
    }

    @k.c.a.d_2
    public final h.c3.v.q_2<ItemScope, androidx.compose.runtime.n, Integer, h.k2> getItemContent() {
        return itemContent;
    }

    @k.c.a.d_2
    public final h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2> getEmptyContent() {
        return emptyContent;
    }

    static {
        ComposableSingletons instance = new ComposableSingletons();
        INSTANCE = instance;
        textContent = (h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2>) (h.c3.v.p) androidx.compose.runtime.v2.c_2.c(-985535855, false, TextContent.INSTANCE);
        iconContent = (h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2>) (h.c3.v.p) androidx.compose.runtime.v2.c_2.c(-985535811, false, IconContent.INSTANCE);
        itemContent = (h.c3.v.q_2<ItemScope, androidx.compose.runtime.n, Integer, h.k2>) (h.c3.v.q_2) androidx.compose.runtime.v2.c_2.c(-985535107, false, ItemContent.INSTANCE);
        emptyContent = (h.c3.v.p<androidx.compose.runtime.n, Integer, h.k2>) (h.c3.v.p) androidx.compose.runtime.v2.c_2.c(-985535036, false, EmptyContent.INSTANCE);
    }
}
