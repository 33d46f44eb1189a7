package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renvitec.ui.bannerview.BannerViewPager;
import com.telnerex.palmarmedicine.R;

/**
 * A view binding class for the layout {@code item_my_attention.xml}.
 */
public final class ItemMyAttentionBinding implements ViewBinding {

    // The root view of the {@code item_my_attention.xml} layout
    private final ConstraintLayout root;

    // The view corresponding to the view with ID {@code tabLayout}
    public final TabLayout tabLayout;

    // The view corresponding to the view with ID {@code tv_empty}
    public final TextView tvEmpty;

    // The view corresponding to the view with ID {@code view_pager}
    public final BannerViewPager viewPager;

    /**
     * The constructor for the {@code ItemMyAttentionBinding} class.
     *
     * @param rootView  The root view of the {@code item_my_attention.xml} layout.
     * @param tabLayout The tab layout corresponding to the view with ID {@code tabLayout}.
     * @param tvEmpty   The text view corresponding to the view with ID {@code tv_empty}.
     * @param viewPager The view pager corresponding to the view with ID {@code view_pager}.
     */
    private ItemMyAttentionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull TextView tvEmpty,
            @NonNull BannerViewPager viewPager) {
        // The references are set once and never reassigned.
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
        this.viewPager = viewPager;
    }

    /**
     * Inflates a new {@code ItemMyAttentionBinding} object from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the views.
     * @return A new {@code ItemMyAttentionBinding} object.
     */
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new {@code ItemMyAttentionBinding} object from the provided layout inflater and parent view.
     *
     * @param inflater       The layout inflater used to inflate the views.
     * @param parent         The parent view.
     * @param attachToParent If {@code true}, the inflated views will be attached to the parent view.
     * @return A new {@code ItemMyAttentionBinding} object.
     */
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off so the layout root is returned; the parent just supplies its layout
        // params.
        View root = inflater.inflate(R.layout.item_my_attention, parent, false);
        // A null parent here throws NullPointerException when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a new {@code ItemMyAttentionBinding} object.
     *
     * @param rootView The root view containing the views.
     * @return A new {@code ItemMyAttentionBinding} object.
     */
    @NonNull
    public static ItemMyAttentionBinding bind(@NonNull View rootView) {
        // id must survive the labeled block so the error path can report the view that was not
        // found.
        int id;
        TabLayout tabLayout = null;
        TextView tvEmpty = null;
        BannerViewPager viewPager = null;

    findViews:
        {
            // The lookup order tabLayout, tv_empty, view_pager means the first absent view in that
            // order is the one reported.
            id = R.id.tabLayout;
            tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break findViews;
            }

            id = R.id.tv_empty;
            tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break findViews;
            }

            // The result must be a BannerViewPager. Another view type with this ID throws
            // ClassCastException.
            id = R.id.view_pager;
            viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break findViews;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemMyAttentionBinding((ConstraintLayout) rootView, tabLayout, tvEmpty,
                    viewPager);
        }
        // id always holds the failed lookup here, since only a break leads to this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root view of the {@code item_my_attention.xml} layout.
     *
     * @return The root view of the {@code item_my_attention.xml} layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
