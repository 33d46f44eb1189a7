/*
 * Gives typed access to the item_section_content_inner_item layout, whose root is a LinearLayout.
 * bind looks up iv_logo, tv_address and tv_name in that order and throws on the first that is
 * absent. contentLayout is not looked up; it is the root itself.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

/**
 * 内部的列表项
 */
public final class ItemSectionContentInnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView logo;

    /**
     * Set from the root in bind, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView name;

    /**
     * The LinearLayout parameter named recyclerView is stored as contentLayout; parameters are
     * matched by position, not by name.
     */
    private ItemSectionContentInnerItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivLogo, @NonNull LinearLayout recyclerView,
            @NonNull TextView tvAddress, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.logo = ivLogo;
        this.contentLayout = recyclerView;
        this.address = tvAddress;
        this.name = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionContentInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionContentInnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_content_inner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionContentInnerItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_logo;
            RoundImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is used directly, so there is no lookup or null check here; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout recyclerView = (LinearLayout) rootView;

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reaching this lookup means iv_logo and tv_address were both found; if tv_name is
            // absent, the exception names tv_name.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSectionContentInnerItemBinding((LinearLayout) rootView, ivLogo,
                    recyclerView, tvAddress, tvName);
        }
        // The failed int id becomes its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
