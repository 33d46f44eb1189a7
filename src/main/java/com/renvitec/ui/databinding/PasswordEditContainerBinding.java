/*
 * Provides typed access to a password input container: a LinearLayout root holding an ImageView
 * and a ClearableEditText. Both inflate methods build the view tree and end in bind. bind resolves
 * the two children by id and returns a binding only when both exist; otherwise it throws with the
 * missing resource name.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui_library.widget.ClearableEditText;

public final class PasswordEditContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eyeImageView;

  @NonNull
  public final ClearableEditText passwordEditText;

  private PasswordEditContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eyeImageView, @NonNull ClearableEditText passwordEditText) {
    this.rootView = rootView;
    this.eyeImageView = eyeImageView;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordEditContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so that bind receives the layout root. The optional parent only informs
   * layout params unless attachToParent is true, in which case it must be non-null.
   */
  @NonNull
  public static PasswordEditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_edit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordEditContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // eye_image_view is looked up first, so if both views are missing the error names it rather
    // than password_edit_text.
    missingId: {
      id = R.id.eye_image_view;
      ImageView eyeImageView = rootView.findViewById(id);
      if (eyeImageView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      ClearableEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PasswordEditContainerBinding((LinearLayout) rootView, eyeImageView,
          passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
