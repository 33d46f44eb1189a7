/*
 * Binds the dialog_platform_authorize layout: btCancel, btConfirm, two image views,
 * layoutPemissionsWrap, tvMessage and tvTitle, all under a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * The lookups follow a fixed order, and the first missing child ends the search with an exception
 * naming it. As a result, any binding that is constructed has all seven fields set.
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

public final class DialogPlatformAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btCancel and btConfirm are typed TextView, so only TextView members are reachable on them
   * without a cast.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView layoutPemissionsWrap;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogPlatformAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull ImageView imgArrow,
      @NonNull ImageView imgIcon, @NonNull TextView layoutPemissionsWrap,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.layoutPemissionsWrap = layoutPemissionsWrap;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. A parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_platform_authorize, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.bt_cancel;
      // findViewById searches the whole subtree under rootView, so the views need not be direct
      // children.
      TextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      // Assigning the result to ImageView casts it. A view of another type under img_arrow throws
      // ClassCastException here, not a missing-view error.
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_pemissions_wrap;
      TextView layoutPemissionsWrap = rootView.findViewById(id);
      if (layoutPemissionsWrap == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogPlatformAuthorizeBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          imgArrow, imgIcon, layoutPemissionsWrap, tvMessage, tvTitle);
    }
    // The resource name of the failing id is appended to the message. For example, a missing
    // tv_title is reported only after the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
