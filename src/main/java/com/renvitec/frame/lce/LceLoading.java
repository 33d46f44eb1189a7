/*
 * Immutable loading request with four nullable options, where null means the option was not given.
 * The full constructor stores them as is, the one-argument form sets only the dialog flag, and the
 * mask form lets Kotlin default arguments drop any subset.
 */
package com.renvitec.frame.lce;

import com.renvitec.net.base.DialogMore;
import com.renvitec.net.base.LceListLoading;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 加载状态：加载框 / 页面加载 / 列表加载
 */
public final class LceLoading {
    /** 显示加载框 */
    @Nullable
    private final Boolean isShowDialog;
    /** 页面加载时是否仍显示内容 */
    @Nullable
    private final Boolean showContentWhenNormalLoading;
    /** 列表加载方式 */
    @Nullable
    private final LceListLoading lceListLoading;
    /** 加载框的更多配置 */
    @Nullable
    private final DialogMore dialogMore;

    /**
     * No checks are made: any of the four may be null.
     */
    public LceLoading(@Nullable Boolean isShowDialog, @Nullable Boolean showContentWhenNormalLoading,
                      @Nullable LceListLoading lceListLoading, @Nullable DialogMore dialogMore) {
        this.isShowDialog = isShowDialog;
        this.showContentWhenNormalLoading = showContentWhenNormalLoading;
        this.lceListLoading = lceListLoading;
        this.dialogMore = dialogMore;
    }

    // mask 第 n 位置位时第 n 个参数取默认值 null
    public LceLoading(Boolean isShowDialog, Boolean showContentWhenNormalLoading, LceListLoading lceListLoading,
                      DialogMore dialogMore, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 5 (binary 0101) nulls isShowDialog and lceListLoading and keeps the other two;
        // the marker argument is ignored.
        this((mask & 1) != 0 ? null : isShowDialog, (mask & 2) != 0 ? null : showContentWhenNormalLoading,
                (mask & 4) != 0 ? null : lceListLoading, (mask & 8) != 0 ? null : dialogMore);
    }

    public LceLoading(@Nullable Boolean isShowDialog) {
        // Gives the same result as the mask constructor with mask 14 (binary 1110).
        this(isShowDialog, null, null, null);
    }

    @Nullable
    public final Boolean isShowDialog() {
        return isShowDialog;
    }

    @Nullable
    public final Boolean getShowContentWhenNormalLoading() {
        return showContentWhenNormalLoading;
    }

    @Nullable
    public final LceListLoading getLceListLoading() {
        return lceListLoading;
    }

    @Nullable
    public final DialogMore getDialogMore() {
        return dialogMore;
    }
}
