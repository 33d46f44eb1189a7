/*
 * Binds R.layout.item_project_follow to an image view, a LinearLayout container and two text
 * views. inflate builds the tree and hands it to bind. bind resolves imageTag, linearContent,
 * textDate and textType in that order and returns the holder, or throws for the first one missing.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemProjectFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTag;

  /**
   * Typed as LinearLayout, so the element with this ID must be a LinearLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textType;

  private ItemProjectFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTag, @NonNull LinearLayout linearContent,
      @NonNull TextView textDate, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imageTag = imageTag;
    this.linearContent = linearContent;
    this.textDate = textDate;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, only its layout parameters are used here; attachment waits for the
    // addView below.
    View root = inflater.inflate(R.layout.item_project_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id holds the ID being checked at each step, and a break keeps it on the missing one. For
    // example, it stays on textDate when imageTag and linearContent were found.
    missingId: {
      id = R.id.imageTag;
      ImageView imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new ItemProjectFollowBinding((ConstraintLayout) rootView, imageTag, linearContent,
          textDate, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
