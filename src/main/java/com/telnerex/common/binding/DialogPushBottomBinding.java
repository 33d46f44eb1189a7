/*
 * Binds the dialog_push_bottom layout to typed fields: a button, a RecyclerView, two text views
 * and two plain views, all under a LinearLayout root. inflate creates the tree and delegates to
 * bind. bind looks up the six children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that carries its resource name. A binding is returned only when
 * every child is present, so callers may use any field without null checks.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.R;

public final class DialogPushBottomBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final Button button;

    /**
     * The field is spelled recycleView, matching the recycle_view ID it is bound from. Because it
     * is public, renaming it changes every caller that reads it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recycleView;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView titleAction;

    /**
     * view1 and view2 are typed only as View, so bind accepts whatever widget carries those IDs;
     * callers needing a subtype must cast.
     */
    @androidx.annotation.NonNull
    public final View view1;

    @androidx.annotation.NonNull
    public final View view2;

    private DialogPushBottomBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull RecyclerView recycleView, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView titleAction, @androidx.annotation.NonNull View view1, @androidx.annotation.NonNull View view2) {
        this.root = root;
        this.button = button;
        this.recycleView = recycleView;
        this.title = title;
        this.titleAction = titleAction;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
     * params.
     */
    @androidx.annotation.NonNull
    public static DialogPushBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation and before binding.
     * A null parent in that case throws a NullPointerException from addView.
     */
    @androidx.annotation.NonNull
    public static DialogPushBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's LinearLayout rather than parent, which the
        // cast in bind depends on.
        View root = inflater.inflate(R.layout.dialog_push_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogPushBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // Lookups run in constructor order. The first null ends the block with id still set to
            // that lookup, so later views are not searched; a missing title, for example, is
            // reported even if view2 is also absent.
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_action;
            TextView titleAction = rootView.findViewById(id);
            if (titleAction == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            return new DialogPushBottomBinding((LinearLayout) rootView, button, recycleView, title,
                    titleAction, view1, view2);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
