/*
 * Binds the item_custom_lis_up_down_item layout: a ConstraintLayout root holding the ImageView
 * imgSelected, a plain View named line, and the TextView tvName. Both inflate overloads build the
 * layout and go through bind. bind finds all three children before constructing the binding and
 * throws with the resource name of the first one missing.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class ItemCustomLisUpDownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Typed as View, so any widget carrying the line id satisfies the lookup without a class cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemCustomLisUpDownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelected, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is img_selected, line, tv_name: if line and tv_name are both missing, the message
   * names line. The root must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ItemCustomLisUpDownItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCustomLisUpDownItemBinding((ConstraintLayout) rootView, imgSelected, line,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCustomLisUpDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomLisUpDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_lis_up_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
