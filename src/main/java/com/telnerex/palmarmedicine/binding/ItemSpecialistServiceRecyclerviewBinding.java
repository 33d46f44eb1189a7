package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_specialist_service_recyclerview.xml}.
 */
public final class ItemSpecialistServiceRecyclerviewBinding implements ViewBinding {

    // The root view of the {@code item_specialist_service_recyclerview.xml} layout
    private final FrameLayout root;

    // The view corresponding to the view with ID {@code recycler_view}
    public final RecyclerView recyclerView;

    // The view corresponding to the view with ID {@code text_right}
    public final TextView textRight;

    /**
     * The constructor for the {@code ItemSpecialistServiceRecyclerviewBinding} class.
     *
     * @param rootView       The root view of the {@code item_specialist_service_recyclerview.xml} layout.
     * @param recyclerView   The recycler view corresponding to the view with ID {@code recycler_view}.
     * @param textRight      The text right view corresponding to the view with ID {@code text_right}.
     */
    private ItemSpecialistServiceRecyclerviewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textRight) {
        // Each field points at the exact view found in this tree and is never reassigned.
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.textRight = textRight;
    }

    /**
     * Inflates a new {@code ItemSpecialistServiceRecyclerviewBinding} object from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @return A new {@code ItemSpecialistServiceRecyclerviewBinding} object.
     */
    @NonNull
    public static ItemSpecialistServiceRecyclerviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@code ItemSpecialistServiceRecyclerviewBinding} object from the provided layout inflater and parent view.
     *
     * @param inflater      The layout inflater used to inflate the views.
     * @param parent        The parent view.
     * @param attachToParent If {@code true}, the inflated views will be attached to the parent view.
     * @return A new {@code ItemSpecialistServiceRecyclerviewBinding} object.
     */
    @NonNull
    public static ItemSpecialistServiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off the inflater returns the FrameLayout root, and the parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.item_specialist_service_recyclerview, parent, false);
        // A null parent throws NullPointerException here if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a new {@code ItemSpecialistServiceRecyclerviewBinding} object.
     *
     * @param rootView The root view containing the views.
     * @return A new {@code ItemSpecialistServiceRecyclerviewBinding} object.
     */
    @NonNull
    public static ItemSpecialistServiceRecyclerviewBinding bind(@NonNull View rootView) {
        // Declaring id outside the block lets the error path name the failed lookup.
        int id;
        RecyclerView recyclerView = null;
        TextView textRight = null;

        // A break from this block skips straight to the throw, so a missing view never produces a
        // partly filled binding.
        find_views:
        {
            // recycler_view is checked before text_right, so if both are absent only recycler_view
            // is reported.
            id = R.id.recycler_view;
            recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break find_views;
            }

            id = R.id.text_right;
            textRight = rootView.findViewById(id);
            if (textRight == null) {
                break find_views;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemSpecialistServiceRecyclerviewBinding((FrameLayout) rootView, recyclerView,
                    textRight);
        }

        // This is reached only via break. getResourceName throws Resources.NotFoundException for
        // an ID unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code item_specialist_service_recyclerview.xml} layout.
     *
     * @return The root view of the {@code item_specialist_service_recyclerview.xml} layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
