/*
 * Binds the frame_pull_recyclerview_head_view layout: a ConstraintLayout root holding the
 * ImageView listViewHeaderLoading and the TextView refreshStatusTextView. inflate creates that
 * layout and returns bind's result. bind confirms both children exist before constructing the
 * binding, so the public fields are never null.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class FramePullRecyclerviewHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listViewHeaderLoading;

  @NonNull
  public final TextView refreshStatusTextView;

  private FramePullRecyclerviewHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listViewHeaderLoading, @NonNull TextView refreshStatusTextView) {
    this.rootView = rootView;
    this.listViewHeaderLoading = listViewHeaderLoading;
    this.refreshStatusTextView = refreshStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * list_view_header_loading is checked first. If it is absent, refresh_status_text_view is not
   * looked up and the message names the former. The root must be a ConstraintLayout for the cast
   * at construction to succeed.
   */
  @NonNull
  public static FramePullRecyclerviewHeadViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.list_view_header_loading;
      ImageView listViewHeaderLoading = rootView.findViewById(id);
      if (listViewHeaderLoading == null) {
        break missingId;
      }

      id = R.id.refresh_status_text_view;
      TextView refreshStatusTextView = rootView.findViewById(id);
      if (refreshStatusTextView == null) {
        break missingId;
      }

      return new FramePullRecyclerviewHeadViewBinding((ConstraintLayout) rootView,
          listViewHeaderLoading, refreshStatusTextView);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FramePullRecyclerviewHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramePullRecyclerviewHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_pull_recyclerview_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
