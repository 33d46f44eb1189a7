/*
 * Binds the dialog_crash_list_detail layout, exposing a copy button and a text view inside a
 * ConstraintLayout root. inflate builds the tree, and bind checks that both children exist before
 * returning the holder; otherwise it throws, naming the missing id.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class DialogCrashListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView showText;

  private DialogCrashListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopy, @NonNull TextView showText) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.showText = showText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root rather than the
    // parent. The optional addView happens afterwards.
    View root = inflater.inflate(R.layout.dialog_crash_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: btn_copy, then show_text. If both are missing, the message names btn_copy
    // because the block exits at the first null.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.show_text;
      TextView showText = rootView.findViewById(id);
      if (showText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new DialogCrashListDetailBinding((ConstraintLayout) rootView, btnCopy, showText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
