/*
 * Gives typed access to the views of the activity_home layout, so callers never look them up by id
 * themselves. Either inflate overload loads the layout and hands its root to bind. bind can also
 * be called directly on a view tree inflated elsewhere; it finds the three required children by id
 * and builds the holder. If a child is missing, bind throws and names the first absent id in
 * lookup order, so a returned instance always has all of its fields set.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.bottomnavigation.BottomBarLayout;
import com.telnerex.common.widget.CustomViewPager;
import com.telnerex.palmarmedicine.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BottomBarLayout bottomBarLayout;
    @NonNull
    public final View viewLine;
    @NonNull
    public final CustomViewPager viewPager;

    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull BottomBarLayout bottomBarLayout, @NonNull View viewLine,
                                @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.bottomBarLayout = bottomBarLayout;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when nothing is attached, so the inflater can build the root's
        // layout params from it. Attaching is done by hand below, which means a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each lookup leaves this labeled block on the first null, skipping the constructor and
        // falling through to the throw below. The order of the lookups therefore decides which id
        // is reported when several views are absent.
        missingId:
        {
            id = R.id.bottom_bar_layout;
            BottomBarLayout bottomBarLayout = rootView.findViewById(id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomBarLayout, viewLine,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
