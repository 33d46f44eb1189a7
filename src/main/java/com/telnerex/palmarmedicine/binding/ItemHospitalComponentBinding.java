/*
 * Gives typed access to the hospital list item layout: a follow icon and button, a round hospital
 * icon, a telephone icon, and name, level, address and follow text. The root RelativeLayout is
 * exposed twice, as getRoot and as hospitalLayout. bind looks up eight children in declaration
 * order and throws a NullPointerException naming the first missing id. Otherwise it hands all nine
 * views to the private constructor.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class ItemHospitalComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final RoundImageView imgHospitalIcon;

  @NonNull
  public final ImageView imgTelephone;

  @NonNull
  public final LinearLayout layoutBtnFollow;

  /**
   * Not looked up. bind passes the root view here, so it is identical to the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout hospitalLayout;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFollow;

  @NonNull
  public final TextView txtLeve;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ItemHospitalComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFollow, @NonNull RoundImageView imgHospitalIcon,
      @NonNull ImageView imgTelephone, @NonNull LinearLayout layoutBtnFollow,
      @NonNull RelativeLayout hospitalLayout, @NonNull TextView txtAddress,
      @NonNull TextView txtFollow, @NonNull TextView txtLeve, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgHospitalIcon = imgHospitalIcon;
    this.imgTelephone = imgTelephone;
    this.layoutBtnFollow = layoutBtnFollow;
    this.hospitalLayout = hospitalLayout;
    this.txtAddress = txtAddress;
    this.txtFollow = txtFollow;
    this.txtLeve = txtLeve;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. The root is then added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hospital_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if txtAddress and txtName are both absent, txtAddress is the one named.
      id = R.id.imgFollow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.imgHospitalIcon;
      RoundImageView imgHospitalIcon = rootView.findViewById(id);
      if (imgHospitalIcon == null) {
        break missingId;
      }

      id = R.id.imgTelephone;
      ImageView imgTelephone = rootView.findViewById(id);
      if (imgTelephone == null) {
        break missingId;
      }

      id = R.id.layoutBtnFollow;
      LinearLayout layoutBtnFollow = rootView.findViewById(id);
      if (layoutBtnFollow == null) {
        break missingId;
      }

      // Sits between lookups but sets no id, so a later break still reports the last id assigned.
      // The cast requires a RelativeLayout root.
      RelativeLayout hospitalLayout = (RelativeLayout) rootView;

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtFollow;
      TextView txtFollow = rootView.findViewById(id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txtLeve;
      TextView txtLeve = rootView.findViewById(id);
      if (txtLeve == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast once more for rootView, and the earlier cast supplies hospitalLayout.
      return new ItemHospitalComponentBinding((RelativeLayout) rootView, imgFollow,
          imgHospitalIcon, imgTelephone, layoutBtnFollow, hospitalLayout, txtAddress, txtFollow,
          txtLeve, txtName);
    }
    // The numeric id becomes a resource name for the exception message thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
