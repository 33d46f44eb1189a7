/*
 * Gives typed access to the body_custom_login layout: its root LinearLayout plus thirteen children
 * located by ID, among them a toolbar container and title, a logo, a login button, a checkbox and
 * several text and image views. The inflate overloads build the view tree and hand it to bind.
 * bind performs one findViewById per child and either builds the immutable binding or throws,
 * naming the first absent ID. The root is also stored as bodyLayout, so the same LinearLayout is
 * reachable through two fields.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class BodyCustomLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final TextView textPasswordLogin;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneLogin;

  @NonNull
  public final TextView textViewSelect;

  @NonNull
  public final ConstraintLayout toolBarContainer;

  @NonNull
  public final AppCompatTextView tvToolBarTitle;

  @NonNull
  public final TextView tvWarn;

  /**
   * Private, so bind is the only caller and each field is assigned exactly once with a view
   * already checked for null.
   */
  private BodyCustomLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull Button buttonLogin,
      @NonNull CheckBox checkSelect, @NonNull ImageView imageLogo, @NonNull ImageView ivBack,
      @NonNull ImageView ivTip, @NonNull TextView textOperator,
      @NonNull TextView textPasswordLogin, @NonNull TextView textPhone,
      @NonNull TextView textPhoneLogin, @NonNull TextView textViewSelect,
      @NonNull ConstraintLayout toolBarContainer, @NonNull AppCompatTextView tvToolBarTitle,
      @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.buttonLogin = buttonLogin;
    this.checkSelect = checkSelect;
    this.imageLogo = imageLogo;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.textOperator = textOperator;
    this.textPasswordLogin = textPasswordLogin;
    this.textPhone = textPhone;
    this.textPhoneLogin = textPhoneLogin;
    this.textViewSelect = textViewSelect;
    this.toolBarContainer = toolBarContainer;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent LayoutParams, which the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCustomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, while
    // parent still provides LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.body_custom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCustomLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check. The root's own ID is never looked up.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // id is set before each search, so a break leaves it holding the failing ID. If buttonLogin
      // and checkSelect exist but image_logo does not, the error names image_logo and nothing
      // after it is searched.
      id = R.id.buttonLogin;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.checkSelect;
      CheckBox checkSelect = rootView.findViewById(id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.textOperator;
      TextView textOperator = rootView.findViewById(id);
      if (textOperator == null) {
        break missingId;
      }

      id = R.id.textPasswordLogin;
      TextView textPasswordLogin = rootView.findViewById(id);
      if (textPasswordLogin == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textPhoneLogin;
      TextView textPhoneLogin = rootView.findViewById(id);
      if (textPhoneLogin == null) {
        break missingId;
      }

      id = R.id.textViewSelect;
      TextView textViewSelect = rootView.findViewById(id);
      if (textViewSelect == null) {
        break missingId;
      }

      id = R.id.tool_bar_container;
      // findViewById searches the whole subtree under the root, so the toolbar views are found
      // however deeply they are nested. If two views share an ID, only one of them is returned.
      ConstraintLayout toolBarContainer = rootView.findViewById(id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_tool_bar_title;
      AppCompatTextView tvToolBarTitle = rootView.findViewById(id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      // The second cast repeats the one that produced bodyLayout, so rootView and bodyLayout end
      // up as the same instance.
      return new BodyCustomLoginBinding((LinearLayout) rootView, bodyLayout, buttonLogin, checkSelect,
          imageLogo, ivBack, ivTip, textOperator, textPasswordLogin, textPhone, textPhoneLogin,
          textViewSelect, toolBarContainer, tvToolBarTitle, tvWarn);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
