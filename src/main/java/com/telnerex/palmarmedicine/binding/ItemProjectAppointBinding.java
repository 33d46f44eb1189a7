/*
 * Binds the item_project_appoint layout: a ConstraintLayout root holding six TextViews and a plain
 * View called split, exposed as typed fields. inflate builds the view tree, optionally attaches it
 * to a parent, and calls bind, which resolves the seven children by id one after another. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException whose message
 * ends with the missing view's resource name. Otherwise it returns a binding holding all seven.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemProjectAppointBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts whatever widget class the layout uses under this id.
   */
  @androidx.annotation.NonNull
  public final View split;

  @androidx.annotation.NonNull
  public final TextView textDate;

  @androidx.annotation.NonNull
  public final TextView textDoctor;

  @androidx.annotation.NonNull
  public final TextView textFloor;

  @androidx.annotation.NonNull
  public final TextView textHospital;

  @androidx.annotation.NonNull
  public final TextView textPatient;

  @androidx.annotation.NonNull
  public final TextView textType;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private ItemProjectAppointBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View split, @androidx.annotation.NonNull TextView textDate,
      @androidx.annotation.NonNull TextView textDoctor, @androidx.annotation.NonNull TextView textFloor,
      @androidx.annotation.NonNull TextView textHospital, @androidx.annotation.NonNull TextView textPatient,
      @androidx.annotation.NonNull TextView textType) {
    this.rootView = rootView;
    this.split = split;
    this.textDate = textDate;
    this.textDoctor = textDoctor;
    this.textFloor = textFloor;
    this.textHospital = textHospital;
    this.textPatient = textPatient;
    this.textType = textType;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemProjectAppointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemProjectAppointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(layout, parent, false) returns the layout's root. Had true been passed, the inflater
    // would return the parent instead, and bind would look up children in the wrong view.
    View root = inflater.inflate(R.layout.item_project_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemProjectAppointBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // split is checked first, so when it and any text view are both absent, the message names
      // split.
      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDoctor;
      TextView textDoctor = rootView.findViewById(id);
      if (textDoctor == null) {
        break missingId;
      }

      id = R.id.textFloor;
      TextView textFloor = rootView.findViewById(id);
      if (textFloor == null) {
        break missingId;
      }

      id = R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = R.id.textPatient;
      TextView textPatient = rootView.findViewById(id);
      if (textPatient == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemProjectAppointBinding((ConstraintLayout) rootView, split, textDate, textDoctor,
          textFloor, textHospital, textPatient, textType);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
