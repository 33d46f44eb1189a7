/*
 * Gives typed access to the views of the dialog_vip_list layout, whose root is a RelativeLayout,
 * and exposes an ImageView, a RecyclerView and a TextView. The two inflate overloads load the
 * layout and funnel into bind. bind checks each of the three children by id and either builds the
 * holder or throws, naming the first missing id. bind can also wrap a view tree that was already
 * inflated, provided its root is a RelativeLayout.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class DialogVipListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView vipListClose;
    @NonNull
    public final RecyclerView vipListListview;
    @NonNull
    public final TextView vipListTvTitle;

    private DialogVipListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vipListClose,
                                 @NonNull RecyclerView vipListListview, @NonNull TextView vipListTvTitle) {
        this.rootView = rootView;
        this.vipListClose = vipListClose;
        this.vipListListview = vipListListview;
        this.vipListTvTitle = vipListTvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can
        // use layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here; it is not attached during
        // inflation, so the return value is always the layout root that bind casts.
        View root = inflater.inflate(R.layout.dialog_vip_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        missingId:
        {
            id = R.id.vip_list_close;
            ImageView vipListClose = rootView.findViewById(id);
            if (vipListClose == null) {
                break missingId;
            }

            id = R.id.vip_list_listview;
            RecyclerView vipListListview = rootView.findViewById(id);
            if (vipListListview == null) {
                break missingId;
            }

            id = R.id.vip_list_tv_title;
            TextView vipListTvTitle = rootView.findViewById(id);
            if (vipListTvTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if bind is handed a view
            // tree whose root is of another type, even when all three ids are found.
            return new DialogVipListBinding((RelativeLayout) rootView, vipListClose,
                    vipListListview, vipListTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
