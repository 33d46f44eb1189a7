/*
 * Binds five views of the activity_enviroment layout to final fields for direct access: a button,
 * two spinners and two text views. inflate builds the view tree, and bind looks the children up by
 * id in order. The binding is constructed only when all five are present, and the cast assumes a
 * LinearLayout root.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.activity_enviroment}.
 */
public final class ActivityEnviromentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Spinner environmentSpinner;

  @NonNull
  public final Spinner idSpinner;

  @NonNull
  public final TextView dev;

  @NonNull
  public final TextView org;

  /**
   * Parameter names follow the layout ids while the fields use other names: spinner_environment
   * becomes environmentSpinner, text_dev becomes dev and text_org becomes org.
   */
  private ActivityEnviromentBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull Spinner spinnerEnvironment, @NonNull Spinner spinnerId, @NonNull TextView textDev,
      @NonNull TextView textOrg) {
    this.rootView = rootView;
    this.button = button2;
    this.environmentSpinner = spinnerEnvironment;
    this.idSpinner = spinnerId;
    this.dev = textDev;
    this.org = textOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnviromentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnviromentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here. Because attach is
    // false, the root rather than the parent is returned, so bind searches the layout itself.
    View root = inflater.inflate(R.layout.activity_enviroment, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnviromentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // Lookups run in the order button2, spinner_environment, spinner_id, text_dev, text_org. The
    // first null one breaks out, and later ids are not checked.
    missingId: {
      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.spinner_environment;
      Spinner spinnerEnvironment = rootView.findViewById(id);
      if (spinnerEnvironment == null) {
        break missingId;
      }

      id = R.id.spinner_id;
      Spinner spinnerId = rootView.findViewById(id);
      if (spinnerId == null) {
        break missingId;
      }

      id = R.id.text_dev;
      TextView textDev = rootView.findViewById(id);
      if (textDev == null) {
        break missingId;
      }

      id = R.id.text_org;
      TextView textOrg = rootView.findViewById(id);
      if (textOrg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityEnviromentBinding((LinearLayout) rootView, button2, spinnerEnvironment,
          spinnerId, textDev, textOrg);
    }
    // Reached only through a break. The exception carries the full resource name of id, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
