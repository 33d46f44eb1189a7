/*
 * Binds the view_third layout: a ConstraintLayout root, also exposed as container, plus a
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout and a TextView found by id. Both inflate
 * overloads end in bind, which casts the root first and then looks up the four children in order.
 * If a child is missing, bind throws NullPointerException naming the first missing id, so every
 * field of a returned instance is non-null. container and getRoot() refer to the same object.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ViewThirdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, so changes made through container show through getRoot() and the
     * reverse.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout container;
    @androidx.annotation.NonNull
    public final RelativeLayout empty;
    @androidx.annotation.NonNull
    public final RecyclerView recycleContent;
    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeLayout;
    @androidx.annotation.NonNull
    public final TextView textEmpty;

    private ViewThirdBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                             @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull RelativeLayout empty,
                             @androidx.annotation.NonNull RecyclerView recycleContent,
                             @androidx.annotation.NonNull SwipeRefreshLayout swipeLayout,
                             @androidx.annotation.NonNull TextView textEmpty) {
        this.rootView = rootView;
        this.container = container;
        this.empty = empty;
        this.recycleContent = recycleContent;
        this.swipeLayout = swipeLayout;
        this.textEmpty = textEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewThirdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                           @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent set layout parameters; the add happens below only on request
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewThirdBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // The root view itself serves as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The root has already been cast, so a wrong root type fails with ClassCastException
            // before this or any other id is checked.
            id = R.id.empty;
            RelativeLayout empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            // recycle_content also appears in item_page; the search covers only this root's
            // subtree, so only this layout's RecyclerView is found.
            id = R.id.recycle_content;
            RecyclerView recycleContent = rootView.findViewById(id);
            if (recycleContent == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            // With both swipe_layout and text_empty absent, the message names swipe_layout,
            // because the checks stop at the first null.
            id = R.id.text_empty;
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break missingId;
            }

            return new ViewThirdBinding((ConstraintLayout) rootView, container, empty, recycleContent,
                    swipeLayout, textEmpty);
        }
        // id keeps the value set before the failed lookup, and getResourceName renders it as
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
