package com.telnerex.common.widget.customdialog;

import h.c3.w.w;
import h.h0;

import k.c.a.d_2;
import k.c.a.e_2;

@h0(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\b\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u0004\u0018\u00010\u0004J\u0006\u0010\n\u001a\u00020\bJ\u0006\u0010\u000b\u001a\u00020\u0006J\u0010\u0010\f\u001a\u00020\u00002\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004J\u000e\u0010\r\u001a\u00020\u00002\u0006\u0010\u0005\u001a\u00020\u0006J\u000e\u0010\u000e\u001a\u00020\u00002\u0006\u0010\u0007\u001a\u00020\bR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/telnerex/common/widget/customdialog/ClickListenerBean;", "", "()V", "clickListener", "Lcom/telnerex/common/widget/customdialog/OnClickListener;", "clickToDismiss", "", "layoutId", "", "getClickListener", "getLayoutId", "isClickToDismiss", "setClickListener", "setClickToDismiss", "setLayoutId", "Companion", "palmar_common_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class ClickListenerBean {
    private int layoutId;
    private boolean clickToDismiss;
    @e_2
    private OnClickListener clickListener;
    @d_2
    public static final ClickListenerBean.Companion Companion = new ClickListenerBean.Companion((h.c3.w.w)null);

    @e_2
    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public final boolean isClickToDismiss() {
        return this.clickToDismiss;
    }

    @d_2
    public final ClickListenerBean setClickListener(@e_2 OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @d_2
    public final ClickListenerBean setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    @d_2
    public final ClickListenerBean setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    private ClickListenerBean() {
    }

    public ClickListenerBean(w $constructor_marker) {
        this();
    }

    @h0(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n\u00a8\u0006\u000b", d2 = {"Lcom/telnerex/common/widget/customdialog/ClickListenerBean$Companion;", "", "()V", "obtain", "Lcom/telnerex/common/widget/customdialog/ClickListenerBean;", "layoutId", "", "clickToDismiss", "", "clickListener", "Lcom/telnerex/common/widget/customdialog/OnClickListener;", "palmar_common_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        private Companion() {
        }

        @d_2
        public final ClickListenerBean obtain(int layoutId, boolean clickToDismiss, @e_2 OnClickListener clickListener) {
            return (new ClickListenerBean()).setLayoutId(layoutId).setClickToDismiss(clickToDismiss).setClickListener(clickListener);
        }

        public Companion(w $constructor_marker) {
            this();
        }
    }
}
