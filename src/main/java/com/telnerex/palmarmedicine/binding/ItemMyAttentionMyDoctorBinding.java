/*
 * Binds item_my_attention_my_doctor, a CardView holding a rounded picture and two text views, so
 * code filling the card reads them from fields instead of searching each time. inflate creates the
 * tree, and bind looks up the three children, throwing with the missing ID's name if any is
 * absent.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class ItemMyAttentionMyDoctorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvName;

  private ItemMyAttentionMyDoctorBinding(@NonNull CardView rootView,
      @NonNull RoundImageView ivPic, @NonNull TextView tvHospitalName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvHospitalName = tvHospitalName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAttentionMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root without parent LayoutParams, which the caller must add to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAttentionMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_attention_my_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAttentionMyDoctorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order iv_pic, tv_hospital_name, tv_name. id tracks the current one, so if
    // tv_hospital_name is missing the error names it and tv_name is not searched.
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root throws ClassCastException after all three
      // lookups succeed.
      return new ItemMyAttentionMyDoctorBinding((CardView) rootView, ivPic, tvHospitalName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
