/*
 * Fragment that shows the more-actions panel as a WMInputMoreLayout built in code. The items are
 * kept in the fragment so they can be set before the view exists, and the layout always receives a
 * fresh copy of the list.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框“更多”面板：以 {@link WMInputMoreLayout} 分页显示更多操作项
 */
public class WMInputMoreFragment extends Fragment {
    private final List<MoreItem> moreItems = new ArrayList<>();

    public static WMInputMoreFragment newInstance() {
        return new WMInputMoreFragment();
    }

    public void setMoreItems(List<MoreItem> items) {
        moreItems.clear();
        // A null list clears the items instead of failing.
        if (items != null) moreItems.addAll(items);
        View view = getView();
        // Items are pushed to the layout only once the view exists; before that, onCreateView
        // picks them up.
        if (view instanceof WMInputMoreLayout) ((WMInputMoreLayout) view).setItems(new ArrayList<>(moreItems));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WMInputMoreLayout layout = new WMInputMoreLayout(inflater.getContext());
        layout.setItems(new ArrayList<>(moreItems));
        return layout;
    }
}
