/*
 * Holds typed references to the views of R.layout.head so callers can reach them without their own
 * lookups. Both inflate methods end in bind, and bind can also be given a root that was inflated
 * elsewhere. It looks up four children by id, reuses the root as layoutHead, and either builds the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class HeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final Button buttonWeb;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final TextView textTitle;

  /**
   * All fields are final and set only here, and this constructor is private, so an instance exists
   * only once bind has found every required view.
   */
  private HeadBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonTest,
      @NonNull Button buttonWeb, @NonNull ImageView imageAction, @NonNull ImageView imageBack,
      @NonNull ConstraintLayout layoutHead, @NonNull TextView textTitle) {
    this.root = rootView;
    this.buttonTest = buttonTest;
    this.buttonWeb = buttonWeb;
    this.imageAction = imageAction;
    this.imageBack = imageBack;
    this.layoutHead = layoutHead;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back without a parent and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_test;
      Button buttonTest = rootView.findViewById(id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.button_web;
      Button buttonWeb = rootView.findViewById(id);
      if (buttonWeb == null) {
        break missingId;
      }

      id = R.id.image_action;
      ImageView imageAction = rootView.findViewById(id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // layoutHead is the root itself rather than a child found by id; the cast throws
      // ClassCastException for a non-ConstraintLayout root before text_title is checked.
      ConstraintLayout layoutHead = (ConstraintLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new HeadBinding((ConstraintLayout) rootView, buttonTest, buttonWeb, imageAction,
          imageBack, layoutHead, textTitle);
    }
    // id still holds the value set just before the failed lookup, so a layout lacking text_title
    // produces a message ending in that id's package:id/text_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
