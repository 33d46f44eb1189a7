/*
 * Holds one click binding for a dialog: a view id, whether a click on that view should dismiss the
 * dialog, and an optional callback. The companion's obtain builds a fresh instance and chains the
 * three fluent setters, and the static obtain forwards to it. DialogController.setListener reads
 * the getters to wire each binding.
 */
package com.telnerex.common.widget.customdialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClickListenerBean {
    /**
     * Stays 0 until setLayoutId is called; DialogController uses it to find a view in the dialog's
     * content.
     */
    private int layoutId;
    /**
     * Defaults to false, so a click leaves the dialog open unless this is set.
     */
    private boolean clickToDismiss;
    @Nullable
    private OnClickListener clickListener;
    @NotNull
    public static final ClickListenerBean.Companion Companion = new ClickListenerBean.Companion((DefaultConstructorMarker)null);

    @Nullable
    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public final boolean isClickToDismiss() {
        return this.clickToDismiss;
    }

    @NotNull
    public final ClickListenerBean setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @NotNull
    public final ClickListenerBean setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    @NotNull
    public final ClickListenerBean setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Kotlin callers' ClickListenerBean.obtain(...) (the companion's method) */
    @NotNull
    public static ClickListenerBean obtain(int layoutId, boolean clickToDismiss, @Nullable OnClickListener clickListener) {
        return Companion.obtain(layoutId, clickToDismiss, clickListener);
    }

    private ClickListenerBean() {
    }

    /**
     * The marker argument is ignored; this only runs the private constructor.
     */
    public ClickListenerBean(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final ClickListenerBean obtain(int layoutId, boolean clickToDismiss, @Nullable OnClickListener clickListener) {
            // Each setter returns the same object, so the chain yields the new instance with all
            // three values set.
            return (new ClickListenerBean()).setLayoutId(layoutId).setClickToDismiss(clickToDismiss).setClickListener(clickListener);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
