/*
 * Binds a list item layout: a RelativeLayout root holding a CardView and two ImageViews, image and
 * ivDel. Both inflate overloads create the tree and pass it to bind. bind resolves the three
 * children by id in a fixed order and builds the binding only when every one is found.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class RecyclerItemTodayDocPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imgCardView;

  @NonNull
  public final ImageView ivDel;

  private RecyclerItemTodayDocPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull CardView imgCardView, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.image = image;
    this.imgCardView = imgCardView;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTodayDocPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind receives the item root itself; attachToParent true
   * then calls addView on parent, which must not be null.
   */
  @NonNull
  public static RecyclerItemTodayDocPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_today_doc_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTodayDocPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // image is checked before imgCardView and ivDel. So with image present and imgCardView absent,
    // id holds R.id.imgCardView and that name appears in the exception.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RecyclerItemTodayDocPicBinding((RelativeLayout) rootView, image, imgCardView,
          ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
