/*
 * Gives typed access to the item_information_two layout: one ad image, an author image and three
 * text views. The inflate overloads create the tree and defer to bind. bind looks up the five ids
 * in order and throws on the first absent one. Otherwise it stores them with the root in final
 * fields.
 */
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

public final class ItemInformationTwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageAd;

    @NonNull
    public final ImageView imageAuthor;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textRead;

    @NonNull
    public final TextView textTitle;

    /**
     * Only bind calls this, after every argument has been checked as non-null.
     */
    private ItemInformationTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAd,
            @NonNull ImageView imageAuthor, @NonNull TextView textAuthor,
            @NonNull TextView textRead, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageAd = imageAd;
        this.imageAuthor = imageAuthor;
        this.textAuthor = textAuthor;
        this.textRead = textRead;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInformationTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the null parent never reaches
        // addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInformationTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; passing parent only gives the root layout
        // params from it. addView below throws NullPointerException if attachToParent is true with
        // a null parent.
        View root = inflater.inflate(R.layout.item_information_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInformationTwoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // A break leaves id holding the lookup that failed. For example, if imageAd is found but
        // imageAuthor is not, the exception names imageAuthor.
        missingId: {
            id = R.id.imageAd;
            ImageView imageAd = rootView.findViewById(id);
            if (imageAd == null) {
                break missingId;
            }

            id = R.id.imageAuthor;
            ImageView imageAuthor = rootView.findViewById(id);
            if (imageAuthor == null) {
                break missingId;
            }

            id = R.id.textAuthor;
            TextView textAuthor = rootView.findViewById(id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.textRead;
            TextView textRead = rootView.findViewById(id);
            if (textRead == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ItemInformationTwoBinding((ConstraintLayout) rootView, imageAd, imageAuthor,
                    textAuthor, textRead, textTitle);
        }
        // Converts the failed int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
