/*
 * Binds the tim_diy_tips_txt_layout layout, whose root is itself a TextView. tips and getRoot()
 * return the same view, and no child lookup is done.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.tim_diy_tips_txt_layout}.
 */
public final class TimDiyTipsTxtLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tips;

  /**
   * When built through bind, both arguments are the same TextView.
   */
  private TimDiyTipsTxtLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tips = tvTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimDiyTipsTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimDiyTipsTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root since attachToRoot is false. Attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tim_diy_tips_txt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimDiyTipsTxtLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tips = (TextView) rootView;

    return new TimDiyTipsTxtLayoutBinding((TextView) rootView, tips);
  }
}
