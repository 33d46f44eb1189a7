/*
 * Binds the view_two_three_combine_temp layout, exposing its root ConstraintLayout, two more
 * ConstraintLayouts, two ImageViews, four TextViews and one plain View as final fields. bind
 * resolves the nine children in order (left side, right side, then the divider) and throws a
 * NullPointerException naming the first absent id, so a returned instance has every field set.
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

public final class TwoThreeCombineTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names differ from the ids they come from. leftLayout, leftImage, leftTextBottom and
   * leftTextTop read cl, clImage, clTextBot and clTextTop. The right-hand fields read conRight and
   * its Image, TextBot and TextTop ids, and divider reads view1.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftTextBottom;

  @NonNull
  public final TextView leftTextTop;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightTextBottom;

  @NonNull
  public final TextView rightTextTop;

  @NonNull
  public final View divider;

  /**
   * The parameter order must match the constructor call in bind. With several TextView and
   * ConstraintLayout parameters in a row, a swapped pair still compiles but points fields at the
   * wrong views.
   */
  private TwoThreeCombineTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView leftImage,
      @NonNull TextView leftTextBottom, @NonNull TextView leftTextTop,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView rightImage,
      @NonNull TextView rightTextBottom, @NonNull TextView rightTextTop, @NonNull View divider) {
    this.root = rootView;
    this.leftLayout = leftLayout;
    this.leftImage = leftImage;
    this.leftTextBottom = leftTextBottom;
    this.leftTextTop = leftTextTop;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.rightTextBottom = rightTextBottom;
    this.rightTextTop = rightTextTop;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoThreeCombineTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoThreeCombineTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params because attachToRoot is false.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_two_three_combine_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoThreeCombineTempBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cl;
      // Lookups start from rootView and cover its whole subtree. The image and text ids are
      // therefore found wherever they sit below the root, without searching leftLayout or
      // rightLayout first.
      ConstraintLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.clImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.clTextBot;
      TextView leftTextBottom = rootView.findViewById(id);
      if (leftTextBottom == null) {
        break missingId;
      }

      id = R.id.clTextTop;
      TextView leftTextTop = rootView.findViewById(id);
      if (leftTextTop == null) {
        break missingId;
      }

      id = R.id.conRight;
      ConstraintLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.conRightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.conRightTextBot;
      TextView rightTextBottom = rootView.findViewById(id);
      if (rightTextBottom == null) {
        break missingId;
      }

      id = R.id.conRightTextTop;
      TextView rightTextTop = rootView.findViewById(id);
      if (rightTextTop == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TwoThreeCombineTempBinding((ConstraintLayout) rootView, leftLayout, leftImage,
          leftTextBottom, leftTextTop, rightLayout, rightImage, rightTextBottom, rightTextTop,
          divider);
    }
    // Example: if every lookup through conRightTextTop succeeds and view1 is absent, id still
    // holds R.id.view1 and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
