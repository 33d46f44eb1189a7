package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_menu.xml}.
 */
public final class ItemMenuBinding implements ViewBinding {

    // The root view of the {@code item_menu.xml} layout
    private final ConstraintLayout root;

    // The binding class fields corresponding to the views in the {@code item_menu.xml} layout
    public final ImageView imageIcon;
    public final TextView textContent;
    public final View view4;
    public final View viewSplit;

    /**
     * The constructor for the {@code ItemMenuBinding} class.
     *
     * @param rootView         The root view of the {@code item_menu.xml} layout.
     * @param imageIcon        The image icon view corresponding to the view with ID {@code imageIcon}.
     * @param textContent      The text content view corresponding to the view with ID {@code text_content}.
     * @param view4            The view corresponding to the view with ID {@code view4}.
     * @param viewSplit        The view corresponding to the view with ID {@code view_split}.
     */
    private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
            @NonNull TextView textContent, @NonNull View view4, @NonNull View viewSplit) {
        // Each field keeps the exact view found in this inflated tree.
        this.root = rootView;
        this.imageIcon = imageIcon;
        this.textContent = textContent;
        this.view4 = view4;
        this.viewSplit = viewSplit;
    }

    /**
     * Inflates a new {@code ItemMenuBinding} object from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @return A new {@code ItemMenuBinding} object.
     */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@code ItemMenuBinding} object from the provided layout inflater and parent view.
     *
     * @param inflater      The layout inflater used to inflate the views.
     * @param parent        The parent view.
     * @param attachToParent If {@code true}, the inflated views will be attached to the parent view.
     * @return A new {@code ItemMenuBinding} object.
     */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off so the inflated root comes back; the parent only shapes its layout
        // params.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a new {@code ItemMenuBinding} object.
     *
     * @param rootView The root view containing the views.
     * @return A new {@code ItemMenuBinding} object.
     */
    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        // id is kept after the block so the exception can name the lookup that failed.
        int id;
        ImageView imageIcon = null;
        TextView textContent = null;
        View view4 = null;
        View viewSplit = null;

    findViews:
        {
            // The ordering imageIcon, text_content, view4, view_split decides which missing view
            // is reported; only the first is named.
            id = R.id.imageIcon;
            imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break findViews;
            }

            id = R.id.text_content;
            textContent = rootView.findViewById(id);
            if (textContent == null) {
                break findViews;
            }

            // view4 and viewSplit are typed as View, so any widget carrying these IDs is accepted.
            id = R.id.view4;
            view4 = rootView.findViewById(id);
            if (view4 == null) {
                break findViews;
            }

            id = R.id.view_split;
            viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                break findViews;
            }

            // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
            return new ItemMenuBinding((ConstraintLayout) rootView, imageIcon, textContent, view4,
                    viewSplit);
        }
        // This is reached only via break. The name has the form package:id/view_split.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code item_menu.xml} layout.
     *
     * @return The root view of the {@code item_menu.xml} layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
