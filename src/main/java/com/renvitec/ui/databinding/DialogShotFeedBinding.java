/*
 * Binds the dialog_shot_feed layout, whose RelativeLayout root must contain the ImageView
 * ivShotPic and the TextView tvAddQA. Callers get an instance through inflate, which builds the
 * layout, or through bind on an existing view. Both paths end in the same lookups, and any missing
 * child aborts with an exception naming its id.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class DialogShotFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShotPic;

  @NonNull
  public final TextView tvAddQA;

  private DialogShotFeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShotPic,
      @NonNull TextView tvAddQA) {
    this.rootView = rootView;
    this.ivShotPic = ivShotPic;
    this.tvAddQA = tvAddQA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * If ivShotPic is missing, tvAddQA is never looked up. Each findViewById result is cast to the
   * declared widget type on assignment, so a view with the right id but another class throws
   * ClassCastException.
   */
  @NonNull
  public static DialogShotFeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.ivShotPic;
      ImageView ivShotPic = rootView.findViewById(id);
      if (ivShotPic == null) {
        break missingId;
      }

      id = R.id.tvAddQA;
      TextView tvAddQA = rootView.findViewById(id);
      if (tvAddQA == null) {
        break missingId;
      }

      return new DialogShotFeedBinding((RelativeLayout) rootView, ivShotPic, tvAddQA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogShotFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShotFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shot_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
