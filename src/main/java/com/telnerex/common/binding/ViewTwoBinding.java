/*
 * Binds the view_two layout, whose root is a ConstraintLayout, into final fields: inflate builds
 * the tree and passes it to bind, which fetches thirteen views in a fixed order. Besides
 * ImageViews and TextViews it binds two Barrier and two Group helpers from ConstraintLayout, which
 * constrain or set the visibility of other views rather than drawing content. bind either returns
 * a binding with all thirteen present or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class ViewTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier takes its position from the views it references, so it is bound for access even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView clImage;

  @NonNull
  public final ImageView clImageTip;

  @NonNull
  public final TextView clTextBot;

  @NonNull
  public final TextView clTextTop;

  @NonNull
  public final ImageView conImageTip;

  @NonNull
  public final ImageView conRightImage;

  @NonNull
  public final TextView conRightTextBot;

  @NonNull
  public final TextView conRightTextTop;

  /**
   * Changing visibility on a Group applies it to every view the Group references in the layout;
   * leftGroup and rightGroup are the handles for that.
   */
  @NonNull
  public final Group leftGroup;

  @NonNull
  public final Group rightGroup;

  /**
   * Bound as a plain View, so any view type under view1 is accepted.
   */
  @NonNull
  public final View view1;

  private ViewTwoBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull ImageView clImage, @NonNull ImageView clImageTip,
      @NonNull TextView clTextBot, @NonNull TextView clTextTop, @NonNull ImageView conImageTip,
      @NonNull ImageView conRightImage, @NonNull TextView conRightTextBot,
      @NonNull TextView conRightTextTop, @NonNull Group leftGroup, @NonNull Group rightGroup,
      @NonNull View view1) {
    this.root = root;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clImage = clImage;
    this.clImageTip = clImageTip;
    this.clTextBot = clTextBot;
    this.clTextTop = clTextTop;
    this.conImageTip = conImageTip;
    this.conRightImage = conRightImage;
    this.conRightTextBot = conRightTextBot;
    this.conRightTextTop = conRightTextTop;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens once, below, when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.view_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If several ids are missing the message names the earliest here; barriers come first, so a
      // layout with no barrier1 reports that before any image or text view.
      id = R.id.barrier1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.clImage;
      ImageView clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clImageTip;
      ImageView clImageTip = rootView.findViewById(id);
      if (clImageTip == null) {
        break missingId;
      }

      id = R.id.clTextBot;
      TextView clTextBot = rootView.findViewById(id);
      if (clTextBot == null) {
        break missingId;
      }

      id = R.id.clTextTop;
      TextView clTextTop = rootView.findViewById(id);
      if (clTextTop == null) {
        break missingId;
      }

      id = R.id.conImageTip;
      ImageView conImageTip = rootView.findViewById(id);
      if (conImageTip == null) {
        break missingId;
      }

      id = R.id.conRightImage;
      ImageView conRightImage = rootView.findViewById(id);
      if (conRightImage == null) {
        break missingId;
      }

      id = R.id.conRightTextBot;
      TextView conRightTextBot = rootView.findViewById(id);
      if (conRightTextBot == null) {
        break missingId;
      }

      id = R.id.conRightTextTop;
      TextView conRightTextTop = rootView.findViewById(id);
      if (conRightTextTop == null) {
        break missingId;
      }

      id = R.id.leftGroup;
      // Group is the ConstraintLayout class, so a different view class under leftGroup throws
      // ClassCastException during this assignment instead of reaching the null check.
      Group leftGroup = rootView.findViewById(id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.rightGroup;
      Group rightGroup = rootView.findViewById(id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments must keep the constructor's
      // order, since several share a type and a swap would still compile.
      return new ViewTwoBinding((ConstraintLayout) rootView, barrier1, barrier2, clImage,
          clImageTip, clTextBot, clTextTop, conImageTip, conRightImage, conRightTextBot,
          conRightTextTop, leftGroup, rightGroup, view1);
    }
    // Reached only by break; id holds the failed lookup, and getResourceName turns it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
