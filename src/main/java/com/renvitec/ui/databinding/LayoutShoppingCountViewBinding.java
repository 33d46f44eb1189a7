/*
 * Wraps the shopping count layout, a RelativeLayout holding an EditText and two Buttons, so
 * callers reach those views through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order, then either returns a binding holding all three or throws on the first one absent.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutShoppingCountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final Button ivAdd;

  @NonNull
  public final Button ivDel;

  /**
   * Private so every instance comes from bind, which has already checked that each view exists.
   */
  private LayoutShoppingCountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNumber, @NonNull Button ivAdd, @NonNull Button ivDel) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind runs on the detached root, while the parent still
   * supplies layout params. When attachToParent is true the parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static LayoutShoppingCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shopping_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCountViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      Button ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDel;
      Button ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      return new LayoutShoppingCountViewBinding((RelativeLayout) rootView, etNumber, ivAdd, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
