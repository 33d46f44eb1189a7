package com.telnerex.common.web;

import h.c3.v.a_2;

public final class FragmentReloadAction implements a_2 {

    public final WebFragment fragment;


    public FragmentReloadAction(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.openWebMainPageFromApi();
        return null;
    }

}
