/*
 * Binds the item_magic_cube_big layout: a ConstraintLayout root holding a RoundImageView icon, a
 * tip ImageView, a Space and a content TextView. inflate builds the tree and calls bind. bind
 * resolves the four children in declared order and throws NullPointerException naming the first id
 * not found. Each child must have its declared type, or the assignment inside bind throws
 * ClassCastException.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class ItemMagicCubeBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView, so the imageIcon view in the layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final RoundImageView imageIcon;

  @NonNull
  public final ImageView imageTip;

  /**
   * A Space draws nothing, but it is still required: bind fails if the id space is absent.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textContent;

  private ItemMagicCubeBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imageIcon, @NonNull ImageView imageTip, @NonNull Space space,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageTip = imageTip;
    this.space = space;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicCubeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicCubeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_magic_cube_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicCubeBigBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The four lookups run in the order imageIcon, image_tip, space, text_content; if image_tip
    // and space are both absent, the message names image_tip.
    missingId: {
      id = R.id.imageIcon;
      RoundImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_tip;
      ImageView imageTip = rootView.findViewById(id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new ItemMagicCubeBigBinding((ConstraintLayout) rootView, imageIcon, imageTip, space,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
