/*
 * Gives typed access to the six views of the layout_no_net_dialog layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the resource and hand the root to bind. bind
 * finds an error text view, two text views, their LinearLayout container and two line views by id.
 * It throws a NullPointerException naming the first one missing, or builds the binding through the
 * private constructor.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutNoNetDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. bind casts its argument, so the bound view must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView textViewErr;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private LayoutNoNetDialogBinding(@NonNull RelativeLayout rootView, @NonNull View lineCenter,
      @NonNull View lineHorizontal, @NonNull LinearLayout llBtns, @NonNull TextView textViewErr,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.lineHorizontal = lineHorizontal;
    this.llBtns = llBtns;
    this.textViewErr = textViewErr;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the inflated root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. Attaching below would
    // otherwise make inflate return the parent, which bind would then search.
    View root = inflater.inflate(R.layout.layout_no_net_dialog, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in field order and stop at the first miss. If lineCenter and tvYes are
      // both absent, only lineCenter is named.
      id = R.id.lineCenter;
      View lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.textViewErr;
      TextView textViewErr = rootView.findViewById(id);
      if (textViewErr == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // If the first five views exist and this one does not, id holds R.id.tvYes at the break, and
      // the message ends with that resource name.
      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all six lookups succeed, so a wrong root type
      // surfaces as a ClassCastException only when no view is missing.
      return new LayoutNoNetDialogBinding((RelativeLayout) rootView, lineCenter, lineHorizontal,
          llBtns, textViewErr, tvNo, tvYes);
    }
    // Only reachable through a break. getResourceName converts the last assigned id to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
