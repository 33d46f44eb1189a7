/*
 * Binds the item_user_info layout, the largest holder here: a guideline, two images, a
 * LinearLayout and seven text views under a ConstraintLayout root. The inflate overloads create
 * the tree and delegate to bind. bind resolves all eleven children in a fixed order and returns a
 * single holder of final fields. If any child is absent, it throws and reports the first missing
 * id, so a layout lacking any one of them cannot be bound at all.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper, but it is still looked up and held like the other
   * views, so its id must be present too.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textAttentionDoctor;

  @NonNull
  public final TextView textAttentionDoctorNo;

  @NonNull
  public final TextView textFamily;

  @NonNull
  public final TextView textFamilyNo;

  @NonNull
  public final TextView textName;

  private ItemUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView imageAction, @NonNull ImageView imageIcon,
      @NonNull LinearLayout nameContainer, @NonNull TextView textAdd, @NonNull TextView textAge,
      @NonNull TextView textAttentionDoctor, @NonNull TextView textAttentionDoctorNo,
      @NonNull TextView textFamily, @NonNull TextView textFamilyNo, @NonNull TextView textName) {
    this.rootView = rootView;
    this.guide = guide;
    this.imageAction = imageAction;
    this.imageIcon = imageIcon;
    this.nameContainer = nameContainer;
    this.textAdd = textAdd;
    this.textAge = textAge;
    this.textAttentionDoctor = textAttentionDoctor;
    this.textAttentionDoctorNo = textAttentionDoctorNo;
    this.textFamily = textFamily;
    this.textFamilyNo = textFamilyNo;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment; attachment, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run top to bottom, starting with guide and ending with text_name. Each writes
    // id before its check, so after a break id names the earliest missing view in this order.
    missingId: {
      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.image_action;
      // Assignment to ImageView inserts a cast; a view with this id of another type throws
      // ClassCastException instead of breaking out.
      ImageView imageAction = rootView.findViewById(id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = rootView.findViewById(id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_age;
      TextView textAge = rootView.findViewById(id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_attention_doctor;
      TextView textAttentionDoctor = rootView.findViewById(id);
      if (textAttentionDoctor == null) {
        break missingId;
      }

      id = R.id.text_attention_doctor_no;
      TextView textAttentionDoctorNo = rootView.findViewById(id);
      if (textAttentionDoctorNo == null) {
        break missingId;
      }

      id = R.id.text_family;
      TextView textFamily = rootView.findViewById(id);
      if (textFamily == null) {
        break missingId;
      }

      id = R.id.text_family_no;
      TextView textFamilyNo = rootView.findViewById(id);
      if (textFamilyNo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root must also be a
      // ConstraintLayout for the cast.
      return new ItemUserInfoBinding((ConstraintLayout) rootView, guide, imageAction, imageIcon,
          nameContainer, textAdd, textAge, textAttentionDoctor, textAttentionDoctorNo, textFamily,
          textFamilyNo, textName);
    }
    // Example: with text_add missing and everything before it found, the exception message ends
    // with text_add's full resource name. Any later missing views are never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
