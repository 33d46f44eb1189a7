/*
 * Binds item_text_ad, a ConstraintLayout wrapping a single BannerLayout, and exposes that banner
 * as bannerContent once bind has confirmed it exists.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.widget.BannerLayout;
import com.telnerex.palmarmedicine.R;

public final class ItemTextAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout bannerContent;

  private ItemTextAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout bannerContent) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_text_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // With only one lookup, any missing-view error from this method names banner_content.
    missingId: {
      id = R.id.banner_content;
      BannerLayout bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTextAdBinding((ConstraintLayout) rootView, bannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
