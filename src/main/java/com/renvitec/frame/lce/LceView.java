/*
 * Contract for switching a page among loading, empty, error, no-network and content displays; both
 * failure states take an LceError.
 */
package com.renvitec.frame.lce;

import org.jetbrains.annotations.NotNull;

/**
 * 页面状态：加载（Loading）、内容（Content）、错误（Error）、空、无网
 */
public interface LceView {

    void showLoading(@NotNull LceLoading lceLoading);

    void showEmpty(@NotNull LceEmpty lceEmpty);

    void showError(@NotNull LceError lceError);

    void showNoNetwork(@NotNull LceError lceError);

    void showContent();
}
