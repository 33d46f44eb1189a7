/*
 * Binds the seven child views of the activity_capture layout to typed final fields. Either inflate
 * overload inflates the layout, attaches it only when asked, and passes the root to bind. bind
 * looks the views up by id in a fixed order and builds the object only when every lookup succeeds.
 * The first missing id ends the search and is reported by resource name in a NullPointerException,
 * so an instance never holds a null view.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;
import com.telnerex.common.third.qrcode.ViewfinderView;

/**
 * A view binding class for the layout {@code R.layout.activity_capture}.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under the id capture_imageview_back, so the field name and the id differ.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout cardAction;

  @NonNull
  public final LinearLayout linearIdCard;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureImageviewBack, @NonNull LinearLayout cardAction,
      @NonNull LinearLayout linearIdCard, @NonNull SurfaceView previewView,
      @NonNull TextView textDes, @NonNull TextView textInput,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backButton = captureImageviewBack;
    this.cardAction = cardAction;
    this.linearIdCard = linearIdCard;
    this.previewView = previewView;
    this.textDes = textDes;
    this.textInput = textInput;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of the parent, which bind needs.
    // The optional attach is done separately below.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // Each null lookup breaks out of this block to the error path, so the return inside it is
    // reached only when all seven views were found.
    missingId: {
      id = R.id.capture_imageview_back;
      ImageButton captureImageviewBack = rootView.findViewById(id);
      if (captureImageviewBack == null) {
        break missingId;
      }

      id = R.id.card_action;
      LinearLayout cardAction = rootView.findViewById(id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.linear_id_card;
      LinearLayout linearIdCard = rootView.findViewById(id);
      if (linearIdCard == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextView textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all children were
      // found.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureImageviewBack,
          cardAction, linearIdCard, previewView, textDes, textInput, viewfinderView);
    }
    // Example: if card_action is absent, id still holds R.id.card_action here and the message ends
    // with its full resource name. Lookups after the missing one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
