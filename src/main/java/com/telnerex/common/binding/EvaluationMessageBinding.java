/*
 * Binds the layout_evaluation_message layout to typed fields holding its five child views and its
 * RelativeLayout root. Either inflate overload builds the layout and passes the root to bind. bind
 * looks up each child by ID and hands them to the private constructor. Callers with an already
 * inflated root can call bind directly.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class EvaluationMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View view1;

  private EvaluationMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewButton, @NonNull TextView textViewDetail,
      @NonNull TextView textViewTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewButton = textViewButton;
    this.textViewDetail = textViewDetail;
    this.textViewTitle = textViewTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below only when asked, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_evaluation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in a fixed order, so the first absent view decides the message. If view_1 alone
    // is missing, the four earlier finds succeed and id ends as R.id.view_1.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_button;
      TextView textViewButton = (TextView) rootView.findViewById(id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.text_view_detail;
      TextView textViewDetail = (TextView) rootView.findViewById(id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new EvaluationMessageBinding((RelativeLayout) rootView, imageView, textViewButton,
          textViewDetail, textViewTitle, view1);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
