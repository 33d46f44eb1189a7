/*
 * Binds the item_mix_content_message layout, a ConstraintLayout with a key text view, a value text
 * view and a splitView. inflate creates the tree and passes the root to bind, which looks up the
 * three children in that order. It either returns them with the root or throws naming the first
 * one that is absent.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class ItemMixContentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class may carry the splitView id.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView textViewKey;

  @NonNull
  public final TextView textViewValue;

  private ItemMixContentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splitView, @NonNull TextView textViewKey, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.splitView = splitView;
    this.textViewKey = textViewKey;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent whenever one is given, even though the root is attached only
    // when attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mix_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixContentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.splitView;
      View splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      // The order matters only for the error: with splitView present but both text views absent,
      // the message names textViewKey.
      id = R.id.textViewKey;
      TextView textViewKey = rootView.findViewById(id);
      if (textViewKey == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = rootView.findViewById(id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ItemMixContentMessageBinding((ConstraintLayout) rootView, splitView, textViewKey,
          textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
