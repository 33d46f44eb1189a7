/*
 * Holds typed references to the views of the activity_group layout: a save button, two
 * SafetyEditText fields and two text views under a LinearLayout root. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id and either returns an instance
 * holding all five or throws, naming the first id it could not find. The fields are final, so
 * callers read them directly instead of searching the tree again.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.widget.SafetyEditText;
import com.telnerex.palmarmedicine.R;

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final SafetyEditText editId;

  @NonNull
  public final SafetyEditText editName;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView9;

  private ActivityGroupBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSave,
      @NonNull SafetyEditText editId, @NonNull SafetyEditText editName,
      @NonNull TextView textView14, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editId = editId;
    this.editName = editName;
    this.textView14 = textView14;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // false here and done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check. A break therefore leaves id holding the first
    // missing view, and the lookup order decides which name is reported when several views are
    // absent.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_id;
      SafetyEditText editId = rootView.findViewById(id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      SafetyEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The given root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroupBinding((LinearLayout) rootView, buttonSave, editId, editName,
          textView14, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
