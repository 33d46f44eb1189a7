/*
 * Shortcut layer over BaseViewModel that turns a boolean into either a loading state or the
 * content state, published through the inherited LiveData.
 */
package com.renvitec.frame.viewmodel;

import android.app.Application;

import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.lce.LceView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *<p>
 *     在<see>BaseViewModel</see>的基础上，只提供最简单的加载方法
 * </p>
 */
public abstract class BaseEasyViewModel extends BaseViewModel implements LceView {


    public BaseEasyViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * 页面级别展示加载框
     */
    public final void showLoadingDialog(boolean show) {
        if (show) {
            // Mask 14 is binary 1110, which leaves only the first argument set, following the
            // default-mask pattern seen in LceEmpty.
            super.showLoading(new LceLoading(Boolean.TRUE, null, null, null, 14, null));
        } else {
            super.showContent();
        }
    }

    /**
     *@param show true 页面展示加载框，false 加载框隐藏
     *@param showContentWhenNormalLoading 展示正在加载内容
     */
    public final void showLoadingView(boolean show, @Nullable Boolean showContentWhenNormalLoading) {
        if (show) {
            // Mask 13 is binary 1101, which leaves only the second argument set.
            super.showLoading(new LceLoading(null, showContentWhenNormalLoading, null, null, 13, null));
        } else {
            super.showContent();
        }
    }

}
