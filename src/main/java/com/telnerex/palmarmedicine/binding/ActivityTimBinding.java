package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code activity_tim.xml}.
 */
public final class ActivityTimBinding implements ViewBinding {

    /**
     * The root view of the {@code activity_tim.xml} layout.
     */
    private final ConstraintLayout root;

    /**
     * A {@link FrameLayout} corresponding to the view with ID {@code fragmentContent} in the layout.
     */
    public final FrameLayout fragmentContent;

    /**
     * Constructor for the {@code ActivityTimBinding} class.
     *
     * @param rootView        The root view of the {@code activity_tim.xml} layout.
     * @param fragmentContent The {@link FrameLayout} corresponding to the view with ID
     *                        {@code fragmentContent}.
     */
    private ActivityTimBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContent) {
        this.root = rootView;
        this.fragmentContent = fragmentContent;
    }

    /**
     * Binds the provided root view to an {@code ActivityTimBinding} object.
     *
     * @param rootView The root view of the {@code activity_tim.xml} layout.
     * @return An {@code ActivityTimBinding} object bound to the provided root view.
     */
    @NonNull
    public static ActivityTimBinding bind(@NonNull View rootView) {
        // id stays in scope after the labeled block, so the error path can name the view that was
        // not found.
        int id;
        FrameLayout fragmentContent = null;

        findViews:
        {
            // findViewById searches the root and all its descendants, so fragmentContent need not
            // be a direct child. If the ID appears twice, the first match is bound.
            id = R.id.fragmentContent;
            fragmentContent = rootView.findViewById(id);
            if (fragmentContent == null) {
                break findViews;
            }

            // This is the only success exit. The cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            return new ActivityTimBinding((ConstraintLayout) rootView, fragmentContent);
        }
        // This is reached only by breaking out of the block, so id holds fragmentContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates an {@code ActivityTimBinding} from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An {@code ActivityTimBinding} object.
     */
    @NonNull
    public static ActivityTimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@code ActivityTimBinding} from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the layout.
     * @param parent         The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return An {@code ActivityTimBinding} object.
     */
    @NonNull
    public static ActivityTimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is passed as false so the inflater returns the root view itself. bind needs
        // that root, not the parent, to cast and search.
        View root = inflater.inflate(R.layout.activity_tim, parent, false);
        // This needs a non-null parent; a null parent with true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of the {@code activity_tim.xml} layout.
     *
     * @return The root view of the {@code activity_tim.xml} layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
