/*
 * Binds the item_tim_pre_ill_wait_fill layout, whose RelativeLayout root holds a plain View named
 * line, a CounterEditText named textView and a TextView named tvName. Both inflate overloads route
 * into bind. bind resolves the three ids in order and throws on the first one it cannot find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvitec.ui.edittext.CounterEditText;
import com.telnerex.common.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTimPreIllWaitFillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * The field is typed CounterEditText even though it is named textView, and bind looks it up with
   * that type.
   */
  @NonNull
  public final CounterEditText textView;

  @NonNull
  public final TextView tvName;

  private ItemTimPreIllWaitFillBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull CounterEditText textView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.textView = textView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimPreIllWaitFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimPreIllWaitFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_tim_pre_ill_wait_fill, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimPreIllWaitFillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is typed as plain View, so this lookup checks only that the view is present, not what
      // kind it is.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      // Assigning the found view to CounterEditText casts it. A view of another type under this id
      // throws ClassCastException rather than reaching the missing-id message.
      CounterEditText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemTimPreIllWaitFillBinding((RelativeLayout) rootView, line, textView, tvName);
    }
    // id still holds the failing lookup's id, which is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
