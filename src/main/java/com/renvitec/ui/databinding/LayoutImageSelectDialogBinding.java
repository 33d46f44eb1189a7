/*
 * Gives typed access to the three text views of the layout_image_select_dialog layout. Both
 * inflate overloads end in bind. bind finds each view by id and builds the binding with the root
 * cast to LinearLayout. If any view is absent, it throws a NullPointerException whose message
 * carries that view's resource name.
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

public final class LayoutImageSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCamera;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewGallery;

  private LayoutImageSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCamera, @NonNull TextView textViewCancel,
      @NonNull TextView textViewGallery) {
    this.rootView = rootView;
    this.textViewCamera = textViewCamera;
    this.textViewCancel = textViewCancel;
    this.textViewGallery = textViewGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order camera, cancel, gallery. If both textViewCancel and textViewGallery
    // are missing, only textViewCancel is reported.
    missingId: {
      id = R.id.textViewCamera;
      TextView textViewCamera = rootView.findViewById(id);
      if (textViewCamera == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewGallery;
      TextView textViewGallery = rootView.findViewById(id);
      if (textViewGallery == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type could raise a ClassCastException.
      return new LayoutImageSelectDialogBinding((LinearLayout) rootView, textViewCamera,
          textViewCancel, textViewGallery);
    }
    // Only a break reaches this line. id then identifies the failed lookup, and getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
