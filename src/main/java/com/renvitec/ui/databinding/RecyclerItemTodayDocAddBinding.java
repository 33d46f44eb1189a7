/*
 * Binds a list item layout made of a RelativeLayout root and one TextView, tvAdd. The inflate
 * overloads create the item and call bind. bind fails fast if the TextView is absent and otherwise
 * wraps both views in an immutable binding.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class RecyclerItemTodayDocAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdd;

  private RecyclerItemTodayDocAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTodayDocAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching lets the root take layout params from that parent while
   * leaving the add to the caller. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static RecyclerItemTodayDocAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_today_doc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTodayDocAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // With only one lookup, the thrown message always names tvAdd.
    missingId: {
      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new RecyclerItemTodayDocAddBinding((RelativeLayout) rootView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
