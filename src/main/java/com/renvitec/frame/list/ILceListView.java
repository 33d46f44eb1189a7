/*
 * Lets a list show loading, error, empty-check and no-network states; initLceListView returns an
 * ILceListView, so calls can be chained.
 */
package com.renvitec.frame.list;

import com.renvitec.frame.lce.LceError;
import com.renvitec.net.base.LceListLoading;

import org.jetbrains.annotations.NotNull;

/**
 * 列表的 LCE 状态
 */
public interface ILceListView {

    @NotNull
    ILceListView initLceListView();

    void showLceListError(@NotNull LceError lceError);

    void showLceListLoading(@NotNull LceListLoading lceListLoading);

    void completeLceListLoading();

    void checkLceListEmpty();

    void showLceListNoNetWork();
}
