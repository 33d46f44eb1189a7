/*
 * Gives typed access to the views of the activity_home_new layout: four radio buttons, their group
 * and a ViewPager2. The inflate overloads load the layout and delegate to bind, which is the only
 * path to the private constructor. bind resolves the six children in a fixed order and stops at
 * the first one that is not found, turning its id into a resource name for the exception message.
 * As a result, an instance exists only when every child was present under a ConstraintLayout root.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnerex.palmarmedicine.R;

public final class ActivityHomeNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityHomeNewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RadioButton radioFour, @NonNull RadioGroup radioGroup,
                                   @NonNull RadioButton radioOne, @NonNull RadioButton radioThree,
                                   @NonNull RadioButton radioTwo, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioThree = radioThree;
        this.radioTwo = radioTwo;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller is left to place it, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches here, so the root it returns is always the layout's own
        // root, which bind expects. When attaching is requested, addView does it afterwards, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeNewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The lookups run radio_four, radioGroup, radio_one, radio_three, radio_two, viewPager2.
        // If, say, both radio_one and viewPager2 are absent, only radio_one is reported, because
        // the block is left at the first null.
        missingId:
        {
            id = R.id.radio_four;
            RadioButton radioFour = rootView.findViewById(id);
            if (radioFour == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = rootView.findViewById(id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_three;
            RadioButton radioThree = rootView.findViewById(id);
            if (radioThree == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = rootView.findViewById(id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. A root of any other type
            // makes bind throw ClassCastException instead of the missing-view error.
            return new ActivityHomeNewBinding((ConstraintLayout) rootView, radioFour, radioGroup,
                    radioOne, radioThree, radioTwo, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
