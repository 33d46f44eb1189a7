/*
 * Wraps the item_magic_card layout, a ConstraintLayout root holding a main and a sub text view.
 * inflate builds the view tree and hands its root to bind. bind finds both text views by id and
 * throws if either is missing, so the fields are never null once an instance exists.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemMagicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textSub;

  private ItemMagicCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textMain,
      @NonNull TextView textSub) {
    this.root = rootView;
    this.textMain = textMain;
    this.textSub = textSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMagicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching; the addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_magic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in the order textMain then textSub, and a null result breaks to the throw with
    // id naming that view, so if both are missing only textMain is reported.
    missingId: {
      id = R.id.textMain;
      TextView textMain = rootView.findViewById(id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.textSub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be the ConstraintLayout itself, not a parent
      // or child of it.
      return new ItemMagicCardBinding((ConstraintLayout) rootView, textMain, textSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
