/*
 * Wraps the item_comment_fast_read_tag layout: both inflate overloads feed the inflated tree to
 * bind, which requires the TextView tagTextView and pairs it with the RelativeLayout root; if that
 * view is absent, bind throws instead of returning.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class ItemCommentFastReadTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tagTextView;

  private ItemCommentFastReadTagBinding(@NonNull RelativeLayout root,
      @NonNull TextView tagTextView) {
    this.root = root;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentFastReadTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave adding getRoot() to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFastReadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_fast_read_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFastReadTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tagTextView;
      // findViewById checks rootView itself and its descendants; a view of another type under this
      // id throws ClassCastException here rather than reaching the null check.
      TextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      return new ItemCommentFastReadTagBinding((RelativeLayout) rootView, tagTextView);
    }
    // Turns the failed id into its resource name for the message; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
