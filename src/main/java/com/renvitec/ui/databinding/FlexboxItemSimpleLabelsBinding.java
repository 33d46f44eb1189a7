/*
 * Binds the flexbox_item_simple_labels layout: a LinearLayout root with an ImageView, icon, and
 * two TextViews, tvMain and tvSub. The inflate overloads create the layout and hand it to bind.
 * bind finds the three children in that order and only then builds the binding, so a caller
 * holding an instance can use every field without null checks.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class FlexboxItemSimpleLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvSub;

  /**
   * Private, and bind is its sole caller, so each view has already been checked before it arrives
   * here.
   */
  private FlexboxItemSimpleLabelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvMain, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvMain = tvMain;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup stops at the first absent child: if tvMain and tvSub are both missing, only tvMain is
   * reported. Passing a root that is not a LinearLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static FlexboxItemSimpleLabelsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      return new FlexboxItemSimpleLabelsBinding((LinearLayout) rootView, icon, tvMain, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlexboxItemSimpleLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxItemSimpleLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.flexbox_item_simple_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
