package com.renvitec.frame.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    /** 页面统计用的页面名 */
    protected abstract @NotNull String getUmengFragmentName();
}
