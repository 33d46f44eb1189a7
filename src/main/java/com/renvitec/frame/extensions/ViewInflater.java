/*
 * Builds a page's root layout around its ViewBinding: a vertical LinearLayout whose top child is
 * an AppBarLayout toolbar container and whose remaining height is a FrameLayout holding the
 * binding root. initContentView stores that layout in rootView, so it must run before getRootView,
 * which otherwise returns null.
 */
package com.renvitec.frame.extensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.renvitec.frame.R;
import com.renvitec.frame.config.ConfigBean;

import org.jetbrains.annotations.NotNull;

/**
 * 创建页面根布局：顶部 ToolBar 容器 + 内容区（ViewBinding 的根视图）
 */
public final class ViewInflater implements ViewInstallManager {

    private ViewGroup rootView;

    @Override
    public @NotNull <Binding extends ViewBinding> Binding initContentView(@NotNull LayoutInflater layoutInflater, @NotNull Object root, @NotNull ConfigBean configBean) {
        Binding binding = ViewModelCreateUtils.INSTANCE.createActivityBinding(root, layoutInflater);
        // A null binding ends setup with an IllegalStateException naming root's class, before any
        // view is created.
        if (binding == null) throw new IllegalStateException("cannot create the ViewBinding of " + root.getClass().getName());
        Context context = layoutInflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout toolBarContainer = new AppBarLayout(context);
        // A fixed id lets the container be found later with findViewById from the root layout.
        toolBarContainer.setId(R.id.core_toolBar_container);
        layout.addView(toolBarContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the content frame all the height left below the
        // wrap-content toolbar container.
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView = layout;
        return binding;
    }

    @Override
    public @NotNull ViewGroup getRootView() {
        return rootView;
    }
}
