package com.renvitec.net_ui.list;

import androidx.compose.runtime.n;

import c.c.b.g0.z0;

import h.c3.v.p;
import h.c3.v.q_2;
import h.h0;
import h.k2;
import k.c.a.d_2;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
public final class SearchBarComposables {

    @d_2
    public static final SearchBarComposables INSTANCE = new SearchBarComposables();

    @d_2
    public static p<n, Integer, k2> emptyContent = (p) androidx.compose.runtime.v2.c_2.c(-985533236, false, EmptyContentLambda.INSTANCE);

    @d_2
    public static p<n, Integer, k2> searchLabel = (p) androidx.compose.runtime.v2.c_2.c(-985532968, false, IconLambda.INSTANCE);

    @d_2
    public static q_2<z0, n, Integer, k2> searchTextButton = (q_2) androidx.compose.runtime.v2.c_2.c(-985531225, false, SearchTextButtonLambda.INSTANCE);

    @d_2
    public static q_2<z0, n, Integer, k2> cancelButtonPlain = (q_2) androidx.compose.runtime.v2.c_2.c(-985530779, false, CancelTextButtonPlainLambda.INSTANCE);

    @d_2
    public static p<n, Integer, k2> moreIcon = (p) androidx.compose.runtime.v2.c_2.c(-985530709, false, MoreIconLambda.INSTANCE);

    @d_2
    public final p<n, Integer, k2> getEmptyContent() {
        return emptyContent;
    }

    @d_2
    public final p<n, Integer, k2> getSearchLabel() {
        return searchLabel;
    }

    @d_2
    public final q_2<z0, n, Integer, k2> getSearchTextButton() {
        return searchTextButton;
    }

    @d_2
    public final q_2<z0, n, Integer, k2> getCancelButtonPlain() {
        return cancelButtonPlain;
    }

    @d_2
    public final p<n, Integer, k2> getMoreIcon() {
        return moreIcon;
    }
}
