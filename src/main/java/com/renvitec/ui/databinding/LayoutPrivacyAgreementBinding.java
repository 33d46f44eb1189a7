/*
 * Gives typed access to a WebView and three text views in the layout_privacy_agreement layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the resource and forward its root
 * to bind. bind looks up the four views in order, throws a NullPointerException naming the first
 * absent one, and otherwise stores them in public final fields through the private constructor.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutPrivacyAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWeb;

  @NonNull
  public final TextView tvPolicyDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserFunDetail;

  private LayoutPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull WebView mWeb,
      @NonNull TextView tvPolicyDetail, @NonNull TextView tvTitle,
      @NonNull TextView tvUserFunDetail) {
    this.rootView = rootView;
    this.mWeb = mWeb;
    this.tvPolicyDetail = tvPolicyDetail;
    this.tvTitle = tvTitle;
    this.tvUserFunDetail = tvUserFunDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root, so bind searches this layout and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_privacy_agreement, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The WebView is looked up first. If it is absent, the exception names mWeb even when later
      // views are also missing.
      id = R.id.mWeb;
      WebView mWeb = rootView.findViewById(id);
      if (mWeb == null) {
        break missingId;
      }

      id = R.id.tvPolicyDetail;
      TextView tvPolicyDetail = rootView.findViewById(id);
      if (tvPolicyDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserFunDetail;
      TextView tvUserFunDetail = rootView.findViewById(id);
      if (tvUserFunDetail == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a missing view is reported before a
      // wrong root type.
      return new LayoutPrivacyAgreementBinding((LinearLayout) rootView, mWeb, tvPolicyDetail,
          tvTitle, tvUserFunDetail);
    }
    // Only a break reaches here. getResourceName turns the recorded id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
