/*
 * Gives typed access to the views of the dialog_quick_reply_list layout: a RecyclerView, three
 * TextViews and two plain Views under a ConstraintLayout root. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the six children in
 * order and builds the immutable holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the missing id, so a returned binding never holds a null field.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class DialogQuickReplyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView textEdit;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewEdit;
    @NonNull
    public final View viewTitle;

    private DialogQuickReplyListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView recyclerContent, @NonNull TextView textCancel,
                                        @NonNull TextView textEdit, @NonNull TextView textTitle,
                                        @NonNull View viewEdit, @NonNull View viewTitle) {
        this.rootView = rootView;
        this.recyclerContent = recyclerContent;
        this.textCancel = textCancel;
        this.textEdit = textEdit;
        this.textTitle = textTitle;
        this.viewEdit = viewEdit;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickReplyListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater size the root from it, while the false flag keeps
        // the returned view equal to the layout root. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_quick_reply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickReplyListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Every found view stays in a local that is only read by the constructor call. Breaking
        // out on the first null skips that call, so a partially filled binding is never built.
        missingId:
        {
            id = R.id.recyclerContent;
            RecyclerView recyclerContent = rootView.findViewById(id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.textCancel;
            TextView textCancel = rootView.findViewById(id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.textEdit;
            TextView textEdit = rootView.findViewById(id);
            if (textEdit == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.viewEdit;
            View viewEdit = rootView.findViewById(id);
            if (viewEdit == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            return new DialogQuickReplyListBinding((ConstraintLayout) rootView, recyclerContent,
                    textCancel, textEdit, textTitle, viewEdit, viewTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message points at the layout entry. It throws Resources.NotFoundException if the id
        // cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
