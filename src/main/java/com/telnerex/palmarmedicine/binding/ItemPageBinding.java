/*
 * Binds the item_page layout, a FrameLayout root holding one RecyclerView. inflate hands the tree
 * to bind, which throws NullPointerException with the resource name if recycle_content is absent.
 * As a result, recycleContent is never null in a built instance.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemPageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView recycleContent;

    private ItemPageBinding(@androidx.annotation.NonNull FrameLayout rootView,
                            @androidx.annotation.NonNull RecyclerView recycleContent) {
        this.rootView = rootView;
        this.recycleContent = recycleContent;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching; the root is added to parent only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPageBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // recycle_content is also looked up by view_third; each binding searches only its own
            // root, so the lookups stay separate.
            id = R.id.recycle_content;
            RecyclerView recycleContent = rootView.findViewById(id);
            if (recycleContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException.
            return new ItemPageBinding((FrameLayout) rootView, recycleContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
