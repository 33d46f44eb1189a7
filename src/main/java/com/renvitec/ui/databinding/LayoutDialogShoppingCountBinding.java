/*
 * Gives typed access to the views of the layout_dialog_shopping_count layout, including a
 * ShopCountView and a plain EditText. Either inflate overload inflates the resource and forwards
 * the root to bind. bind resolves nine required children in a fixed order and stops at the first
 * absent one, reporting it by resource name in a NullPointerException. When all are present, the
 * private constructor stores them in public final fields next to the root returned by getRoot.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.shopview.ShopCountView;

public final class LayoutDialogShoppingCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llBtnContainer;

  /**
   * This is not looked up by id. It is the root itself, cast in bind, so it and getRoot refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Found through R.id.shopCountView, so the layout must declare exactly that id on a
   * ShopCountView or a subclass of it.
   */
  @NonNull
  public final ShopCountView shopCountView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vLineVertical;

  private LayoutDialogShoppingCountBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llContainer,
      @NonNull ShopCountView shopCountView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View vLineHorizontal,
      @NonNull View vLineVertical) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llBtnContainer = llBtnContainer;
    this.llContainer = llContainer;
    this.shopCountView = shopCountView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineVertical = vLineVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogShoppingCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The result is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogShoppingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root.
    // Attaching is handled just below, which keeps bind working on the right view in both cases.
    View root = inflater.inflate(R.layout.layout_dialog_shopping_count, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogShoppingCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run top to bottom, so when several views are absent, only the first in this
      // order is named.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = rootView.findViewById(id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root that is not a LinearLayout but lacks
      // et_input is reported as a missing view instead of a ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      // If this lookup fails, id is R.id.shopCountView when the break leaves the block, and the
      // message ends with that entry's full resource name.
      id = R.id.shopCountView;
      ShopCountView shopCountView = rootView.findViewById(id);
      if (shopCountView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_horizontal;
      View vLineHorizontal = rootView.findViewById(id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.v_line_vertical;
      View vLineVertical = rootView.findViewById(id);
      if (vLineVertical == null) {
        break missingId;
      }

      return new LayoutDialogShoppingCountBinding((LinearLayout) rootView, etInput, llBtnContainer,
          llContainer, shopCountView, tvCancel, tvConfirm, tvContent, tvTitle, vLineHorizontal,
          vLineVertical);
    }
    // This line is reached only through a break, with id holding the failed lookup's value.
    // getResourceName expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
