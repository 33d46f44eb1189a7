package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code activity_blank.xml}. This layout contains only a single
 * view (the root view).
 */
public final class ActivityBlankBinding implements ViewBinding {

    // The root view of the layout.
    private final RelativeLayout root;

    /**
     * Constructor for the {@code ActivityBlankBinding} class.
     *
     * @param rootView The root view of the layout.
     */
    private ActivityBlankBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    /**
     * Inflates an {@code ActivityBlankBinding} from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An {@code ActivityBlankBinding} object.
     */
    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@code ActivityBlankBinding} from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the layout.
     * @param parent         The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return An {@code ActivityBlankBinding} object.
     */
    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off returns the layout root itself. Passing the parent still
        // lets the inflater give the root layout params suited to that parent.
        View root = inflater.inflate(R.layout.activity_blank, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to an {@code ActivityBlankBinding} object.
     *
     * @param rootView The root view of the layout.
     * @return An {@code ActivityBlankBinding} object bound to the provided root view.
     */
    @NonNull
    public static ActivityBlankBinding bind(@NonNull View rootView) {
        // The layout has no child views to look up. The only checks are this explicit null test,
        // which runs despite the annotation, and the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException.
        return new ActivityBlankBinding((RelativeLayout) rootView);
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
