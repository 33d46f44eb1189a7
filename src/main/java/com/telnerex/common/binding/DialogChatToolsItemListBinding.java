/*
 * Wraps the dialog_chat_tools_item_list layout. inflate builds the view tree and calls bind, which
 * finds the content container and the title and cancel text views under the root. It returns them
 * with the root in a new instance, or throws if any of them is absent.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class DialogChatToolsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewTitle;

  private DialogChatToolsItemListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull TextView textViewCancel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.content = content;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatToolsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatToolsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_tools_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatToolsItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // The three ids are checked in the order content, textViewCancel, textViewTitle, so when
      // both text views are absent the error names textViewCancel only.
      id = R.id.content;
      LinearLayoutCompat content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast throws ClassCastException for any other
      // root type.
      return new DialogChatToolsItemListBinding((LinearLayoutCompat) rootView, content,
          textViewCancel, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
