/*
 * Binds the item_vip_banner layout, rooted at a ConstraintLayout, to twenty-three typed views,
 * every one of them required. bind looks them up in declaration order and throws on the first
 * absent one. Otherwise it casts the root and calls the private constructor, which only stores the
 * views. Inflating and binding an existing view share this one path, so either route yields a
 * binding with no null view.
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

import com.telnerex.palmarmedicine.R;

public final class VipBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view is looked up from the root wherever it sits, so nesting in the layout is not
   * reflected in these fields. Moving a view into another container needs no change here as long
   * as its ID stays.
   */
  @NonNull
  public final ImageView ivUserNotLogin;

  @NonNull
  public final TextView vipBannerTitle;

  @NonNull
  public final ImageView vipBannerTitleRightArrow;

  @NonNull
  public final TextView vipBannerTitleSum;

  @NonNull
  public final ConstraintLayout vipBannerTitleView;

  /**
   * This one is a LinearLayout while the other containers are ConstraintLayouts. Changing its
   * class in the layout means changing this type, the constructor parameter and the local in bind
   * together. Otherwise the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout vipBannerView;

  @NonNull
  public final ImageView vipBannerVipBg;

  @NonNull
  public final ImageView vipBannerVipBtn;

  @NonNull
  public final ImageView vipBannerVipIcon;

  @NonNull
  public final ImageView vipBannerVipSingleBg;

  @NonNull
  public final ImageView vipBannerVipSingleBtn;

  @NonNull
  public final ImageView vipBannerVipSingleIcon;

  @NonNull
  public final TextView vipBannerVipSingleTvInstrument;

  @NonNull
  public final TextView vipBannerVipSingleTvSource;

  @NonNull
  public final TextView vipBannerVipSingleTvTitle;

  @NonNull
  public final ConstraintLayout vipBannerVipSingleView;

  @NonNull
  public final TextView vipBannerVipTvInstrument;

  @NonNull
  public final TextView vipBannerVipTvSource;

  @NonNull
  public final TextView vipBannerVipTvTitle;

  @NonNull
  public final ImageView vipBannerVipUnregisterBg;

  @NonNull
  public final TextView vipBannerVipUnregisterSum;

  @NonNull
  public final ConstraintLayout vipBannerVipUnregisterView;

  @NonNull
  public final ConstraintLayout vipBannerVipView;

  /**
   * Takes twenty-four arguments: the root first, then the views in the order bind looks them up.
   * Many share a type, so the compiler cannot catch two swapped arguments.
   */
  private VipBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserNotLogin,
      @NonNull TextView vipBannerTitle, @NonNull ImageView vipBannerTitleRightArrow,
      @NonNull TextView vipBannerTitleSum, @NonNull ConstraintLayout vipBannerTitleView,
      @NonNull LinearLayout vipBannerView, @NonNull ImageView vipBannerVipBg,
      @NonNull ImageView vipBannerVipBtn, @NonNull ImageView vipBannerVipIcon,
      @NonNull ImageView vipBannerVipSingleBg, @NonNull ImageView vipBannerVipSingleBtn,
      @NonNull ImageView vipBannerVipSingleIcon,
      @NonNull TextView vipBannerVipSingleTvInstrument,
      @NonNull TextView vipBannerVipSingleTvSource,
      @NonNull TextView vipBannerVipSingleTvTitle, @NonNull ConstraintLayout vipBannerVipSingleView,
      @NonNull TextView vipBannerVipTvInstrument, @NonNull TextView vipBannerVipTvSource,
      @NonNull TextView vipBannerVipTvTitle, @NonNull ImageView vipBannerVipUnregisterBg,
      @NonNull TextView vipBannerVipUnregisterSum,
      @NonNull ConstraintLayout vipBannerVipUnregisterView,
      @NonNull ConstraintLayout vipBannerVipView) {
    // Only references are stored here, with no lookup or check, so every view must have been found
    // and type-checked by bind beforehand.
    this.rootView = rootView;
    this.ivUserNotLogin = ivUserNotLogin;
    this.vipBannerTitle = vipBannerTitle;
    this.vipBannerTitleRightArrow = vipBannerTitleRightArrow;
    this.vipBannerTitleSum = vipBannerTitleSum;
    this.vipBannerTitleView = vipBannerTitleView;
    this.vipBannerView = vipBannerView;
    this.vipBannerVipBg = vipBannerVipBg;
    this.vipBannerVipBtn = vipBannerVipBtn;
    this.vipBannerVipIcon = vipBannerVipIcon;
    this.vipBannerVipSingleBg = vipBannerVipSingleBg;
    this.vipBannerVipSingleBtn = vipBannerVipSingleBtn;
    this.vipBannerVipSingleIcon = vipBannerVipSingleIcon;
    this.vipBannerVipSingleTvInstrument = vipBannerVipSingleTvInstrument;
    this.vipBannerVipSingleTvSource = vipBannerVipSingleTvSource;
    this.vipBannerVipSingleTvTitle = vipBannerVipSingleTvTitle;
    this.vipBannerVipSingleView = vipBannerVipSingleView;
    this.vipBannerVipTvInstrument = vipBannerVipTvInstrument;
    this.vipBannerVipTvSource = vipBannerVipTvSource;
    this.vipBannerVipTvTitle = vipBannerVipTvTitle;
    this.vipBannerVipUnregisterBg = vipBannerVipUnregisterBg;
    this.vipBannerVipUnregisterSum = vipBannerVipUnregisterSum;
    this.vipBannerVipUnregisterView = vipBannerVipUnregisterView;
    this.vipBannerVipView = vipBannerVipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are dropped. Callers needing them should use the
    // three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root. With true
    // it would return the parent instead, and bind would then cast and search the parent.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBannerBinding bind(@NonNull View rootView) {
    // Resolve each required view in turn; the first missing one is reported by its ID.
    int id;
    // The label and the string variable missingId below share a name but live in separate Java
    // namespaces. The label only marks where break resumes.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view just
      // sought. Reordering these blocks changes which view gets reported when several are missing.
      id = R.id.iv_user_not_login;
      ImageView ivUserNotLogin = rootView.findViewById(id);
      if (ivUserNotLogin == null) {
        break missingId;
      }

      id = R.id.vip_banner_title;
      TextView vipBannerTitle = rootView.findViewById(id);
      if (vipBannerTitle == null) {
        break missingId;
      }

      id = R.id.vip_banner_title_right_arrow;
      ImageView vipBannerTitleRightArrow = rootView.findViewById(id);
      if (vipBannerTitleRightArrow == null) {
        break missingId;
      }

      id = R.id.vip_banner_title_sum;
      TextView vipBannerTitleSum = rootView.findViewById(id);
      if (vipBannerTitleSum == null) {
        break missingId;
      }

      id = R.id.vip_banner_title_view;
      ConstraintLayout vipBannerTitleView = rootView.findViewById(id);
      if (vipBannerTitleView == null) {
        break missingId;
      }

      id = R.id.vip_banner_view;
      LinearLayout vipBannerView = rootView.findViewById(id);
      if (vipBannerView == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_bg;
      ImageView vipBannerVipBg = rootView.findViewById(id);
      if (vipBannerVipBg == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_btn;
      ImageView vipBannerVipBtn = rootView.findViewById(id);
      if (vipBannerVipBtn == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_icon;
      ImageView vipBannerVipIcon = rootView.findViewById(id);
      if (vipBannerVipIcon == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_bg;
      ImageView vipBannerVipSingleBg = rootView.findViewById(id);
      if (vipBannerVipSingleBg == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_btn;
      ImageView vipBannerVipSingleBtn = rootView.findViewById(id);
      if (vipBannerVipSingleBtn == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_icon;
      ImageView vipBannerVipSingleIcon = rootView.findViewById(id);
      if (vipBannerVipSingleIcon == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_tv_instrument;
      TextView vipBannerVipSingleTvInstrument = rootView.findViewById(id);
      if (vipBannerVipSingleTvInstrument == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_tv_source;
      TextView vipBannerVipSingleTvSource = rootView.findViewById(id);
      if (vipBannerVipSingleTvSource == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_tv_title;
      TextView vipBannerVipSingleTvTitle = rootView.findViewById(id);
      if (vipBannerVipSingleTvTitle == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_single_view;
      ConstraintLayout vipBannerVipSingleView = rootView.findViewById(id);
      if (vipBannerVipSingleView == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_tv_instrument;
      TextView vipBannerVipTvInstrument = rootView.findViewById(id);
      if (vipBannerVipTvInstrument == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_tv_source;
      TextView vipBannerVipTvSource = rootView.findViewById(id);
      if (vipBannerVipTvSource == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_tv_title;
      TextView vipBannerVipTvTitle = rootView.findViewById(id);
      if (vipBannerVipTvTitle == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_unregister_bg;
      ImageView vipBannerVipUnregisterBg = rootView.findViewById(id);
      if (vipBannerVipUnregisterBg == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_unregister_sum;
      TextView vipBannerVipUnregisterSum = rootView.findViewById(id);
      if (vipBannerVipUnregisterSum == null) {
        break missingId;
      }

      id = R.id.vip_banner_vip_unregister_view;
      ConstraintLayout vipBannerVipUnregisterView = rootView.findViewById(id);
      if (vipBannerVipUnregisterView == null) {
        break missingId;
      }

      // This is the last required view. Once it too is found, execution reaches the return and
      // never the error path.
      id = R.id.vip_banner_vip_view;
      ConstraintLayout vipBannerVipView = rootView.findViewById(id);
      if (vipBannerVipView == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three lookups succeed, so a root of another class
      // fails with a ClassCastException rather than the missing-view message.
      return new VipBannerBinding((ConstraintLayout) rootView, ivUserNotLogin, vipBannerTitle,
          vipBannerTitleRightArrow, vipBannerTitleSum, vipBannerTitleView, vipBannerView,
          vipBannerVipBg, vipBannerVipBtn, vipBannerVipIcon, vipBannerVipSingleBg,
          vipBannerVipSingleBtn, vipBannerVipSingleIcon, vipBannerVipSingleTvInstrument,
          vipBannerVipSingleTvSource, vipBannerVipSingleTvTitle, vipBannerVipSingleView,
          vipBannerVipTvInstrument, vipBannerVipTvSource, vipBannerVipTvTitle,
          vipBannerVipUnregisterBg, vipBannerVipUnregisterSum, vipBannerVipUnregisterView,
          vipBannerVipView);
    }
    // getResourceName turns the integer ID into a name of the form package:id/vip_banner_vip_view,
    // so the message identifies the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
