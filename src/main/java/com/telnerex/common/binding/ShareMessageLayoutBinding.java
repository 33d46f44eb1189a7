/*
 * Wraps the layout_share_message layout, exposing its root ConstraintLayout, one ImageView and
 * three TextViews as final fields. Inflation always flows into bind. bind finds each child in a
 * fixed order (image, content, next, title), stops at the first id that yields null and throws a
 * NullPointerException naming it, so an instance exists only when all four are present.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class ShareMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  private ShareMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView content, @NonNull TextView next,
      @NonNull TextView title) {
    this.root = rootView;
    this.image = image;
    this.content = content;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params because attachToRoot is false. The manual
    // addView below attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMessageLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.imageView;
      // findViewById searches rootView and all its descendants, so these ids only need to sit
      // somewhere under the inflated root, not directly beneath it.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ShareMessageLayoutBinding((ConstraintLayout) rootView, image, content, next,
          title);
    }
    // getResourceName turns the stored int back into its package:type/name form for the message.
    // For example, it names textViewNext when the first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
