/*
 * Binds the layout_evaluation_summary_message layout to typed fields: a FlexboxLayout named
 * layoutLabels, two TextViews and the LinearLayout root. Either inflate overload builds the layout
 * and passes its root to bind, which finds the three children by ID and hands them to the private
 * constructor.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telnerex.common.R;

public final class EvaluationSummaryMessageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout layoutLabels;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  private EvaluationSummaryMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutLabels, @NonNull TextView textViewContent,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.layoutLabels = layoutLabels;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationSummaryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationSummaryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, is the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_evaluation_summary_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationSummaryMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutLabels;
      // The cast requires this view to be a FlexboxLayout; any other type throws
      // ClassCastException rather than being reported as a missing view.
      FlexboxLayout layoutLabels = (FlexboxLayout) rootView.findViewById(id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = (TextView) rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast still fails if the
      // root is not a LinearLayout.
      return new EvaluationSummaryMessageBinding((LinearLayout) rootView, layoutLabels,
          textViewContent, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
