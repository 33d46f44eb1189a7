/*
 * Binds R.layout.fragment_second to a message button, a text view and a plain View. inflate
 * creates the tree, and bind finds the three children by ID, returning the holder or throwing for
 * the first one missing.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMessage;

  @NonNull
  public final TextView textFind;

  /**
   * Looked up by the layout ID view3 and stored under this name by the constructor.
   */
  @NonNull
  public final View dividerView;

  private FragmentSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMessage, @NonNull TextView textFind, @NonNull View view3) {
    this.rootView = rootView;
    this.buttonMessage = buttonMessage;
    this.textFind = textFind;
    this.dividerView = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in the order button_message, text_find, view3. The first null ends the block with
    // id left on that entry.
    missingId: {
      id = R.id.button_message;
      ImageButton buttonMessage = rootView.findViewById(id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.text_find;
      TextView textFind = rootView.findViewById(id);
      if (textFind == null) {
        break missingId;
      }

      id = R.id.view3;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSecondBinding((ConstraintLayout) rootView, buttonMessage, textFind,
          dividerView);
    }
    // The message carries the resource name, for example package:id/text_find when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
