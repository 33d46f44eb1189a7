/*
 * Binds the item_image_text_four layout by fetching twelve child views once into final fields:
 * four icons, four LinearLayouts and four text views. The inflate methods create the layout and
 * pass its root to bind; bind also works on a tree inflated elsewhere. bind checks every ID in a
 * fixed order and aborts at the first missing one with a NullPointerException naming it. Only when
 * all twelve are found does the private constructor run, so no field of an instance is null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

/**
 * ViewBinding for {@code item_image_text_four.xml}.
 */
public final class ItemImageTextFourBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the item's tree, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView imageIcon1;

    @androidx.annotation.NonNull
    public final ImageView imageIcon2;

    @androidx.annotation.NonNull
    public final ImageView imageIcon3;

    @androidx.annotation.NonNull
    public final ImageView imageIcon4;

    /**
     * line1 through line4 are typed as LinearLayout, so callers can use LinearLayout members on
     * them without casting. bind requires the views with those IDs to be LinearLayouts.
     */
    @androidx.annotation.NonNull
    public final LinearLayout line1;

    @androidx.annotation.NonNull
    public final LinearLayout line2;

    @androidx.annotation.NonNull
    public final LinearLayout line3;

    @androidx.annotation.NonNull
    public final LinearLayout line4;

    @androidx.annotation.NonNull
    public final TextView textContent1;

    @androidx.annotation.NonNull
    public final TextView textContent2;

    @androidx.annotation.NonNull
    public final TextView textContent3;

    @androidx.annotation.NonNull
    public final TextView textContent4;

    /**
     * Private constructor that only stores the twelve references in the order bind passes them.
     * Adding a view means extending this parameter list, the fields and the lookups in bind
     * together.
     */
    private ItemImageTextFourBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView imageIcon1, @androidx.annotation.NonNull ImageView imageIcon2,
            @androidx.annotation.NonNull ImageView imageIcon3, @androidx.annotation.NonNull ImageView imageIcon4,
            @androidx.annotation.NonNull LinearLayout line1, @androidx.annotation.NonNull LinearLayout line2,
            @androidx.annotation.NonNull LinearLayout line3, @androidx.annotation.NonNull LinearLayout line4,
            @androidx.annotation.NonNull TextView textContent1, @androidx.annotation.NonNull TextView textContent2,
            @androidx.annotation.NonNull TextView textContent3, @androidx.annotation.NonNull TextView textContent4) {
        this.root = rootView;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.textContent1 = textContent1;
        this.textContent2 = textContent2;
        this.textContent3 = textContent3;
        this.textContent4 = textContent4;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemImageTextFourBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextFourBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, so the returned view is
        // the item root and not parent. If attachToParent is true, parent must be non-null before
        // addView.
        View root = inflater.inflate(R.layout.item_image_text_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemImageTextFourBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // Lookups go by group rather than by pair: all four icons, then line1 to line4, then the
        // four text views. A missing text_content1 is therefore reported only if all eight earlier
        // views exist, and a missing image_icon2 hides any later gap.
        missingId: {
            // id is set before each findViewById, so whichever lookup returns null leaves its own
            // ID in id for the error message.
            id = R.id.image_icon1;
            ImageView imageIcon1 = rootView.findViewById(id);
            if (imageIcon1 == null) {
                break missingId;
            }

            id = R.id.image_icon2;
            ImageView imageIcon2 = rootView.findViewById(id);
            if (imageIcon2 == null) {
                break missingId;
            }

            id = R.id.image_icon3;
            ImageView imageIcon3 = rootView.findViewById(id);
            if (imageIcon3 == null) {
                break missingId;
            }

            id = R.id.image_icon4;
            ImageView imageIcon4 = rootView.findViewById(id);
            if (imageIcon4 == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            LinearLayout line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            LinearLayout line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.text_content1;
            TextView textContent1 = rootView.findViewById(id);
            if (textContent1 == null) {
                break missingId;
            }

            id = R.id.text_content2;
            TextView textContent2 = rootView.findViewById(id);
            if (textContent2 == null) {
                break missingId;
            }

            id = R.id.text_content3;
            TextView textContent3 = rootView.findViewById(id);
            if (textContent3 == null) {
                break missingId;
            }

            id = R.id.text_content4;
            TextView textContent4 = rootView.findViewById(id);
            if (textContent4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root element is not a ConstraintLayout,
            // even when all twelve views were found.
            return new ItemImageTextFourBinding((ConstraintLayout) rootView, imageIcon1, imageIcon2,
                    imageIcon3, imageIcon4, line1, line2, line3, line4, textContent1, textContent2, textContent3,
                    textContent4);
        }
        // For example, if line3 is missing while the icons, line1 and line2 are present, id holds
        // R.id.line3 here. The message then ends with its full resource name in package:id/line3
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
