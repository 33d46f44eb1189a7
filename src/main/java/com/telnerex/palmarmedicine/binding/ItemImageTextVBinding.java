/*
 * Binds R.layout.item_image_text_v to two image views and a text view. inflate creates the tree,
 * and bind resolves imageIcon, image_tip and text_content. It returns the holder, or throws
 * NullPointerException naming the first ID it could not find.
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

public final class ItemImageTextVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Resolved from the ID image_tip. Like the other fields, it is non-null once bind returns.
   */
  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final TextView textContent;

  private ItemImageTextVBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageTip, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageTip = imageTip;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_text_v, parent, false);
    // attachToParent true adds the root with addView, so the parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextVBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first null. If image_tip and text_content were both absent, only
    // image_tip is reported.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_tip;
      ImageView imageTip = rootView.findViewById(id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new ItemImageTextVBinding((ConstraintLayout) rootView, imageIcon, imageTip,
          textContent);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/text_content,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
