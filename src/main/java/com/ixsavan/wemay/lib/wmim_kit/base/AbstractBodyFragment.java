/*
 * Base for content fragments: a subclass may supply its own root view through customLayout,
 * otherwise a general body layout is inflated, and initView then receives the view once it exists.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

public abstract class AbstractBodyFragment extends AbstractRootFragment {
    private static final String TAG = "AbstractBodyFragment";
    private static final boolean DEBUG = false;

    protected View customLayout(LayoutInflater inflater, ViewGroup container) {return null;}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutV = customLayout(inflater, container);
        // A null from customLayout selects the default layout, inflated without attaching it to
        // the container.
        if(null == layoutV) {
            layoutV = inflater.inflate(R.layout.fragment_general_body, container, false);
        }
        return layoutV;
    }

    protected void initView(View rootView) {}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
