/*
 * Binds the dialog_custom_layout_default layout, a ConstraintLayout holding title, message,
 * confirm and cancel text views and a bg_line view that is also typed as a TextView. inflate
 * creates the tree and passes its root to bind, which fetches the five children by id and keeps
 * them with the root in one instance with final fields. If any child is absent, bind throws rather
 * than returning.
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

public final class DialogCustomLayoutDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgLine;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private DialogCustomLayoutDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgLine, @NonNull TextView textViewCancel, @NonNull TextView textViewConfirm,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root stays detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_layout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLayoutDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // bg_line is read as a TextView, so the view with that id must be a TextView or a subclass.
      // Any other type fails the assignment with ClassCastException, which does not become the
      // missing-view message.
      id = R.id.bg_line;
      TextView bgLine = rootView.findViewById(id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = rootView.findViewById(id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Checked last: if both textViewMessage and textViewTitle are absent, the message names
      // textViewMessage, because its lookup broke out first.
      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogCustomLayoutDefaultBinding((ConstraintLayout) rootView, bgLine,
          textViewCancel, textViewConfirm, textViewMessage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
