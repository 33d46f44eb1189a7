/*
 * Binds the item_text_text_arrow_h layout, a ConstraintLayout row with an image, left and right
 * texts and a split view, to final public fields. Both inflate overloads call bind. bind looks up
 * image_tuomin, text_left, text_right and view_split in that order and throws naming the first ID
 * it cannot find.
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

public final class TextTextArrowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Kept as a plain View, so the layout may use any view class for view_split without breaking
   * bind.
   */
  @NonNull
  public final View splitView;

  private TextTextArrowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTuomin, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull View viewSplit) {
    this.root = rootView;
    this.image = imageTuomin;
    this.leftText = textLeft;
    this.rightText = textRight;
    this.splitView = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextTextArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTextArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row the parent's layout params without adding it.
    // Attachment happens below only when requested, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_text_text_arrow_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTextArrowItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.image_tuomin;
      ImageView imageTuomin = rootView.findViewById(id);
      if (imageTuomin == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // All four children were found. The cast then requires a ConstraintLayout root, and the
      // stored fields take the names image, leftText, rightText and splitView rather than the
      // ID-derived local names.
      return new TextTextArrowItemBinding((ConstraintLayout) rootView, imageTuomin, textLeft,
          textRight, viewSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
