/*
 * Gives typed access to the doctor information dialog layout: a close icon, the root content
 * layout, a height-limited scroll view, the doctor text and a title. bind runs after inflation, or
 * on a root the caller supplies. It looks up each child by id in a fixed order and builds the
 * instance only if all are present.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.widget.MaxHeightScrollView;
import com.telnerex.palmarmedicine.R;

public final class DialogDoctorInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDoctorInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout contentLayout,
      @NonNull MaxHeightScrollView scrollView, @NonNull TextView tvDoctorContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvDoctorContent = tvDoctorContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so a null parent
    // is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_doctor_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing all four children reports ivClose in the exception.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used, and the cast fixes the
      // root type to ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDoctorContent;
      TextView tvDoctorContent = rootView.findViewById(id);
      if (tvDoctorContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same root object, cast twice to ConstraintLayout.
      return new DialogDoctorInformationBinding((ConstraintLayout) rootView, ivClose, contentLayout,
          scrollView, tvDoctorContent, tvTitle);
    }
    // id still holds the id of the lookup that failed, because every lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
