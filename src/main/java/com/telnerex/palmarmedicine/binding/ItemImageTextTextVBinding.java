/*
 * Binds R.layout.item_image_text_text_v to one image view and two text views. inflate builds the
 * tree, and bind finds imageIcon, textMain and textSub by ID in that order. It returns the holder,
 * or throws for the first view not found.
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

import com.telnerex.palmarmedicine.R;

public final class ItemImageTextTextVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textSub;

  private ItemImageTextTextVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textMain, @NonNull TextView textSub) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textMain = textMain;
    this.textSub = textSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextTextVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextTextVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. The root is attached only through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_text_text_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextTextVBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was null. With
    // textMain missing, the message names textMain even though imageIcon was found.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textMain;
      TextView textMain = rootView.findViewById(id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.textSub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemImageTextTextVBinding((ConstraintLayout) rootView, imageIcon, textMain,
          textSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
