/*
 * Binds the view_two_three_combine layout by resolving 28 children of its root ConstraintLayout
 * into final fields: five Groups, four Guidelines, ten ImageViews, seven TextViews and two plain
 * Views. Both inflate overloads end in bind, which checks the children in one fixed order and
 * throws a NullPointerException naming the first absent id, so a returned binding has every field
 * non-null. The fields are plain references into the view tree, and the binding holds no other
 * state, so changes made through them act directly on the displayed views.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class TwoThreeCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Setting visibility on this field therefore changes every member the layout lists for it, not
   * the Group alone.
   */
  @NonNull
  public final Group conLeftGroup;

  @NonNull
  public final Group conRightGroup;

  /**
   * Guidelines never draw anything, but other views can be constrained to them. Changing one at
   * runtime, for example with setGuidelinePercent, moves whatever views the layout constrains to
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageConLeft;

  @NonNull
  public final ImageView imageConLeftTip;

  @NonNull
  public final ImageView imageConRight;

  @NonNull
  public final ImageView imageConRightTip;

  @NonNull
  public final ImageView imageLineLeft;

  @NonNull
  public final ImageView imageLineLeftTip;

  @NonNull
  public final ImageView imageLineMid;

  @NonNull
  public final ImageView imageLineMidTip;

  @NonNull
  public final ImageView imageLineRight;

  @NonNull
  public final ImageView imageLineRightTip;

  /**
   * The three line groups behave like the two con groups above: toggling one shows or hides all of
   * its referenced views together.
   */
  @NonNull
  public final Group lineLeftGroup;

  @NonNull
  public final Group lineMidGroup;

  @NonNull
  public final Group lineRightGroup;

  @NonNull
  public final TextView textConLeftBot;

  @NonNull
  public final TextView textConLeftTop;

  @NonNull
  public final TextView textConRightBot;

  @NonNull
  public final TextView textConRightTop;

  @NonNull
  public final TextView textLineLeft;

  @NonNull
  public final TextView textLineMid;

  @NonNull
  public final TextView textLineRight;

  /**
   * firstView is bound to R.id.view1 and secondView to R.id.view3, so the field names do not
   * follow the ids, and a layout edit must keep those two ids.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * The constructor only stores references and bind does all the checking. The argument order here
   * must match the call at the end of bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private TwoThreeCombineBinding(@NonNull ConstraintLayout rootView, @NonNull Group conLeftGroup,
      @NonNull Group conRightGroup, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView imageConLeft, @NonNull ImageView imageConLeftTip,
      @NonNull ImageView imageConRight, @NonNull ImageView imageConRightTip,
      @NonNull ImageView imageLineLeft, @NonNull ImageView imageLineLeftTip,
      @NonNull ImageView imageLineMid, @NonNull ImageView imageLineMidTip,
      @NonNull ImageView imageLineRight, @NonNull ImageView imageLineRightTip,
      @NonNull Group lineLeftGroup, @NonNull Group lineMidGroup, @NonNull Group lineRightGroup,
      @NonNull TextView textConLeftBot, @NonNull TextView textConLeftTop,
      @NonNull TextView textConRightBot, @NonNull TextView textConRightTop,
      @NonNull TextView textLineLeft, @NonNull TextView textLineMid,
      @NonNull TextView textLineRight, @NonNull View firstView, @NonNull View secondView) {
    this.root = rootView;
    this.conLeftGroup = conLeftGroup;
    this.conRightGroup = conRightGroup;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageConLeft = imageConLeft;
    this.imageConLeftTip = imageConLeftTip;
    this.imageConRight = imageConRight;
    this.imageConRightTip = imageConRightTip;
    this.imageLineLeft = imageLineLeft;
    this.imageLineLeftTip = imageLineLeftTip;
    this.imageLineMid = imageLineMid;
    this.imageLineMidTip = imageLineMidTip;
    this.imageLineRight = imageLineRight;
    this.imageLineRightTip = imageLineRightTip;
    this.lineLeftGroup = lineLeftGroup;
    this.lineMidGroup = lineMidGroup;
    this.lineRightGroup = lineRightGroup;
    this.textConLeftBot = textConLeftBot;
    this.textConLeftTop = textConLeftTop;
    this.textConRightBot = textConRightBot;
    this.textConRightTop = textConRightTop;
    this.textLineLeft = textLineLeft;
    this.textLineMid = textLineMid;
    this.textLineRight = textLineRight;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoThreeCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root. The root's layout_
    // attributes from the XML are then dropped, and a later container applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoThreeCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching happens just
    // below and only when asked, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_two_three_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoThreeCombineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.con_left_group;
      // The lookup order runs Groups, Guidelines, ImageViews, TextViews, then the two Views. If
      // several ids are absent, only the first in this order is named, so fixing one may reveal
      // the next on the following run.
      Group conLeftGroup = rootView.findViewById(id);
      if (conLeftGroup == null) {
        break missingId;
      }

      id = R.id.con_right_group;
      Group conRightGroup = rootView.findViewById(id);
      if (conRightGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image_con_left;
      ImageView imageConLeft = rootView.findViewById(id);
      if (imageConLeft == null) {
        break missingId;
      }

      // The Tip image ids are written in camelCase while their sibling ids use underscores. Each
      // lookup must match the layout's spelling exactly, so renaming only one side breaks bind.
      id = R.id.imageConLeftTip;
      ImageView imageConLeftTip = rootView.findViewById(id);
      if (imageConLeftTip == null) {
        break missingId;
      }

      id = R.id.image_con_right;
      ImageView imageConRight = rootView.findViewById(id);
      if (imageConRight == null) {
        break missingId;
      }

      id = R.id.imageConRightTip;
      ImageView imageConRightTip = rootView.findViewById(id);
      if (imageConRightTip == null) {
        break missingId;
      }

      id = R.id.image_line_left;
      ImageView imageLineLeft = rootView.findViewById(id);
      if (imageLineLeft == null) {
        break missingId;
      }

      id = R.id.imageLineLeftTip;
      ImageView imageLineLeftTip = rootView.findViewById(id);
      if (imageLineLeftTip == null) {
        break missingId;
      }

      id = R.id.image_line_mid;
      ImageView imageLineMid = rootView.findViewById(id);
      if (imageLineMid == null) {
        break missingId;
      }

      id = R.id.imageLineMidTip;
      ImageView imageLineMidTip = rootView.findViewById(id);
      if (imageLineMidTip == null) {
        break missingId;
      }

      id = R.id.image_line_right;
      ImageView imageLineRight = rootView.findViewById(id);
      if (imageLineRight == null) {
        break missingId;
      }

      id = R.id.imageLineRightTip;
      ImageView imageLineRightTip = rootView.findViewById(id);
      if (imageLineRightTip == null) {
        break missingId;
      }

      id = R.id.line_left_group;
      Group lineLeftGroup = rootView.findViewById(id);
      if (lineLeftGroup == null) {
        break missingId;
      }

      id = R.id.line_mid_group;
      Group lineMidGroup = rootView.findViewById(id);
      if (lineMidGroup == null) {
        break missingId;
      }

      id = R.id.line_right_group;
      Group lineRightGroup = rootView.findViewById(id);
      if (lineRightGroup == null) {
        break missingId;
      }

      id = R.id.text_con_left_bot;
      TextView textConLeftBot = rootView.findViewById(id);
      if (textConLeftBot == null) {
        break missingId;
      }

      id = R.id.text_con_left_top;
      TextView textConLeftTop = rootView.findViewById(id);
      if (textConLeftTop == null) {
        break missingId;
      }

      id = R.id.text_con_right_bot;
      TextView textConRightBot = rootView.findViewById(id);
      if (textConRightBot == null) {
        break missingId;
      }

      id = R.id.text_con_right_top;
      TextView textConRightTop = rootView.findViewById(id);
      if (textConRightTop == null) {
        break missingId;
      }

      id = R.id.text_line_left;
      TextView textLineLeft = rootView.findViewById(id);
      if (textLineLeft == null) {
        break missingId;
      }

      id = R.id.text_line_mid;
      TextView textLineMid = rootView.findViewById(id);
      if (textLineMid == null) {
        break missingId;
      }

      id = R.id.text_line_right;
      TextView textLineRight = rootView.findViewById(id);
      if (textLineRight == null) {
        break missingId;
      }

      // The search covers only the subtree under rootView, so view1 resolves within this layout
      // even though TwoThreeCombineTempBinding looks up the same id in its own layout.
      id = R.id.view1;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view3;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      // Reaching this return means all 28 lookups succeeded. The root cast still throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new TwoThreeCombineBinding((ConstraintLayout) rootView, conLeftGroup, conRightGroup,
          guideline, guideline2, guideline3, guideline4, imageConLeft, imageConLeftTip,
          imageConRight, imageConRightTip, imageLineLeft, imageLineLeftTip, imageLineMid,
          imageLineMidTip, imageLineRight, imageLineRightTip, lineLeftGroup, lineMidGroup,
          lineRightGroup, textConLeftBot, textConLeftTop, textConRightBot, textConRightTop,
          textLineLeft, textLineMid, textLineRight, firstView, secondView);
    }
    // Example: if con_left_group and con_right_group resolve but guideline returns null, id still
    // holds R.id.guideline and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
