/*
 * Wraps the fragment_four layout, whose root is a RelativeLayout with no child views bound, so the
 * binding holds only that root.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class FragmentFourBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  private FragmentFourBinding(@androidx.annotation.NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentFourBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentFourBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, addView is skipped; with true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentFourBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no children to look up, this check is the only validation. A null root fails here with
    // the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new FragmentFourBinding((RelativeLayout) rootView);
  }
}
