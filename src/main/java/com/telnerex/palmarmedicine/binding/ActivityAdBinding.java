package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code activity_ad.xml}.
 */
public final class ActivityAdBinding implements ViewBinding {

    /**
     * The root view of the {@code activity_ad.xml} layout.
     */
    private final ConstraintLayout root;

    /**
     * A {@link Button} corresponding to the view with ID {@code button_jump} in the layout.
     */
    public final Button buttonJump;

    /**
     * An {@link ImageView} corresponding to the view with ID {@code imageView} in the layout.
     */
    public final ImageView imageView;

    /**
     * Constructor for the {@code ActivityAdBinding} class.
     *
     * @param rootView  The root view of the {@code activity_ad.xml} layout.
     * @param buttonJump The {@link Button} corresponding to the view with ID {@code button_jump}.
     * @param imageView The {@link ImageView} corresponding to the view with ID {@code imageView}.
     */
    private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonJump,
            @NonNull ImageView imageView) {
        // The binding only holds references to views already in the inflated tree. It never looks
        // them up again, so the fields always point at this one layout instance.
        this.root = rootView;
        this.buttonJump = buttonJump;
        this.imageView = imageView;
    }

    /**
     * Binds the provided root view to an {@code ActivityAdBinding} object.
     *
     * @param rootView The root view of the {@code activity_ad.xml} layout.
     * @return An {@code ActivityAdBinding} object bound to the provided root view.
     */
    @NonNull
    public static ActivityAdBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed, which the exception message then names.
        int id;
        Button buttonJump = null;
        ImageView imageView = null;

    findViews:
        {
            // Lookups run in field order, so if both views are missing only button_jump is
            // reported. findViewById also matches the root itself, and with duplicate IDs it
            // returns the first match.
            id = R.id.button_jump;
            buttonJump = rootView.findViewById(id);
            if (buttonJump == null) {
                break findViews;
            }

            id = R.id.imageView;
            imageView = rootView.findViewById(id);
            if (imageView == null) {
                break findViews;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, but only after every child lookup has succeeded.
            return new ActivityAdBinding((ConstraintLayout) rootView, buttonJump, imageView);
        }
        // This point is reached only through a break, so id always names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates an {@code ActivityAdBinding} from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return An {@code ActivityAdBinding} object.
     */
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@code ActivityAdBinding} from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the layout.
     * @param parent         The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return An {@code ActivityAdBinding} object.
     */
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Attachment is
        // left false so the returned view is the layout root and not parent, because bind expects
        // the root.
        View root = inflater.inflate(R.layout.activity_ad, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of the {@code activity_ad.xml} layout.
     *
     * @return The root view of the {@code activity_ad.xml} layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
