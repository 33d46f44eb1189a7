/*
 * Binds the home_launch_privacy_agreement_dialog layout: a LinearLayoutCompat root holding a
 * PrivacyAgreeView, pavContent, and two TextViews, tvNegative and tvPositive. The inflate
 * overloads create that layout and pass the root to bind. bind resolves the three children in
 * order and builds the binding only once all are found. Any absent child ends bind with a
 * NullPointerException naming its resource id.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.dialog.PrivacyAgreeView;

public final class HomeLaunchPrivacyAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PrivacyAgreeView pavContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * Private, so instances come only from bind, with all views already checked.
   */
  private HomeLaunchPrivacyAgreementDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PrivacyAgreeView pavContent, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.pavContent = pavContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Children are checked in the order pav_content, tv_negative, tv_positive; if several are
   * missing, the first in that order is named. A found view of the wrong class, or a root that is
   * not a LinearLayoutCompat, fails with ClassCastException instead.
   */
  @NonNull
  public static HomeLaunchPrivacyAgreementDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.pav_content;
      PrivacyAgreeView pavContent = rootView.findViewById(id);
      if (pavContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      return new HomeLaunchPrivacyAgreementDialogBinding((LinearLayoutCompat) rootView, pavContent,
          tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeLaunchPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLaunchPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. The root is added
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.home_launch_privacy_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
