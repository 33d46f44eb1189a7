package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.widget.FlowLayout;
import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_tag.xml}.
 */
public final class ItemTagBinding implements ViewBinding {

    // The root view of the {@code item_tag.xml} layout
    private final ConstraintLayout root;

    // The view corresponding to the view with ID {@code flow_layout}
    public final FlowLayout flowLayout;

    /**
     * The constructor for the {@code ItemTagBinding} class.
     *
     * @param rootView   The root view of the {@code item_tag.xml} layout.
     * @param flowLayout The flow layout corresponding to the view with ID {@code flow_layout}.
     */
    private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout flowLayout) {
        this.root = rootView;
        this.flowLayout = flowLayout;
    }

    /**
     * Inflates a new {@code ItemTagBinding} object from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @return A new {@code ItemTagBinding} object.
     */
    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@code ItemTagBinding} object from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the views.
     * @param parent         The parent view.
     * @param attachToParent If {@code true}, the inflated views will be attached to the parent view.
     * @return A new {@code ItemTagBinding} object.
     */
    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off so the root view itself is returned, with layout params taken from the
        // parent.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a new {@code ItemTagBinding} object.
     *
     * @param rootView The root view containing the views.
     * @return A new {@code ItemTagBinding} object.
     */
    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // id is declared outside the block so the exception can name the missing view.
        int id;
        FlowLayout flowLayout = null;

    findViews:
        {
            // findViewById searches the root and its descendants, so flow_layout may sit at any
            // depth. The first match is bound.
            id = R.id.flow_layout;
            flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break findViews;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemTagBinding((ConstraintLayout) rootView, flowLayout);
        }
        // This is reached only through the break, so id is flow_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code item_tag.xml} layout.
     *
     * @return The root view of the {@code item_tag.xml} layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
