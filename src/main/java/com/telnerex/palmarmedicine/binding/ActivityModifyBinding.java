/*
 * Holds direct references to the views of the activity_modify layout as final fields, so callers
 * can reach them without repeated lookups. Both inflate methods build the layout and pass its root
 * to bind; callers with an existing tree can call bind directly. bind looks up eleven child views
 * by ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it hands all of them to the private constructor, so every field of a returned instance
 * is non-null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.palmarmedicine.R;

/**
 * ViewBinding for {@code activity_modify.xml}.
 */
public final class ActivityModifyBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of the bound tree, cast to LinearLayout in bind. getRoot hands it back so the
     * caller can place the whole tree at once.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final Button submitButton;

    @androidx.annotation.NonNull
    public final EditText confirmPasswordEdit;

    @androidx.annotation.NonNull
    public final EditText newPasswordEdit;

    @androidx.annotation.NonNull
    public final EditText passwordEdit;

    @androidx.annotation.NonNull
    public final TextView textView11;

    @androidx.annotation.NonNull
    public final TextView textView12;

    @androidx.annotation.NonNull
    public final TextView textView13;

    /**
     * Holds the view whose ID is tvPwdRegTip. The field and ID names differ, so search for
     * R.id.tvPwdRegTip when tracing it into the layout.
     */
    @androidx.annotation.NonNull
    public final TextView pwdRegTipText;

    /**
     * divider, divider1 and divider2 hold the views with IDs view, view_1 and view_2. They are
     * typed as plain View, so the layout may use any view class for them.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final View divider1;

    @androidx.annotation.NonNull
    public final View divider2;

    private ActivityModifyBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull Button buttonSubmit,
            @androidx.annotation.NonNull EditText editConfirmPassword,
            @androidx.annotation.NonNull EditText editNewPassword,
            @androidx.annotation.NonNull EditText editPassword,
            @androidx.annotation.NonNull TextView textView11,
            @androidx.annotation.NonNull TextView textView12,
            @androidx.annotation.NonNull TextView textView13,
            @androidx.annotation.NonNull TextView tvPwdRegTip,
            @androidx.annotation.NonNull View view,
            @androidx.annotation.NonNull View view1,
            @androidx.annotation.NonNull View view2) {
        // Only stores references. The constructor is private, so instances come from bind alone
        // and only after every lookup has succeeded.
        this.root = rootView;
        this.submitButton = buttonSubmit;
        this.confirmPasswordEdit = editConfirmPassword;
        this.newPasswordEdit = editNewPassword;
        this.passwordEdit = editPassword;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.pwdRegTipText = tvPwdRegTip;
        this.divider = view;
        this.divider1 = view1;
        this.divider2 = view2;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ActivityModifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityModifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it. Passing false keeps
        // the returned view as the layout's own root rather than the parent, which matters because
        // bind casts that root.
        View root = inflater.inflate(R.layout.activity_modify, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. The one-argument
        // inflate passes null and false, so nothing is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityModifyBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // Assigning id before each lookup is what lets a break report the right view. Moving a
            // lookup ahead of its assignment would name the previous ID instead.
            id = R.id.button_submit;
            Button buttonSubmit = rootView.findViewById(id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.edit_confirm_password;
            EditText editConfirmPassword = rootView.findViewById(id);
            if (editConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edit_new_password;
            EditText editNewPassword = rootView.findViewById(id);
            if (editNewPassword == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = rootView.findViewById(id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.tvPwdRegTip;
            TextView tvPwdRegTip = rootView.findViewById(id);
            if (tvPwdRegTip == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // class throws ClassCastException here even when all eleven lookups succeed.
            return new ActivityModifyBinding((LinearLayout) rootView, buttonSubmit, editConfirmPassword,
                    editNewPassword, editPassword, textView11, textView12, textView13, tvPwdRegTip, view, view1,
                    view2);
        }
        // Reached only through a break, so id still holds the last ID tried. For example, if
        // button_submit and edit_confirm_password are found but edit_new_password is not, the
        // message ends with the full resource name of edit_new_password, in the package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
