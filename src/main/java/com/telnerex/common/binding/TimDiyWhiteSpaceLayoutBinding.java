/*
 * Wraps the tim_diy_white_space_layout layout, which exposes no child views. The binding only
 * holds its ConstraintLayout root for getRoot().
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.tim_diy_white_space_layout}.
 */
public final class TimDiyWhiteSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TimDiyWhiteSpaceLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimDiyWhiteSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimDiyWhiteSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself, and a requested attach then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tim_diy_white_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimDiyWhiteSpaceLayoutBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so the only check is this cast, which throws ClassCastException for a
    // root that is not a ConstraintLayout.
    return new TimDiyWhiteSpaceLayoutBinding((ConstraintLayout) rootView);
  }
}
