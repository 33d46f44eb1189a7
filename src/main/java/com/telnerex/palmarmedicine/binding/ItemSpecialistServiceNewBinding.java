/*
 * Binds the item_specialist_service_new layout to typed fields: a ConstraintLayout root with a
 * FlexboxLayout, two ImageViews, a LinearLayout and three TextViews. inflate creates the tree and
 * passes its root to bind. bind looks up the seven children in a fixed order, stops at the first
 * missing one and throws NullPointerException with its resource name. A complete match yields an
 * immutable holder whose fields are never null.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telnerex.palmarmedicine.R;

public final class ItemSpecialistServiceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the flexbox library's FlexboxLayout, so the layout must use that class for the id
   * flexBoxLayout.
   */
  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * Stored as a LinearLayout; if the view with id llServiceInfo has another type, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llServiceInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvServiceTimes;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialistServiceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewBg, @NonNull LinearLayout llServiceInfo,
      @NonNull TextView tvIntro, @NonNull TextView tvServiceTimes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.imageView = imageView;
    this.imageViewBg = imageViewBg;
    this.llServiceInfo = llServiceInfo;
    this.tvIntro = tvIntro;
    this.tvServiceTimes = tvServiceTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialistServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, not parent; parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_specialist_service_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistServiceNewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run flexBoxLayout, imageView, imageViewBg, llServiceInfo, tvIntro, tvServiceTimes,
    // tvTitle; if only tvIntro and tvTitle are missing, id is left at tvIntro and the message
    // names it.
    missingId: {
      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = rootView.findViewById(id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.llServiceInfo;
      LinearLayout llServiceInfo = rootView.findViewById(id);
      if (llServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvServiceTimes;
      TextView tvServiceTimes = rootView.findViewById(id);
      if (tvServiceTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemSpecialistServiceNewBinding((ConstraintLayout) rootView, flexBoxLayout,
          imageView, imageViewBg, llServiceInfo, tvIntro, tvServiceTimes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
