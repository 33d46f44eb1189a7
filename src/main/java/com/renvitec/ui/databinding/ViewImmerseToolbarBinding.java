/*
 * Binds the immerse toolbar layout's views to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout straight into a required parent and then passes that
 * parent to bind, so the parent becomes the root that getRoot returns. bind looks up eight views
 * by id in a fixed order and builds an instance only when every one is found. Otherwise it throws,
 * naming the first id that failed.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.imageview.TintImageView;
import com.renvitec.ui.textview.TextIconView;

import java.util.Objects;

public final class ViewImmerseToolbarBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextIconView iconMenu0;

    @NonNull
    public final TextIconView iconShare;

    @NonNull
    public final TintImageView imgBack;

    @NonNull
    public final TintImageView imgClose;

    @NonNull
    public final View immerseStatusbar;

    @NonNull
    public final Toolbar immerseToolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after every lookup has returned non-null, which is what backs the
     * NonNull marks on the fields.
     */
    private ViewImmerseToolbarBinding(@NonNull View rootView, @NonNull TextIconView iconMenu0,
            @NonNull TextIconView iconShare, @NonNull TintImageView imgBack,
            @NonNull TintImageView imgClose, @NonNull View immerseStatusbar,
            @NonNull Toolbar immerseToolbar, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.iconMenu0 = iconMenu0;
        this.iconShare = iconShare;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.immerseStatusbar = immerseStatusbar;
        this.immerseToolbar = immerseToolbar;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImmerseToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout goes directly into parent and parent itself is bound, so a null parent is
        // rejected here with the message parent instead of failing later inside the inflater.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent this two-argument inflate attaches the inflated views to it; its
        // return value is ignored because the lookups run on parent.
        inflater.inflate(R.layout.view_immerse_toolbar, parent);
        return ViewImmerseToolbarBinding.bind(parent);
    }

    @NonNull
    public static ViewImmerseToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Each findViewById searches rootView and its descendants, so the views may sit at any
        // depth; for example, if tv_title is absent, the first six lookups succeed, id is left at
        // R.id.tv_title and the block exits before view_line is tried.
        missingId: {
            id = R.id.icon_menu0;
            TextIconView iconMenu0 = rootView.findViewById(id);
            if (iconMenu0 == null) {
                break missingId;
            }

            id = R.id.icon_share;
            TextIconView iconShare = rootView.findViewById(id);
            if (iconShare == null) {
                break missingId;
            }

            id = R.id.img_back;
            TintImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_close;
            TintImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.immerse_statusbar;
            View immerseStatusbar = rootView.findViewById(id);
            if (immerseStatusbar == null) {
                break missingId;
            }

            id = R.id.immerse_toolbar;
            Toolbar immerseToolbar = rootView.findViewById(id);
            if (immerseToolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new ViewImmerseToolbarBinding(rootView, iconMenu0, iconShare, imgBack, imgClose,
                    immerseStatusbar, immerseToolbar, tvTitle, viewLine);
        }
        // This is reached only through break, so id names the missing view and the
        // NullPointerException carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
