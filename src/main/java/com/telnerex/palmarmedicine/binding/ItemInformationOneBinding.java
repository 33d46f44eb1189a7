/*
 * Wraps an information list-item layout with two images and three text views under a
 * ConstraintLayout root. The inflate overloads read the layout resource and hand the tree to bind.
 * bind looks up all five children in a fixed order and constructs the instance only when every one
 * is present. Otherwise it throws, naming the first one it could not find.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

public final class ItemInformationOneBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imageAd;
    
    @androidx.annotation.NonNull
    public final ImageView imageAuthor;
    
    @androidx.annotation.NonNull
    public final TextView textAuthor;
    
    @androidx.annotation.NonNull
    public final TextView textRead;
    
    @androidx.annotation.NonNull
    public final TextView textTitle;

    private ItemInformationOneBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageAd, @androidx.annotation.NonNull ImageView imageAuthor,
            @androidx.annotation.NonNull TextView textAuthor, @androidx.annotation.NonNull TextView textRead,
            @androidx.annotation.NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageAd = imageAd;
        this.imageAuthor = imageAuthor;
        this.textAuthor = textAuthor;
        this.textRead = textRead;
        this.textTitle = textTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ItemInformationOneBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
// The order is imageAd, imageAuthor, textAuthor, textRead, textTitle. If imageAd and imageAuthor
// exist but textAuthor does not, textRead and textTitle are never searched and the message names
// textAuthor.
missingId: {
            id = R.id.imageAd;
            ImageView _imageAd = rootView.findViewById(id);
            if (_imageAd != null) {
                id = R.id.imageAuthor;
                ImageView _imageAuthor = rootView.findViewById(id);
                if (_imageAuthor != null) {
                    id = R.id.textAuthor;
                    TextView _textAuthor = rootView.findViewById(id);
                    if (_textAuthor != null) {
                        id = R.id.textRead;
                        TextView _textRead = rootView.findViewById(id);
                        if (_textRead != null) {
                            id = R.id.textTitle;
                            TextView _textTitle = rootView.findViewById(id);
                            if (_textTitle != null) {
                                // Casting the root requires the layout's top view to be a
                                // ConstraintLayout, otherwise ClassCastException is thrown even
                                // though all children were found.
                                return new ItemInformationOneBinding((ConstraintLayout) rootView, _imageAd, _imageAuthor, _textAuthor, _textRead, _textTitle);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }

        // Turns the failing numeric id into its resource name for the NullPointerException
        // message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @androidx.annotation.NonNull
    public static ItemInformationOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemInformationOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so attachment happens only in the branch
        // below.
        final View root = inflater.inflate(R.layout.item_information_one, parent, false);
        // parent is dereferenced here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
