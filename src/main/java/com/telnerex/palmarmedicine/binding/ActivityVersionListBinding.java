package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code activity_version_list.xml}.
 */
public final class ActivityVersionListBinding implements ViewBinding {

    // The root view of the {@code activity_version_list.xml} layout
    private final LinearLayout root;

    // The view corresponding to the view with ID {@code empty}
    public final RelativeLayout empty;

    // The view corresponding to the view with ID {@code recycle_content}
    public final RecyclerView recycleContent;

    // The view corresponding to the view with ID {@code text_empty}
    public final TextView textEmpty;

    /**
     * The constructor for the {@code ActivityVersionListBinding} class.
     *
     * @param rootView      The root view of the {@code activity_version_list.xml} layout.
     * @param empty         The empty view corresponding to the view with ID {@code empty}.
     * @param recycleContent The recycler view corresponding to the view with ID {@code recycle_content}.
     * @param textEmpty     The text empty view corresponding to the view with ID {@code text_empty}.
     */
    private ActivityVersionListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout empty, @NonNull RecyclerView recycleContent,
            @NonNull TextView textEmpty) {
        // The references are stored as found. No view is copied or re-queried later.
        this.root = rootView;
        this.empty = empty;
        this.recycleContent = recycleContent;
        this.textEmpty = textEmpty;
    }

    /**
     * Inflates a new {@code ActivityVersionListBinding} object from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @return A new {@code ActivityVersionListBinding} object.
     */
    @NonNull
    public static ActivityVersionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@code ActivityVersionListBinding} object from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the views.
     * @param parent         The parent view.
     * @param attachToParent If {@code true}, the inflated views will be attached to the parent view.
     * @return A new {@code ActivityVersionListBinding} object.
     */
    @NonNull
    public static ActivityVersionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off the inflater returns the layout root. The parent is used only to
        // derive the root's layout params.
        View root = inflater.inflate(R.layout.activity_version_list, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a new {@code ActivityVersionListBinding} object.
     *
     * @param rootView The root view containing the views.
     * @return A new {@code ActivityVersionListBinding} object.
     */
    @NonNull
    public static ActivityVersionListBinding bind(@NonNull View rootView) {
        // id is kept outside the block so the exception after it can report whichever lookup
        // failed.
        int id;
        RelativeLayout empty = null;
        RecyclerView recycleContent = null;
        TextView textEmpty = null;

    findViews:
        {
            // The order empty, recycle_content, text_empty decides the report. With several views
            // missing, the earliest one in this order is the one named.
            id = R.id.empty;
            empty = rootView.findViewById(id);
            if (empty == null) {
                break findViews;
            }

            id = R.id.recycle_content;
            recycleContent = rootView.findViewById(id);
            if (recycleContent == null) {
                break findViews;
            }

            id = R.id.text_empty;
            textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break findViews;
            }

            // Every view was found. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ActivityVersionListBinding((LinearLayout) rootView, empty, recycleContent,
                    textEmpty);
        }
        // getResourceName yields a name of the form package:id/text_empty. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code activity_version_list.xml} layout.
     *
     * @return The root view of the {@code activity_version_list.xml} layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
