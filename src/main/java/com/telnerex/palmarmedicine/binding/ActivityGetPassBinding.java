/*
 * Binds the activity_get_pass layout, whose root must be a ConstraintLayout, and holds final
 * references to its submit button, check box, three ClearableEditText fields, back image, three
 * TextViews and two plain Views. Either inflate overload creates the tree and hands it to bind,
 * which resolves the children one id at a time in declaration order. Only when every id resolves
 * is the private constructor called; otherwise the first unresolved id is named in a
 * NullPointerException.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvitec.ui_library.widget.ClearableEditText;
import com.telnerex.palmarmedicine.R;

/**
 * Implements ViewBinding, whose getRoot is overridden below with the ConstraintLayout type.
 */
public final class ActivityGetPassBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private, reachable only through getRoot, and set to the view that bind received.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button buttonSubmit;

  @androidx.annotation.NonNull
  public final CheckBox checkBox;

  @androidx.annotation.NonNull
  public final ClearableEditText editCode;

  @androidx.annotation.NonNull
  public final ClearableEditText editPassword;

  @androidx.annotation.NonNull
  public final ClearableEditText editPhone;

  @androidx.annotation.NonNull
  public final ImageView imageBack;

  /**
   * linePwd and view5 are typed as plain View, so whatever widget carries those ids satisfies the
   * lookup.
   */
  @androidx.annotation.NonNull
  public final View linePwd;

  @androidx.annotation.NonNull
  public final TextView textCode;

  @androidx.annotation.NonNull
  public final TextView textTitle;

  @androidx.annotation.NonNull
  public final TextView tvRegTip;

  @androidx.annotation.NonNull
  public final View view5;

  /**
   * Private, so the only way to obtain an instance is through bind, after all twelve references
   * have been found.
   */
  private ActivityGetPassBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button buttonSubmit, @androidx.annotation.NonNull CheckBox checkBox,
      @androidx.annotation.NonNull ClearableEditText editCode,
      @androidx.annotation.NonNull ClearableEditText editPassword,
      @androidx.annotation.NonNull ClearableEditText editPhone, @androidx.annotation.NonNull ImageView imageBack,
      @androidx.annotation.NonNull View linePwd, @androidx.annotation.NonNull TextView textCode,
      @androidx.annotation.NonNull TextView textTitle, @androidx.annotation.NonNull TextView tvRegTip,
      @androidx.annotation.NonNull View view5) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBox = checkBox;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.imageBack = imageBack;
    this.linePwd = linePwd;
    this.textCode = textCode;
    this.textTitle = textTitle;
    this.tvRegTip = tvRegTip;
    this.view5 = view5;
  }

  /**
   * The narrowed ConstraintLayout return type spares callers a cast when they need the root's
   * layout features.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root carries no container layout params.
   */
  @androidx.annotation.NonNull
  public static ActivityGetPassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityGetPassBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater produce layout
    // params matching parent's type.
    View root = inflater.inflate(R.layout.activity_get_pass, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityGetPassBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findViewById searches rootView and its descendants; a null result breaks out of this block
    // before the return, leaving id on the failed lookup, so if check_box is missing its name is
    // reported even when later ids would also be absent.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_code;
      ClearableEditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_password;
      ClearableEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      ClearableEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linePwd;
      View linePwd = rootView.findViewById(id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvRegTip;
      TextView tvRegTip = rootView.findViewById(id);
      if (tvRegTip == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityGetPassBinding((ConstraintLayout) rootView, buttonSubmit, checkBox,
          editCode, editPassword, editPhone, imageBack, linePwd, textCode, textTitle, tvRegTip,
          view5);
    }
    // The resource name, rather than the raw integer, makes the exception message point at the id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
