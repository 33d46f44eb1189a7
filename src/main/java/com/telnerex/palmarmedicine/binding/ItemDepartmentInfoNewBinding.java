/*
 * Binds the item_department_info_new layout, whose root LinearLayout holds a header image, profile
 * texts, a scan-all container and three included sub-layouts. bind resolves the direct views. For
 * each include it finds that include's root by ID and delegates to the sub-layout's own binding
 * class, so the result nests three child bindings. A missing view at either level aborts with a
 * NullPointerException. The inflate overloads only create the tree and call bind.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class ItemDepartmentInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RoundImageView imgTop;

  /**
   * A nested binding rather than a view. Its views are reached through its own fields, and its
   * root view through its getRoot.
   */
  @NonNull
  public final ItemDepartmentComponentBinding includedDepartment;

  @NonNull
  public final DoctorComponentBinding includedDoctor;

  @NonNull
  public final ItemHospitalComponentBinding includedHospital;

  @NonNull
  public final LinearLayoutCompat llScanAll;

  @NonNull
  public final RelativeLayout rLayCommonProfile;

  /**
   * Holds the same LinearLayout as rootView, cast from the root rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txtProfileContent;

  @NonNull
  public final TextView txtProfileTitle;

  private ItemDepartmentInfoNewBinding(@NonNull LinearLayout rootView, @NonNull View gradientView,
      @NonNull RoundImageView imgTop, @NonNull ItemDepartmentComponentBinding includedDepartment,
      @NonNull DoctorComponentBinding includedDoctor,
      @NonNull ItemHospitalComponentBinding includedHospital,
      @NonNull LinearLayoutCompat llScanAll, @NonNull RelativeLayout rLayCommonProfile,
      @NonNull LinearLayout rootLayout, @NonNull TextView txtProfileContent,
      @NonNull TextView txtProfileTitle) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.imgTop = imgTop;
    this.includedDepartment = includedDepartment;
    this.includedDoctor = includedDoctor;
    this.includedHospital = includedHospital;
    this.llScanAll = llScanAll;
    this.rLayCommonProfile = rLayCommonProfile;
    this.rootLayout = rootLayout;
    this.txtProfileContent = txtProfileContent;
    this.txtProfileTitle = txtProfileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   * Inflation itself never attaches, so the returned root is always this layout's own root.
   */
  @NonNull
  public static ItemDepartmentInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentInfoNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Before each search id is set to the view being sought, so a break leaves id naming the first
    // view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.imgTop;
      RoundImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.includedDepartment;
      // An include tag's ID is applied to the included layout's root, so this lookup yields that
      // root, which the nested bind then searches for its own children.
      View includedDepartment = rootView.findViewById(id);
      if (includedDepartment == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the included layout
      // is missing. The error can therefore name an ID from the sub-layout rather than from this
      // one, and the remaining lookups here never run.
      ItemDepartmentComponentBinding binding_includedDepartment = ItemDepartmentComponentBinding.bind(includedDepartment);

      id = R.id.includedDoctor;
      View includedDoctor = rootView.findViewById(id);
      if (includedDoctor == null) {
        break missingId;
      }
      DoctorComponentBinding binding_includedDoctor = DoctorComponentBinding.bind(includedDoctor);

      id = R.id.includedHospital;
      View includedHospital = rootView.findViewById(id);
      if (includedHospital == null) {
        break missingId;
      }
      ItemHospitalComponentBinding binding_includedHospital = ItemHospitalComponentBinding.bind(includedHospital);

      id = R.id.ll_scan_all;
      LinearLayoutCompat llScanAll = rootView.findViewById(id);
      if (llScanAll == null) {
        break missingId;
      }

      id = R.id.rLayCommonProfile;
      RelativeLayout rLayCommonProfile = rootView.findViewById(id);
      if (rLayCommonProfile == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-LinearLayout root only fails here after the
      // earlier views were found. It throws ClassCastException before txtProfileContent and
      // txtProfileTitle are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtProfileContent;
      TextView txtProfileContent = rootView.findViewById(id);
      if (txtProfileContent == null) {
        break missingId;
      }

      id = R.id.txtProfileTitle;
      TextView txtProfileTitle = rootView.findViewById(id);
      if (txtProfileTitle == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same root instance. The three included arguments
      // are bindings, not views.
      return new ItemDepartmentInfoNewBinding((LinearLayout) rootView, gradientView, imgTop,
          binding_includedDepartment, binding_includedDoctor, binding_includedHospital, llScanAll,
          rLayCommonProfile, rootLayout, txtProfileContent, txtProfileTitle);
    }
    // Reached only through a break. The failing numeric id is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
