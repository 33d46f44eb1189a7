/*
 * Exposes the standard network-error layout as typed fields: a RelativeLayout root holding a
 * Button, an ImageView and a TextView. Callers either inflate the layout through one of the two
 * inflate methods or bind an existing view. Both paths end in bind, which resolves the three
 * children by id before the private constructor runs.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LayoutStandardNetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErr;

  @NonNull
  public final ImageView iconErr;

  @NonNull
  public final TextView textViewErr;

  private LayoutStandardNetErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErr,
      @NonNull ImageView iconErr, @NonNull TextView textViewErr) {
    this.rootView = rootView;
    this.btnErr = btnErr;
    this.iconErr = iconErr;
    this.textViewErr = textViewErr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandardNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so bind sees the layout root. A parent, if given, still
   * shapes the root's layout params, and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutStandardNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_standard_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandardNetErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // The order of lookups decides which id is reported: with btnErr found but iconErr absent, id
    // is R.id.iconErr when the block is left.
    missingId: {
      id = R.id.btnErr;
      Button btnErr = rootView.findViewById(id);
      if (btnErr == null) {
        break missingId;
      }

      id = R.id.iconErr;
      ImageView iconErr = rootView.findViewById(id);
      if (iconErr == null) {
        break missingId;
      }

      id = R.id.textViewErr;
      TextView textViewErr = rootView.findViewById(id);
      if (textViewErr == null) {
        break missingId;
      }

      return new LayoutStandardNetErrorBinding((RelativeLayout) rootView, btnErr, iconErr,
          textViewErr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
