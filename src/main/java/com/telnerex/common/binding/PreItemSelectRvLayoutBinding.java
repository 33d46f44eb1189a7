/*
 * Binds the pre_item_select_rv_layout tree: a check icon, a divider and a content text view inside
 * a RelativeLayout root. inflate creates the tree and calls bind. bind looks up the three children
 * in order and throws a NullPointerException naming the first missing ID. The fields are final, so
 * a binding cannot be pointed at a different tree after construction.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnerex.common.R;

public final class PreItemSelectRvLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Typed as ImageView. bind assigns whatever view carries iv_check to it, so a view of another
     * class there throws ClassCastException during bind.
     */
    @androidx.annotation.NonNull
    public final ImageView ivCheck;

    /**
     * Typed as plain View, so any widget with the line ID satisfies bind.
     */
    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    private PreItemSelectRvLayoutBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull ImageView ivCheck, @androidx.annotation.NonNull View line, @androidx.annotation.NonNull TextView tvContent) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.line = line;
        this.tvContent = tvContent;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflate(inflater, null, false); the root is neither attached nor given parent
     * layout params.
     */
    @androidx.annotation.NonNull
    public static PreItemSelectRvLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PreItemSelectRvLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's RelativeLayout, not parent. The later addView
        // attaches it only on request and needs a non-null parent then.
        View root = inflater.inflate(R.layout.pre_item_select_rv_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PreItemSelectRvLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // Lookups follow constructor order. The first null breaks out with id still naming
            // that view, so later IDs are not checked.
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast runs after all three lookups succeed, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new PreItemSelectRvLayoutBinding((RelativeLayout) rootView, ivCheck, line,
                    tvContent);
        }
        // getResourceName converts the ID held in id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
