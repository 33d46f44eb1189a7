/*
 * Gives typed access to the views of the layout_ios_dialog layout: a title, a message, positive
 * and negative text views, their LinearLayout container and two divider views. The inflate
 * overloads inflate that resource and delegate to bind. bind resolves the seven children in
 * declaration order and throws a NullPointerException naming the first absent one. Otherwise it
 * passes them to the private constructor with the root cast to LinearLayout. None of the fields is
 * the root itself, so every child must exist below it.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutIosDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set by casting the view given to bind, which must therefore be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final View splitHorizontalView;

  @NonNull
  public final View splitVerticalView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewNegative;

  @NonNull
  public final TextView textViewPositive;

  @NonNull
  public final TextView textViewTitle;

  private LayoutIosDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAction, @NonNull View splitHorizontalView,
      @NonNull View splitVerticalView, @NonNull TextView textViewMessage,
      @NonNull TextView textViewNegative, @NonNull TextView textViewPositive,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.splitHorizontalView = splitHorizontalView;
    this.splitVerticalView = splitVerticalView;
    this.textViewMessage = textViewMessage;
    this.textViewNegative = textViewNegative;
    this.textViewPositive = textViewPositive;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout attributes on the layout's root element
    // get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root and not the parent. bind relies on that
    // to search the right tree.
    View root = inflater.inflate(R.layout.layout_ios_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIosDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout lacking both layoutAction and textViewTitle reports
      // layoutAction.
      id = R.id.layoutAction;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.splitHorizontalView;
      View splitHorizontalView = rootView.findViewById(id);
      if (splitHorizontalView == null) {
        break missingId;
      }

      id = R.id.splitVerticalView;
      View splitVerticalView = rootView.findViewById(id);
      if (splitVerticalView == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // For example, if the first four lookups succeed and this one fails, id equals
      // R.id.textViewNegative at the break, and the exception message ends in that name.
      id = R.id.textViewNegative;
      TextView textViewNegative = rootView.findViewById(id);
      if (textViewNegative == null) {
        break missingId;
      }

      id = R.id.textViewPositive;
      TextView textViewPositive = rootView.findViewById(id);
      if (textViewPositive == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every lookup. A root of the wrong type with
      // all children present fails with a ClassCastException, not the NullPointerException below.
      return new LayoutIosDialogBinding((LinearLayout) rootView, layoutAction, splitHorizontalView,
          splitVerticalView, textViewMessage, textViewNegative, textViewPositive, textViewTitle);
    }
    // Runs only after a break, with id left at the lookup that returned null. getResourceName
    // converts it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
