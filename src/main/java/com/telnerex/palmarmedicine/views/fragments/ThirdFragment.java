package com.telnerex.palmarmedicine.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telnerex.common.entities.MenusBean;

/**
 * 首页 tab 页：由服务端配置的页面
 */
public class ThirdFragment extends Fragment {

    public static final String param_menu = "param_menu";

    protected MenusBean menu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menu = (MenusBean) getArguments().getSerializable(param_menu);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public MenusBean getMenu() {
        return menu;
    }
}
