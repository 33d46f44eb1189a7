/*
 * Wraps the login screen's inflated view tree in an object with one typed field per child view, so
 * callers can reach each widget without further lookups. Callers enter through either inflate
 * overload, which inflates the login layout and hands its root to bind(), or they call bind()
 * directly on a root that already exists. bind() looks up each required child in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. Only when every
 * lookup succeeds does it call the private constructor, so a built object never holds a null
 * widget.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.widget.SafetyEditText;
import com.renvitec.ui.widget.SlideLockView;
import com.renvitec.ui.widget.WMPasswordEditContainer;
import com.renvitec.ui.widget.WMTextTimeDown;
import com.telnerex.palmarmedicine.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot() returns it, and bind() stores the same instance in
   * layoutContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkTip;

  @NonNull
  public final SafetyEditText editTextPhone;

  @NonNull
  public final SafetyEditText editTextVerification;

  @NonNull
  public final ImageView imageLogo;

  /**
   * Not looked up by id: bind() assigns the root view itself here, so this field and getRoot() are
   * always the same object.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final WMPasswordEditContainer passwordEditContainer;

  @NonNull
  public final SlideLockView seekBar;

  @NonNull
  public final View splitLinePhone;

  @NonNull
  public final View splitLineVerification;

  @NonNull
  public final TextView textViewAgreement;

  @NonNull
  public final TextView textViewChangeLoginMethod;

  @NonNull
  public final TextView textViewForgetPassword;

  @NonNull
  public final TextView textViewLogin;

  @NonNull
  public final TextView textViewOneLoginBtn;

  @NonNull
  public final CheckBox textViewSelect;

  @NonNull
  public final WMTextTimeDown textViewVerification;

  @NonNull
  public final TextView tvWarn;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkTip,
      @NonNull SafetyEditText editTextPhone, @NonNull SafetyEditText editTextVerification,
      @NonNull ImageView imageLogo, @NonNull ConstraintLayout layoutContent,
      @NonNull WMPasswordEditContainer passwordEditContainer, @NonNull SlideLockView seekBar,
      @NonNull View splitLinePhone, @NonNull View splitLineVerification,
      @NonNull TextView textViewAgreement, @NonNull TextView textViewChangeLoginMethod,
      @NonNull TextView textViewForgetPassword, @NonNull TextView textViewLogin,
      @NonNull TextView textViewOneLoginBtn, @NonNull CheckBox textViewSelect,
      @NonNull WMTextTimeDown textViewVerification, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.checkTip = checkTip;
    this.editTextPhone = editTextPhone;
    this.editTextVerification = editTextVerification;
    this.imageLogo = imageLogo;
    this.layoutContent = layoutContent;
    this.passwordEditContainer = passwordEditContainer;
    this.seekBar = seekBar;
    this.splitLinePhone = splitLinePhone;
    this.splitLineVerification = splitLineVerification;
    this.textViewAgreement = textViewAgreement;
    this.textViewChangeLoginMethod = textViewChangeLoginMethod;
    this.textViewForgetPassword = textViewForgetPassword;
    this.textViewLogin = textViewLogin;
    this.textViewOneLoginBtn = textViewOneLoginBtn;
    this.textViewSelect = textViewSelect;
    this.textViewVerification = textViewVerification;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view a caller attaches or passes to an activity as its content; it is the view bind()
    // was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, because LayoutInflater
    // returns the parent when it attaches. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView,
    // so callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if the layout lacks editTextPhone, id holds R.id.editTextPhone at the break, the
    // later views are never searched, and the message names that id.
    missingId: {
      id = R.id.checkTip;
      ImageView checkTip = rootView.findViewById(id);
      if (checkTip == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      SafetyEditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextVerification;
      SafetyEditText editTextVerification = rootView.findViewById(id);
      if (editTextVerification == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any of
      // the remaining views are looked up.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.password_edit_container;
      WMPasswordEditContainer passwordEditContainer = rootView.findViewById(id);
      if (passwordEditContainer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SlideLockView seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.splitLinePhone;
      View splitLinePhone = rootView.findViewById(id);
      if (splitLinePhone == null) {
        break missingId;
      }

      id = R.id.splitLineVerification;
      View splitLineVerification = rootView.findViewById(id);
      if (splitLineVerification == null) {
        break missingId;
      }

      id = R.id.textViewAgreement;
      TextView textViewAgreement = rootView.findViewById(id);
      if (textViewAgreement == null) {
        break missingId;
      }

      id = R.id.textViewChangeLoginMethod;
      TextView textViewChangeLoginMethod = rootView.findViewById(id);
      if (textViewChangeLoginMethod == null) {
        break missingId;
      }

      id = R.id.textViewForgetPassword;
      TextView textViewForgetPassword = rootView.findViewById(id);
      if (textViewForgetPassword == null) {
        break missingId;
      }

      id = R.id.textViewLogin;
      TextView textViewLogin = rootView.findViewById(id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = R.id.textViewOneLoginBtn;
      TextView textViewOneLoginBtn = rootView.findViewById(id);
      if (textViewOneLoginBtn == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      CheckBox textViewSelect = rootView.findViewById(id);
      if (textViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewVerification;
      WMTextTimeDown textViewVerification = rootView.findViewById(id);
      if (textViewVerification == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, checkTip, editTextPhone,
          editTextVerification, imageLogo, layoutContent, passwordEditContainer, seekBar,
          splitLinePhone, splitLineVerification, textViewAgreement, textViewChangeLoginMethod,
          textViewForgetPassword, textViewLogin, textViewOneLoginBtn, textViewSelect,
          textViewVerification, tvWarn);
    }
    // getResourceName turns the int id into its readable resource name for the message; bind()
    // never returns null, it either builds the object or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
