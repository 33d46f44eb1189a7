/*
 * Binds the item_department_information layout, rooted at a ConstraintLayout, and exposes as typed
 * fields two rounded images, an add icon, attention and scan-all containers, five text views and
 * two plain views. The inflate overloads create the tree and pass it to bind. bind looks up each
 * child once by ID, in a fixed order. Either every child is present and an immutable binding is
 * returned, or the first absent one is reported in a NullPointerException.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class ItemDepartmentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RoundImageView iv1;

  @NonNull
  public final RoundImageView iv2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayoutCompat llAttention;

  @NonNull
  public final LinearLayoutCompat llScanAll;

  /**
   * The same ConstraintLayout as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemDepartmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradientView, @NonNull RoundImageView iv1, @NonNull RoundImageView iv2,
      @NonNull ImageView ivAdd, @NonNull LinearLayoutCompat llAttention,
      @NonNull LinearLayoutCompat llScanAll, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAttention, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAdd = ivAdd;
    this.llAttention = llAttention;
    this.llScanAll = llScanAll;
    this.rootLayout = rootLayout;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent LayoutParams, which the caller must add to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps this layout's root as the returned view, while
    // parent, if given, supplies LayoutParams. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_department_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // id is assigned before each search so a break reports the right view. If gradient_view and
    // iv_1 are found but iv_2 is not, the error names iv_2 and the remaining ten lookups are
    // skipped.
    missingId: {
      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayoutCompat llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_scan_all;
      LinearLayoutCompat llScanAll = rootView.findViewById(id);
      if (llScanAll == null) {
        break missingId;
      }

      // The cast runs after six successful lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_address and the later views are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout refer to one instance.
      return new ItemDepartmentInformationBinding((ConstraintLayout) rootView, gradientView, iv1,
          iv2, ivAdd, llAttention, llScanAll, rootLayout, tvAddress, tvAttention, tvContent,
          tvName, tvName2, viewLine);
    }
    // Reached only through a break. The numeric id becomes its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
