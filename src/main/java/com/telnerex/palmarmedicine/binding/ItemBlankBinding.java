/*
 * Wraps the item_blank layout and exposes its root view twice, as the root and as viewSplit.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemBlankBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View viewSplit;

  private ItemBlankBinding(@NonNull View rootView, @NonNull View viewSplit) {
    this.root = rootView;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: viewSplit is the same object as the root, so both fields refer to
    // one view and bind never fails on a missing id.
    View viewSplit = rootView;

    return new ItemBlankBinding(rootView, viewSplit);
  }
}
