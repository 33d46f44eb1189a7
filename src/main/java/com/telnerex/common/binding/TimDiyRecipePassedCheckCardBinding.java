/*
 * Binds the tim_diy_recipe_passed_check_card layout to typed fields: a plain View named
 * sureFillWidthLine, three TextViews and the ConstraintLayout root. Either inflate overload builds
 * the layout and passes its root to bind, which finds the four children by ID and hands them to
 * the private constructor.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class TimDiyRecipePassedCheckCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup below needs no cast and accepts any view class with that ID.
   */
  @NonNull
  public final View sureFillWidthLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvTitle;

  private TimDiyRecipePassedCheckCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View sureFillWidthLine, @NonNull TextView tvDesc, @NonNull TextView tvGoDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sureFillWidthLine = sureFillWidthLine;
    this.tvDesc = tvDesc;
    this.tvGoDetail = tvGoDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimDiyRecipePassedCheckCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimDiyRecipePassedCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tim_diy_recipe_passed_check_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimDiyRecipePassedCheckCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups stop at the first null, leaving id on that ID. If tvDesc is missing, tvGoDetail and
    // tvTitle are never searched.
    missingId: {
      id = R.id.sureFillWidthLine;
      View sureFillWidthLine = rootView.findViewById(id);
      if (sureFillWidthLine == null) {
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

      return new TimDiyRecipePassedCheckCardBinding((ConstraintLayout) rootView, sureFillWidthLine,
          tvDesc, tvGoDetail, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, and the thrown
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
