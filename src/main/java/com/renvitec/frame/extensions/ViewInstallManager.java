package com.renvitec.frame.extensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renvitec.frame.config.ConfigBean;

import org.jetbrains.annotations.NotNull;

/**
 * View安装管理类
 *
 */
public interface ViewInstallManager {

    /**
     * 初始化ViewBinding
     */
    @NotNull
    <Binding extends ViewBinding> Binding initContentView(final @NotNull LayoutInflater layoutInflater, final @NotNull Object root, final @NotNull ConfigBean configBean);

    /**
     * 返回要添加View的根布局[ViewGroup]
     */
    @NotNull
    ViewGroup getRootView();
}
