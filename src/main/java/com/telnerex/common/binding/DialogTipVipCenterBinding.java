/*
 * Binds six views of the dialog_tip_vip_center layout to final fields under a ConstraintLayout
 * root. inflate creates the tree and defers to bind. bind resolves the views by id in a fixed
 * order and throws NullPointerException naming the first absent id, so a returned binding has
 * every field set.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.dialog_tip_vip_center}.
 */
public final class DialogTipVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class under iv_bg satisfies the lookup. The same holds
   * for bgBase under iv_bg_base.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View bgBase;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the text view with id tv_dec. goVipCenter and title likewise drop the tv_ prefix of
   * their ids.
   */
  @NonNull
  public final TextView dec;

  @NonNull
  public final TextView goVipCenter;

  @NonNull
  public final TextView title;

  private DialogTipVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBg,
      @NonNull View ivBgBase, @NonNull ImageView ivIcon, @NonNull TextView tvDec,
      @NonNull TextView tvGoVipCenter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = ivBg;
    this.bgBase = ivBgBase;
    this.icon = ivIcon;
    this.dec = tvDec;
    this.goVipCenter = tvGoVipCenter;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. The optional attach follows as a
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipVipCenterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // Any null lookup jumps past the return to the throw below, so all six must be found for a
    // binding to be built.
    missingId: {
      id = R.id.iv_bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_bg_base;
      View bgBase = rootView.findViewById(id);
      if (bgBase == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView dec = rootView.findViewById(id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.tv_go_vip_center;
      TextView goVipCenter = rootView.findViewById(id);
      if (goVipCenter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogTipVipCenterBinding((ConstraintLayout) rootView, bg, bgBase, icon, dec,
          goVipCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
