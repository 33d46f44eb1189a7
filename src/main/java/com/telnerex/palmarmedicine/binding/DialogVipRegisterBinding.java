/*
 * Collects the six child views of the dialog_vip_register layout into final fields behind one
 * object. The inflate overloads create the layout and delegate to bind; bind also accepts a tree
 * inflated elsewhere. bind checks each ID in declaration order and stops at the first absent view,
 * throwing a NullPointerException with that view's resource name. A returned instance therefore
 * always has every field set to a non-null view.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telnerex.palmarmedicine.R;

/**
 * ViewBinding for {@code dialog_vip_register.xml}.
 */
public final class DialogVipRegisterBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the dialog's tree, which must be a ConstraintLayout because bind casts the view it
     * receives.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView dialogVipRegisterBg;

    /**
     * Field names drop the dialog_vip_register prefix of their IDs. confirmText, logoImage,
     * proSelectImage, proStaticText and proText map to the IDs ending in confirm, logo,
     * pro_select, pro_static_tv and pro_tv.
     */
    @androidx.annotation.NonNull
    public final TextView confirmText;

    @androidx.annotation.NonNull
    public final ImageView logoImage;

    @androidx.annotation.NonNull
    public final ImageView proSelectImage;

    @androidx.annotation.NonNull
    public final TextView proStaticText;

    @androidx.annotation.NonNull
    public final TextView proText;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private DialogVipRegisterBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView dialogVipRegisterBg,
            @androidx.annotation.NonNull TextView dialogVipRegisterConfirm,
            @androidx.annotation.NonNull ImageView dialogVipRegisterLogo,
            @androidx.annotation.NonNull ImageView dialogVipRegisterProSelect,
            @androidx.annotation.NonNull TextView dialogVipRegisterProStaticTv,
            @androidx.annotation.NonNull TextView dialogVipRegisterProTv) {
        this.root = rootView;
        this.dialogVipRegisterBg = dialogVipRegisterBg;
        this.confirmText = dialogVipRegisterConfirm;
        this.logoImage = dialogVipRegisterLogo;
        this.proSelectImage = dialogVipRegisterProSelect;
        this.proStaticText = dialogVipRegisterProStaticTv;
        this.proText = dialogVipRegisterProTv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DialogVipRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogVipRegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but does not attach, so the returned view is
        // this layout's root rather than parent. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_vip_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogVipRegisterBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The labeled block is left either by returning a complete binding or by a break with id
        // set to the missing view. For example, if dialog_vip_register_logo is absent, the lookups
        // for bg and confirm succeed and id holds R.id.dialog_vip_register_logo at the break.
        missingId: {
            id = R.id.dialog_vip_register_bg;
            ImageView dialogVipRegisterBg = rootView.findViewById(id);
            if (dialogVipRegisterBg == null) {
                break missingId;
            }

            id = R.id.dialog_vip_register_confirm;
            TextView dialogVipRegisterConfirm = rootView.findViewById(id);
            if (dialogVipRegisterConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_vip_register_logo;
            ImageView dialogVipRegisterLogo = rootView.findViewById(id);
            if (dialogVipRegisterLogo == null) {
                break missingId;
            }

            id = R.id.dialog_vip_register_pro_select;
            ImageView dialogVipRegisterProSelect = rootView.findViewById(id);
            if (dialogVipRegisterProSelect == null) {
                break missingId;
            }

            id = R.id.dialog_vip_register_pro_static_tv;
            TextView dialogVipRegisterProStaticTv = rootView.findViewById(id);
            if (dialogVipRegisterProStaticTv == null) {
                break missingId;
            }

            id = R.id.dialog_vip_register_pro_tv;
            TextView dialogVipRegisterProTv = rootView.findViewById(id);
            if (dialogVipRegisterProTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when
            // all six views were found.
            return new DialogVipRegisterBinding((ConstraintLayout) rootView, dialogVipRegisterBg,
                    dialogVipRegisterConfirm, dialogVipRegisterLogo, dialogVipRegisterProSelect,
                    dialogVipRegisterProStaticTv, dialogVipRegisterProTv);
        }
        // getResourceName turns the numeric id into a package:id/entry string, so the exception
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
