/*
 * Inflates or wraps the activity_main layout and exposes its root ConstraintLayout, a
 * BottomNavigationViewEx and a ViewPager. Both inflate overloads end in bind, which looks up the
 * two children by id and throws if either is absent. A returned binding therefore always holds
 * non-null views, and because the constructor is private, bind is the only way to build one.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telnerex.common.widget.BottomNavigationViewEx;
import com.telnerex.palmarmedicine.R;

public final class ActivityMainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final BottomNavigationViewEx bottomNavigationView;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private ActivityMainBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                @androidx.annotation.NonNull BottomNavigationViewEx bottomNavigationView,
                                @androidx.annotation.NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; the view is added
        // below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // Lookups run in field order, so when both views are absent the error names
            // bottom_navigation_view only.
            id = R.id.bottom_navigation_view;
            BottomNavigationViewEx bottomNavigationView = rootView.findViewById(id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; a layout with any other root type throws
            // ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
                    viewPager);
        }
        // getResourceName turns the numeric id left by the break into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
