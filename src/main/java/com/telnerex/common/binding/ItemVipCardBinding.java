/*
 * Gives typed access to the seven required children of R.layout.layout_item_vip_card. inflate
 * creates the tree and hands it to bind, which looks the children up in field order and stops at
 * the first null. The lookup either ends in the private constructor, or the id of that first null
 * is turned into a resource name and thrown inside a NullPointerException.
 */
package com.telnerex.common.binding;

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

import com.telnerex.common.R;

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as LinearLayout, not Button, so the view carrying btn_go_detail must be a LinearLayout
   * or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnGoDetail;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View, so a view of any type with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHealthInfo;

  @NonNull
  public final TextView tvIntegrateInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemVipCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnGoDetail,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull TextView tvHealthInfo, @NonNull TextView tvIntegrateInfo,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnGoDetail = btnGoDetail;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvHealthInfo = tvHealthInfo;
    this.tvIntegrateInfo = tvIntegrateInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the addView below attaches it and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both btn_go_detail and tv_title are absent the exception
      // names only btn_go_detail.
      id = R.id.btn_go_detail;
      LinearLayout btnGoDetail = rootView.findViewById(id);
      if (btnGoDetail == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_health_info;
      TextView tvHealthInfo = rootView.findViewById(id);
      if (tvHealthInfo == null) {
        break missingId;
      }

      id = R.id.tv_integrate_info;
      TextView tvIntegrateInfo = rootView.findViewById(id);
      if (tvIntegrateInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemVipCardBinding((ConstraintLayout) rootView, btnGoDetail, ivBg, ivIcon, line,
          tvHealthInfo, tvIntegrateInfo, tvTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
