/*
 * Gives typed access to the views of the activity_set_password layout, so callers don't look them
 * up by id. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child once and throws, naming the first id it could not find. Otherwise it wraps the
 * children with the root in an instance whose fields never change. getRoot returns that root
 * ConstraintLayout.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui_library.widget.ClearableEditText;
import com.telnerex.palmarmedicine.R;

/**
 * Instances come only from bind, and every field is final and set once, so a binding keeps the
 * views that were found when bind ran.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final CheckBox checkPassword;

    @NonNull
    public final ClearableEditText editPassword;

    @NonNull
    public final TextView textJump;

    @NonNull
    public final TextView tvPwdRegTip;

    @NonNull
    public final View viewDivider;

    private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonSubmit, @NonNull CheckBox checkPassword,
            @NonNull ClearableEditText editPassword, @NonNull TextView textJump,
            @NonNull TextView tvPwdRegTip, @NonNull View view) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.checkPassword = checkPassword;
        this.editPassword = editPassword;
        this.textJump = textJump;
        this.tvPwdRegTip = tvPwdRegTip;
        // viewDivider is the view found under R.id.view; the field name and the constructor
        // parameter name differ from the id.
        this.viewDivider = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout params for
        // the root from it; attaching is left to addView below. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the error
        // path, with id holding the lookup that failed. Lookups run in the order written, so if
        // check_password and edit_password are both absent, only check_password is reported.
        missingId: {
            id = R.id.button_submit;
            Button buttonSubmit = rootView.findViewById(id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.check_password;
            CheckBox checkPassword = rootView.findViewById(id);
            if (checkPassword == null) {
                break missingId;
            }

            id = R.id.edit_password;
            ClearableEditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.text_jump;
            TextView textJump = rootView.findViewById(id);
            if (textJump == null) {
                break missingId;
            }

            id = R.id.tvPwdRegTip;
            TextView tvPwdRegTip = rootView.findViewById(id);
            if (tvPwdRegTip == null) {
                break missingId;
            }

            id = R.id.view;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the bound tree is not a
            // ConstraintLayout.
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, buttonSubmit,
                    checkPassword, editPassword, textJump, tvPwdRegTip, viewDivider);
        }
        // getResourceName turns the int id into its full resource name, in the form
        // package:id/entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
