/*
 * View binding for the item_magic_card_two layout, holding typed references to the root
 * ConstraintLayout and twelve child views: two cards, two guidelines, four images and four texts.
 * Both inflate overloads end in bind, which finds each view by id in a fixed order and only then
 * calls the private constructor. An instance therefore exists only when every view was found;
 * otherwise an exception names the first id that failed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class MagicCardTwoBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout root must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public view field is final and set once by the constructor, and bind never passes null
     * into it.
     */
    @NonNull
    public final ConstraintLayout card1;
    @NonNull
    public final ConstraintLayout card2;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final ImageView imageBgLeft;
    @NonNull
    public final ImageView imageBgRight;
    @NonNull
    public final ImageView imageLeftTip;
    @NonNull
    public final ImageView imageRightTip;
    @NonNull
    public final TextView textMainLeft;
    @NonNull
    public final TextView textMainRight;
    @NonNull
    public final TextView textSubLeft;
    @NonNull
    public final TextView textSubRight;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private MagicCardTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card1, @NonNull ConstraintLayout card2, @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView imageBgLeft, @NonNull ImageView imageBgRight, @NonNull ImageView imageLeftTip, @NonNull ImageView imageRightTip, @NonNull TextView textMainLeft, @NonNull TextView textMainRight, @NonNull TextView textSubLeft, @NonNull TextView textSubRight) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.imageBgLeft = imageBgLeft;
        this.imageBgRight = imageBgRight;
        this.imageLeftTip = imageLeftTip;
        this.imageRightTip = imageRightTip;
        this.textMainLeft = textMainLeft;
        this.textMainRight = textMainRight;
        this.textSubLeft = textSubLeft;
        this.textSubRight = textSubRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root is not attached, and the inflater does not turn the root's
     * layout_ attributes into LayoutParams.
     */
    @NonNull
    public static MagicCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicCardTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so the parent still supplies
        // LayoutParams while bind receives the layout root. With true, inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_magic_card_two, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicCardTwoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return runs
        // only when all twelve views are found.
        missingId: {
            // Lookups stop at the first null, so if card_2 and text_sub_right are both absent,
            // only card_2 is reported.
            id = R.id.card_1;
            ConstraintLayout card1 = rootView.findViewById(id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card_2;
            ConstraintLayout card2 = rootView.findViewById(id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = rootView.findViewById(id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.image_bg_left;
            ImageView imageBgLeft = rootView.findViewById(id);
            if (imageBgLeft == null) {
                break missingId;
            }

            id = R.id.image_bg_right;
            ImageView imageBgRight = rootView.findViewById(id);
            if (imageBgRight == null) {
                break missingId;
            }

            id = R.id.image_left_tip;
            ImageView imageLeftTip = rootView.findViewById(id);
            if (imageLeftTip == null) {
                break missingId;
            }

            id = R.id.image_right_tip;
            ImageView imageRightTip = rootView.findViewById(id);
            if (imageRightTip == null) {
                break missingId;
            }

            id = R.id.text_main_left;
            TextView textMainLeft = rootView.findViewById(id);
            if (textMainLeft == null) {
                break missingId;
            }

            id = R.id.text_main_right;
            TextView textMainRight = rootView.findViewById(id);
            if (textMainRight == null) {
                break missingId;
            }

            id = R.id.text_sub_left;
            TextView textSubLeft = rootView.findViewById(id);
            if (textSubLeft == null) {
                break missingId;
            }

            id = R.id.text_sub_right;
            TextView textSubRight = rootView.findViewById(id);
            if (textSubRight == null) {
                break missingId;
            }

            // All twelve lookups succeeded, so the root is cast and the binding is built.
            return new MagicCardTwoBinding((ConstraintLayout) rootView, card1, card2, guideline4, guideline5,
                    imageBgLeft, imageBgRight, imageLeftTip, imageRightTip, textMainLeft, textMainRight, textSubLeft,
                    textSubRight);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
