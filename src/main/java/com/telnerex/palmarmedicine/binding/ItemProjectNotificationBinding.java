/*
 * Binds R.layout.item_project_notification to six text views and nothing else. inflate builds the
 * tree from that layout and passes it to bind. bind resolves textDate, textDoctor, textFloor,
 * textHospital, textPatient and textType in that order. If all six are found, the private
 * constructor stores them in final fields. Otherwise bind throws naming the first absent ID, so a
 * returned holder never has a null field.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemProjectNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDoctor;

  @NonNull
  public final TextView textFloor;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textPatient;

  @NonNull
  public final TextView textType;

  /**
   * Arguments must follow the field order. All six share the TextView type, so swapping two would
   * still compile but bind the wrong views.
   */
  private ItemProjectNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDate, @NonNull TextView textDoctor, @NonNull TextView textFloor,
      @NonNull TextView textHospital, @NonNull TextView textPatient, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textDoctor = textDoctor;
    this.textFloor = textFloor;
    this.textHospital = textHospital;
    this.textPatient = textPatient;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated unattached and without a parent's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_notification, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The block exits at the first null lookup with id still on that view. For example, id is
    // R.id.textFloor when textDate and textDoctor were found but textFloor was not.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemProjectNotificationBinding((ConstraintLayout) rootView, textDate, textDoctor,
          textFloor, textHospital, textPatient, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
