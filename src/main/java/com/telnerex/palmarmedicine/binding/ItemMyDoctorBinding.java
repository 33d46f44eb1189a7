/*
 * Binds the item_my_doctor layout, giving typed access to an image, four text views and two plain
 * views under a ConstraintLayout root. The inflate overloads build the tree, and bind resolves all
 * seven children by id. bind then either wraps them in one immutable holder or throws with the
 * first missing id's resource name.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemMyDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final View view1;

  private ItemMyDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull View line1, @NonNull TextView textHospital, @NonNull TextView textMain,
      @NonNull TextView textNotice, @NonNull TextView textSub, @NonNull View view1) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.line1 = line1;
    this.textHospital = textHospital;
    this.textMain = textMain;
    this.textNotice = textNotice;
    this.textSub = textSub;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand gives the same result as attaching directly,
    // while keeping the returned root the layout's own view.
    View root = inflater.inflate(R.layout.item_my_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in this order: imageIcon, line1, textHospital, textMain, textNotice, textSub,
    // view1. If textMain and view1 were both missing, the message would name textMain, since the
    // block exits at the first null.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // The declared type is View, so no cast can fail at this lookup; only a missing id breaks
      // out.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = R.id.textMain;
      TextView textMain = rootView.findViewById(id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.textNotice;
      TextView textNotice = rootView.findViewById(id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.textSub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs that exact root type.
      return new ItemMyDoctorBinding((ConstraintLayout) rootView, imageIcon, line1, textHospital,
          textMain, textNotice, textSub, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
