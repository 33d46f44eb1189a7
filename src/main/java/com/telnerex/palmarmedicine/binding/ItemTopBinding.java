/*
 * Binds the item_top layout, a FrameLayout root with a notice image, a LinearLayout named
 * linearContent and two TextViews, textSearch and textTitle. Either inflate overload creates the
 * tree and hands it to bind, which resolves the four ids in a fixed order. A binding is built only
 * when all four resolve; otherwise the first unresolved id is named in a NullPointerException, so
 * no field is ever null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.palmarmedicine.R;

public final class ItemTopBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageNotice;

  @androidx.annotation.NonNull
  public final LinearLayout linearContent;

  @androidx.annotation.NonNull
  public final TextView textSearch;

  @androidx.annotation.NonNull
  public final TextView textTitle;

  /**
   * Private; the four child references reach it only through bind, which has rejected any null
   * among them.
   */
  private ItemTopBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView imageNotice,
      @androidx.annotation.NonNull LinearLayout linearContent,
      @androidx.annotation.NonNull TextView textSearch, @androidx.annotation.NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageNotice = imageNotice;
    this.linearContent = linearContent;
    this.textSearch = textSearch;
    this.textTitle = textTitle;
  }

  /**
   * The FrameLayout return type narrows the interface's View, so the root's container methods need
   * no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params; attaching is a separate
    // step that needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemTopBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run image_notice, linearContent, textSearch, then text_title; if linearContent is
    // absent, the break happens after image_notice succeeds and linearContent's name is the one
    // reported, whatever the later ids hold.
    missingId: {
      id = R.id.image_notice;
      ImageView imageNotice = rootView.findViewById(id);
      if (imageNotice == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All four children are non-null here; the cast throws ClassCastException if the bound root
      // is not a FrameLayout.
      return new ItemTopBinding((FrameLayout) rootView, imageNotice, linearContent, textSearch,
          textTitle);
    }
    // getResourceName gives the full name of the failed id so the exception points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
