/*
 * Binds the tim_diy_pre_ill_info_card layout to typed fields: an ImageView, three TextViews, a
 * plain View and the ConstraintLayout root. Either inflate overload builds the layout and passes
 * the root to bind, which finds the five children by ID. bind can also take a root inflated
 * elsewhere. The fields are final and set once in the private constructor.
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

public final class TimDiyPreIllInfoCardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view3;

  private TimDiyPreIllInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView tvDesc, @NonNull TextView tvGoDetail,
      @NonNull TextView tvTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tvDesc = tvDesc;
    this.tvGoDetail = tvGoDetail;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimDiyPreIllInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimDiyPreIllInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the addView below does it when requested and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.tim_diy_pre_ill_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimDiyPreIllInfoCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each null result jumps to the throw with id set to the failing ID. For example, a missing
    // tvGoDetail stops the lookups before tvTitle and view3 are searched.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoDetail;
      TextView tvGoDetail = (TextView) rootView.findViewById(id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new TimDiyPreIllInfoCardBinding((ConstraintLayout) rootView, iconView, tvDesc,
          tvGoDetail, tvTitle, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
