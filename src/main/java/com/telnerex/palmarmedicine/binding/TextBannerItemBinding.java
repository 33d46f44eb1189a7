/*
 * Binds the item_text_banner layout, a ConstraintLayout root containing a single BannerLayout, so
 * callers reach the banner through the banner field. inflate creates the tree, and bind looks up
 * banner_content, throwing with that ID's resource name when it is absent.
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

public final class TextBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the banner_content ID. The field name differs from the ID, so a search for
   * bannerContent will not find this field.
   */
  @NonNull
  public final BannerLayout banner;

  private TextBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout bannerContent) {
    this.root = rootView;
    this.banner = bannerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. bind runs on the inflated root whether or not it was
    // attached to the parent.
    View root = inflater.inflate(R.layout.item_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.banner_content;
      BannerLayout bannerContent = rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root class fails with a
      // ClassCastException even though the banner was found.
      return new TextBannerItemBinding((ConstraintLayout) rootView, bannerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
