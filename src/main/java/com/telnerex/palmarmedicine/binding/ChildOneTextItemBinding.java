/*
 * Wraps the child_item_one_text layout, a RelativeLayout root holding one TextView, so callers
 * reach the text view through a field instead of a lookup. Both inflate overloads end in bind,
 * which looks up the text1 child and builds the instance, or throws an exception that names the
 * missing ID.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ChildOneTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView text;

  private ChildOneTextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView text1) {
    this.root = rootView;
    this.text = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChildOneTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOneTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the view from the parent's layout params
    // without adding it. Adding is done separately below, so bind always receives the inflated
    // root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.child_item_one_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOneTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new ChildOneTextItemBinding((RelativeLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
