/*
 * Binds the fragment_first layout by looking up four child views once and keeping them in final
 * fields. inflate creates the layout and passes its root to bind, which can also bind an already
 * inflated tree. A missing view stops bind at that lookup with a NullPointerException naming its
 * ID, so a returned instance has all four fields non-null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

/**
 * ViewBinding for {@code fragment_first.xml}.
 */
public final class FragmentFirstBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView imageNotice;

    @androidx.annotation.NonNull
    public final TextView textSearch;

    @androidx.annotation.NonNull
    public final TextView textTitle;

    /**
     * Typed as plain View, so the layout's element with ID view3 may be of any view class.
     */
    @androidx.annotation.NonNull
    public final View view3;

    private FragmentFirstBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageNotice, @androidx.annotation.NonNull TextView textSearch,
            @androidx.annotation.NonNull TextView textTitle, @androidx.annotation.NonNull View view3) {
        this.root = rootView;
        this.imageNotice = imageNotice;
        this.textSearch = textSearch;
        this.textTitle = textTitle;
        this.view3 = view3;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result as the layout root that bind needs. The parent argument
        // only supplies layout params, and attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentFirstBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // Lookups run in the order image_notice, textSearch, text_title, view3. If textSearch is
        // absent, image_notice is found first and the exception names textSearch; text_title is
        // then never checked.
        missingId: {
            id = R.id.image_notice;
            ImageView imageNotice = rootView.findViewById(id);
            if (imageNotice == null) {
                break missingId;
            }

            id = R.id.textSearch;
            TextView textSearch = rootView.findViewById(id);
            if (textSearch == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a ConstraintLayout.
            return new FragmentFirstBinding((ConstraintLayout) rootView, imageNotice, textSearch, textTitle, view3);
        }
        // Only reached through a break, so id holds the ID of the view just looked up and found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
