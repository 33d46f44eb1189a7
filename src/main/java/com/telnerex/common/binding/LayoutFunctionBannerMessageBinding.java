/*
 * Binds an image view and two text views from the layout_function_banner_message layout to final
 * fields under a ConstraintLayout root. inflate builds the tree, and bind resolves imageViewNext,
 * textViewContent and textViewTitle in that order. The binding is created only if all three exist;
 * otherwise bind throws NullPointerException naming the first missing id.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.layout_function_banner_message}.
 */
public final class LayoutFunctionBannerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the id imageViewNext. content and title come from textViewContent and textViewTitle.
   */
  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LayoutFunctionBannerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewNext, @NonNull TextView textViewContent,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageNext = imageViewNext;
    this.content = textViewContent;
    this.title = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionBannerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionBannerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned since attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_function_banner_message, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionBannerMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // A null result at any of the three lookups breaks out and skips the constructor call.
    missingId: {
      id = R.id.imageViewNext;
      ImageView imageViewNext = rootView.findViewById(id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new LayoutFunctionBannerMessageBinding((ConstraintLayout) rootView, imageViewNext,
          textViewContent, textViewTitle);
    }
    // Example: with textViewContent absent, id is R.id.textViewContent here and textViewTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
