/*
 * Gives typed access to the item_section_content layout, whose root view is itself the
 * RecyclerView. bind does no child lookups; it stores the same root under both getRoot and
 * recyclerView.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * 嵌套的RV
 */
public final class ItemSectionContentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ItemSectionContentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionContentBinding bind(@NonNull View rootView) {
        // This explicit check is the only guard against a null root: casting null succeeds, so
        // without it the binding would hold null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ItemSectionContentBinding((RecyclerView) rootView, recyclerView);
    }
}
