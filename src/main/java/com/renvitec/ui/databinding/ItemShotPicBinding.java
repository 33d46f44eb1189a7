/*
 * Binds the item_shot_pic layout: a ConstraintLayout root with an ImageView image, a CardView
 * imgCardView and an ImageView ivDel. inflate builds the layout and returns bind's result. bind
 * locates all three children, in that order, before constructing the binding, so every field on a
 * returned instance is non-null.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class ItemShotPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imgCardView;

  @NonNull
  public final ImageView ivDel;

  private ItemShotPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CardView imgCardView, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.image = image;
    this.imgCardView = imgCardView;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * image and imgCardView are found anywhere beneath the root, since findViewById searches all
   * descendants, not only direct children. Of image, imgCardView and ivDel, the first absent id in
   * that order is the one reported.
   */
  @NonNull
  public static ItemShotPicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgCardView;
      CardView imgCardView = rootView.findViewById(id);
      if (imgCardView == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      return new ItemShotPicBinding((ConstraintLayout) rootView, image, imgCardView, ivDel);
    }
    // getResourceName maps the failing id to its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemShotPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShotPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shot_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
