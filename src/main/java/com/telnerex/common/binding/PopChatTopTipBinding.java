/*
 * Binds the pop_chat_top_tip layout, a FrameLayout root holding textViewPopTip and a plain View
 * named view. inflate creates the tree and passes it to bind. bind finds both ids in order and
 * throws an exception naming the id if either is missing.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class PopChatTopTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewPopTip;

  /**
   * view is typed as plain View, so only its presence is checked, not its kind.
   */
  @NonNull
  public final View view;

  private PopChatTopTipBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewPopTip,
      @NonNull View view) {
    this.rootView = rootView;
    this.textViewPopTip = textViewPopTip;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.pop_chat_top_tip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatTopTipBinding bind(@NonNull View rootView) {
    int id;
    // If textViewPopTip is missing, the search stops before view is looked up and the message
    // names textViewPopTip.
    missingId: {
      id = R.id.textViewPopTip;
      TextView textViewPopTip = rootView.findViewById(id);
      if (textViewPopTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new PopChatTopTipBinding((FrameLayout) rootView, textViewPopTip, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
