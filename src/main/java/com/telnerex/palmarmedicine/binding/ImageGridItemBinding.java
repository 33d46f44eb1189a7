/*
 * Wraps the inflated image-grid item in an object with one typed field per child view: nineteen
 * ImageViews and six ConstraintLayouts under a FrameLayout root. The inflate overloads inflate the
 * item layout and pass the root to bind(), or callers use bind() on an existing root, for example
 * a recycled row. bind() resolves all twenty-five views in a fixed order, images first and layouts
 * after, and throws on the first one it cannot find. Only after all of them resolve does it call
 * the private constructor, so no field of a built object is null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ImageGridItemBinding implements ViewBinding {
  /**
   * The item's top-level view, returned by getRoot(); bind() casts whatever root it is given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nineteen image fields below are filled only by bind(), each from the id of the same name;
   * layout ids use an underscore, such as layout_1 for layout1.
   */
  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final ImageView image23;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final ImageView image32;

  @NonNull
  public final ImageView image33;

  @NonNull
  public final ImageView image34;

  @NonNull
  public final ImageView image41;

  @NonNull
  public final ImageView image42;

  @NonNull
  public final ImageView image43;

  @NonNull
  public final ImageView image51;

  @NonNull
  public final ImageView image52;

  @NonNull
  public final ImageView image53;

  @NonNull
  public final ImageView image61;

  @NonNull
  public final ImageView image62;

  @NonNull
  public final ImageView image63;

  @NonNull
  public final ImageView image64;

  /**
   * The six layout fields are resolved after all nineteen images, so an item missing both an image
   * and a layout reports the image's id.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  private ImageGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image11,
      @NonNull ImageView image12, @NonNull ImageView image21, @NonNull ImageView image22,
      @NonNull ImageView image23, @NonNull ImageView image31, @NonNull ImageView image32,
      @NonNull ImageView image33, @NonNull ImageView image34, @NonNull ImageView image41,
      @NonNull ImageView image42, @NonNull ImageView image43, @NonNull ImageView image51,
      @NonNull ImageView image52, @NonNull ImageView image53, @NonNull ImageView image61,
      @NonNull ImageView image62, @NonNull ImageView image63, @NonNull ImageView image64,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6) {
    this.rootView = rootView;
    this.image11 = image11;
    this.image12 = image12;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.image31 = image31;
    this.image32 = image32;
    this.image33 = image33;
    this.image34 = image34;
    this.image41 = image41;
    this.image42 = image42;
    this.image43 = image43;
    this.image51 = image51;
    this.image52 = image52;
    this.image53 = image53;
    this.image61 = image61;
    this.image62 = image62;
    this.image63 = image63;
    this.image64 = image64;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind() received, not a copy or a new container.
    return rootView;
  }

  @NonNull
  public static ImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the item root itself rather than the
    // parent, which bind() needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each image is found however
      // deeply it is nested in the item layout.
      id = R.id.image11;
      ImageView image11 = rootView.findViewById(id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image12;
      ImageView image12 = rootView.findViewById(id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image21;
      ImageView image21 = rootView.findViewById(id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.image22;
      ImageView image22 = rootView.findViewById(id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.image23;
      ImageView image23 = rootView.findViewById(id);
      if (image23 == null) {
        break missingId;
      }

      id = R.id.image31;
      ImageView image31 = rootView.findViewById(id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.image32;
      ImageView image32 = rootView.findViewById(id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.image33;
      ImageView image33 = rootView.findViewById(id);
      if (image33 == null) {
        break missingId;
      }

      id = R.id.image34;
      ImageView image34 = rootView.findViewById(id);
      if (image34 == null) {
        break missingId;
      }

      id = R.id.image41;
      ImageView image41 = rootView.findViewById(id);
      if (image41 == null) {
        break missingId;
      }

      id = R.id.image42;
      ImageView image42 = rootView.findViewById(id);
      if (image42 == null) {
        break missingId;
      }

      id = R.id.image43;
      ImageView image43 = rootView.findViewById(id);
      if (image43 == null) {
        break missingId;
      }

      id = R.id.image51;
      ImageView image51 = rootView.findViewById(id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.image52;
      ImageView image52 = rootView.findViewById(id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.image53;
      ImageView image53 = rootView.findViewById(id);
      if (image53 == null) {
        break missingId;
      }

      id = R.id.image61;
      ImageView image61 = rootView.findViewById(id);
      if (image61 == null) {
        break missingId;
      }

      id = R.id.image62;
      ImageView image62 = rootView.findViewById(id);
      if (image62 == null) {
        break missingId;
      }

      id = R.id.image63;
      ImageView image63 = rootView.findViewById(id);
      if (image63 == null) {
        break missingId;
      }

      id = R.id.image64;
      ImageView image64 = rootView.findViewById(id);
      if (image64 == null) {
        break missingId;
      }

      // The layout lookups follow the same pattern; the first missing one ends the block with its
      // own id still in id.
      id = R.id.layout_1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      ConstraintLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      ConstraintLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind() is not a FrameLayout. This
      // happens only after all lookups have passed.
      return new ImageGridItemBinding((FrameLayout) rootView, image11, image12, image21, image22,
          image23, image31, image32, image33, image34, image41, image42, image43, image51, image52,
          image53, image61, image62, image63, image64, layout1, layout2, layout3, layout4, layout5,
          layout6);
    }
    // The id left by the last assignment before the break names the first missing view, for
    // example R.id.image34 when the first eight images resolve but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
