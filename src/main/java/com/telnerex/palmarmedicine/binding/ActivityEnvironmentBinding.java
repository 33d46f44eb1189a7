/*
 * Holds final, typed references to the save button, the five SafetyEditText fields and the five
 * TextViews of the activity_environment layout, whose root must be a LinearLayout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each child by id in a fixed
 * order and constructs the binding only once every lookup has found a view. The first id with no
 * matching view ends the search and is reported by its resource name in a NullPointerException, so
 * a binding object never holds a null field.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvitec.ui.widget.SafetyEditText;
import com.telnerex.palmarmedicine.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ActivityEnvironmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and read only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button buttonSave;

  @androidx.annotation.NonNull
  public final SafetyEditText editAgreement;

  @androidx.annotation.NonNull
  public final SafetyEditText editEnvironment;

  @androidx.annotation.NonNull
  public final SafetyEditText editMicro;

  @androidx.annotation.NonNull
  public final SafetyEditText editName;

  @androidx.annotation.NonNull
  public final SafetyEditText editPrivate;

  @androidx.annotation.NonNull
  public final TextView textView14;

  @androidx.annotation.NonNull
  public final TextView textView16;

  @androidx.annotation.NonNull
  public final TextView textView19;

  @androidx.annotation.NonNull
  public final TextView textView20;

  @androidx.annotation.NonNull
  public final TextView textView9;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityEnvironmentBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button buttonSave, @androidx.annotation.NonNull SafetyEditText editAgreement,
      @androidx.annotation.NonNull SafetyEditText editEnvironment,
      @androidx.annotation.NonNull SafetyEditText editMicro, @androidx.annotation.NonNull SafetyEditText editName,
      @androidx.annotation.NonNull SafetyEditText editPrivate, @androidx.annotation.NonNull TextView textView14,
      @androidx.annotation.NonNull TextView textView16, @androidx.annotation.NonNull TextView textView19,
      @androidx.annotation.NonNull TextView textView20, @androidx.annotation.NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editAgreement = editAgreement;
    this.editEnvironment = editEnvironment;
    this.editMicro = editMicro;
    this.editName = editName;
    this.editPrivate = editPrivate;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView9 = textView9;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @androidx.annotation.NonNull
  public static ActivityEnvironmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityEnvironmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params suited
    // to parent's type without adding the view yet; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_environment, parent, false);
    // Adding is done only on request, and parent must then be non-null because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityEnvironmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break skips the return and falls through to the exception with id still set to the
    // failed lookup; for example, if edit_micro is absent, button_save, edit_agreement and
    // edit_environment were found first, and edit_micro's name goes into the message.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_agreement;
      SafetyEditText editAgreement = rootView.findViewById(id);
      if (editAgreement == null) {
        break missingId;
      }

      id = R.id.edit_environment;
      SafetyEditText editEnvironment = rootView.findViewById(id);
      if (editEnvironment == null) {
        break missingId;
      }

      id = R.id.edit_micro;
      SafetyEditText editMicro = rootView.findViewById(id);
      if (editMicro == null) {
        break missingId;
      }

      id = R.id.edit_name;
      SafetyEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_private;
      SafetyEditText editPrivate = rootView.findViewById(id);
      if (editPrivate == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // All eleven children are non-null here; the cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new ActivityEnvironmentBinding((LinearLayout) rootView, buttonSave, editAgreement,
          editEnvironment, editMicro, editName, editPrivate, textView14, textView16, textView19,
          textView20, textView9);
    }
    // Converts the integer id into its full package:type/entry name so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
