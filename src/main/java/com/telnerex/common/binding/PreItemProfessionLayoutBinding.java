/*
 * Binds the pre_item_profession_layout tree: an editable profession field, a divider and a name
 * label inside a LinearLayout root. inflate builds the view and passes it to bind. bind resolves
 * the three children in turn and throws a NullPointerException with the resource name of the first
 * one it cannot find. The EditText is exposed directly, so callers read or change the entered text
 * through that field.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.common.R;

public final class PreItemProfessionLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * The binding stores only a reference to this EditText, so reading its text later gives the
     * current entry, not a copy taken at bind time.
     */
    @androidx.annotation.NonNull
    public final EditText etProfession;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final TextView tvName;

    /**
     * Private; only bind builds instances, after checking each view for null.
     */
    private PreItemProfessionLayoutBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull EditText etProfession, @androidx.annotation.NonNull View line, @androidx.annotation.NonNull TextView tvName) {
        this.root = root;
        this.etProfession = etProfession;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PreItemProfessionLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public static PreItemProfessionLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning this layout's root instead of parent, so bind receives the
        // LinearLayout it casts.
        View root = inflater.inflate(R.layout.pre_item_profession_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PreItemProfessionLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // id is updated before each lookup. If et_profession is present but line is not, id
            // equals R.id.line at the break, and the message names line.
            id = R.id.et_profession;
            EditText etProfession = rootView.findViewById(id);
            if (etProfession == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new PreItemProfessionLayoutBinding((LinearLayout) rootView, etProfession, line,
                    tvName);
        }
        // Reached only through a break, so id is always the ID that findViewById could not
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
