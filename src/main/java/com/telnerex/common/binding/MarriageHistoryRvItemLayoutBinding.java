/*
 * Binds the marriage_history_rv_item_layout layout, whose root is a single TextView with no child
 * views to look up. getRoot returns that TextView, so callers set text on it directly.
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

public final class MarriageHistoryRvItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private MarriageHistoryRvItemLayoutBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static MarriageHistoryRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarriageHistoryRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself, which bind then casts. With true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.marriage_history_rv_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarriageHistoryRvItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, this null check and the cast below are the only validation. A root
    // that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarriageHistoryRvItemLayoutBinding((TextView) rootView);
  }
}
