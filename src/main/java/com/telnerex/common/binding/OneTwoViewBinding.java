/*
 * Binds R.layout.view_one_two to typed fields for nineteen required children: image and text
 * views, three ConstraintLayout Group helpers, two Guidelines and one plain View. inflate creates
 * the tree and passes it to bind, which finds each child by id in field order. A complete lookup
 * ends in the private constructor with the root cast to ConstraintLayout. The first null ends the
 * lookup, and its id becomes the resource name in the thrown NullPointerException, so at most one
 * missing view is reported per call.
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

public final class OneTwoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field imageConTop is found under R.id.ImageConTop with a capital I; the other ids here match
   * their field names exactly.
   */
  @NonNull
  public final ImageView imageConTop;

  /**
   * conBotGroup, conLeftGroup and conTopGroup are ConstraintLayout Group helpers; a visibility or
   * elevation set on a Group is applied to each view it references in the layout, not just to the
   * Group itself.
   */
  @NonNull
  public final Group conBotGroup;

  @NonNull
  public final Group conLeftGroup;

  @NonNull
  public final Group conTopGroup;

  /**
   * Guidelines are never drawn and only serve as anchors for constraints, but bind still requires
   * both guideline3 and guideline4 to exist under their ids.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageBackConLeft;

  @NonNull
  public final ImageView imageConBot;

  @NonNull
  public final ImageView imageLeftTip;

  @NonNull
  public final ImageView imageLineLeft;

  @NonNull
  public final ImageView imageRightBotTip;

  @NonNull
  public final ImageView imageRightTopTip;

  @NonNull
  public final TextView textConBotBot;

  @NonNull
  public final TextView textConBotTop;

  @NonNull
  public final TextView textConTopSub;

  @NonNull
  public final TextView textConTopTop;

  @NonNull
  public final TextView textLineLeftSub;

  @NonNull
  public final TextView textLineLeftTop;

  /**
   * Held as a plain View under R.id.view, so a view of any type with that id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow the same order as the lookups in bind, which is also the order of the
   * fields; adding a child means keeping the field, this signature, the lookup and the constructor
   * call in step.
   */
  private OneTwoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageConTop,
      @NonNull Group conBotGroup, @NonNull Group conLeftGroup, @NonNull Group conTopGroup,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView imageBackConLeft, @NonNull ImageView imageConBot,
      @NonNull ImageView imageLeftTip, @NonNull ImageView imageLineLeft,
      @NonNull ImageView imageRightBotTip, @NonNull ImageView imageRightTopTip,
      @NonNull TextView textConBotBot, @NonNull TextView textConBotTop,
      @NonNull TextView textConTopSub, @NonNull TextView textConTopTop,
      @NonNull TextView textLineLeftSub, @NonNull TextView textLineLeftTop, @NonNull View view) {
    this.root = rootView;
    this.imageConTop = imageConTop;
    this.conBotGroup = conBotGroup;
    this.conLeftGroup = conLeftGroup;
    this.conTopGroup = conTopGroup;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageBackConLeft = imageBackConLeft;
    this.imageConBot = imageConBot;
    this.imageLeftTip = imageLeftTip;
    this.imageLineLeft = imageLineLeft;
    this.imageRightBotTip = imageRightBotTip;
    this.imageRightTopTip = imageRightTopTip;
    this.textConBotBot = textConBotBot;
    this.textConBotTop = textConBotTop;
    this.textConTopSub = textConTopSub;
    this.textConTopTop = textConTopTop;
    this.textLineLeftSub = textLineLeftSub;
    this.textLineLeftTop = textLineLeftTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OneTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned without a parent and without
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_one_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTwoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and break at the first null, so a layout missing both
      // ImageConTop and view reports only ImageConTop.
      id = R.id.ImageConTop;
      ImageView imageConTop = rootView.findViewById(id);
      if (imageConTop == null) {
        break missingId;
      }

      // Each lookup is cast to its declared type on assignment; a Group id that points at another
      // view type throws ClassCastException here instead of taking the missing-view path.
      id = R.id.conBotGroup;
      Group conBotGroup = rootView.findViewById(id);
      if (conBotGroup == null) {
        break missingId;
      }

      id = R.id.conLeftGroup;
      Group conLeftGroup = rootView.findViewById(id);
      if (conLeftGroup == null) {
        break missingId;
      }

      id = R.id.conTopGroup;
      Group conTopGroup = rootView.findViewById(id);
      if (conTopGroup == null) {
        break missingId;
      }

      // Guideline lookups are required like any other child, so deleting an unused guideline from
      // the layout makes bind throw.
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

      id = R.id.imageBackConLeft;
      ImageView imageBackConLeft = rootView.findViewById(id);
      if (imageBackConLeft == null) {
        break missingId;
      }

      id = R.id.imageConBot;
      ImageView imageConBot = rootView.findViewById(id);
      if (imageConBot == null) {
        break missingId;
      }

      id = R.id.imageLeftTip;
      ImageView imageLeftTip = rootView.findViewById(id);
      if (imageLeftTip == null) {
        break missingId;
      }

      id = R.id.imageLineLeft;
      ImageView imageLineLeft = rootView.findViewById(id);
      if (imageLineLeft == null) {
        break missingId;
      }

      id = R.id.imageRightBotTip;
      ImageView imageRightBotTip = rootView.findViewById(id);
      if (imageRightBotTip == null) {
        break missingId;
      }

      id = R.id.imageRightTopTip;
      ImageView imageRightTopTip = rootView.findViewById(id);
      if (imageRightTopTip == null) {
        break missingId;
      }

      // The six text views are looked up in field order, bot-bot before bot-top, so when several
      // are missing the message names the earliest in this sequence.
      id = R.id.textConBotBot;
      TextView textConBotBot = rootView.findViewById(id);
      if (textConBotBot == null) {
        break missingId;
      }

      id = R.id.textConBotTop;
      TextView textConBotTop = rootView.findViewById(id);
      if (textConBotTop == null) {
        break missingId;
      }

      id = R.id.textConTopSub;
      TextView textConTopSub = rootView.findViewById(id);
      if (textConTopSub == null) {
        break missingId;
      }

      id = R.id.textConTopTop;
      TextView textConTopTop = rootView.findViewById(id);
      if (textConTopTop == null) {
        break missingId;
      }

      id = R.id.textLineLeftSub;
      TextView textLineLeftSub = rootView.findViewById(id);
      if (textLineLeftSub == null) {
        break missingId;
      }

      id = R.id.textLineLeftTop;
      TextView textLineLeftTop = rootView.findViewById(id);
      if (textLineLeftTop == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, all nineteen children are non-null and the constructor
      // call below is reached.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new OneTwoViewBinding((ConstraintLayout) rootView, imageConTop, conBotGroup,
          conLeftGroup, conTopGroup, guideline3, guideline4, imageBackConLeft, imageConBot,
          imageLeftTip, imageLineLeft, imageRightBotTip, imageRightTopTip, textConBotBot,
          textConBotTop, textConTopSub, textConTopTop, textLineLeftSub, textLineLeftTop, view);
    }
    // id still holds the id whose lookup returned null, e.g. guideline4 when every earlier child
    // was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
