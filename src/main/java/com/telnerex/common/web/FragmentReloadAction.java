/*
 * Kotlin no-argument callback that, when invoked, makes the held WebFragment open its main web
 * page from the API and returns null.
 */
package com.telnerex.common.web;

import kotlin.jvm.functions.Function0;

public final class FragmentReloadAction implements Function0<Object> {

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
