/*
 * Holds typed references to the keyboard container layout: a LinearLayout root with a
 * RelativeLayout header, a TextView tip, two FrameLayouts (done and layer) and a
 * SmartKeyboardView. The inflate overloads create the view tree and pass it to bind, which
 * resolves the five children by id and builds the binding only once all are found. The binding
 * keeps no state beyond these final references, fixed at construction.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.keyboard.SmartKeyboardView;

public final class LayoutSmartKeyboardBaseContainorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout keyboardDone;

  @NonNull
  public final RelativeLayout keyboardHeader;

  @NonNull
  public final FrameLayout keyboardLayer;

  @NonNull
  public final TextView keyboardTip;

  @NonNull
  public final SmartKeyboardView safeKeyboardLetter;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private LayoutSmartKeyboardBaseContainorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout keyboardDone, @NonNull RelativeLayout keyboardHeader,
      @NonNull FrameLayout keyboardLayer, @NonNull TextView keyboardTip,
      @NonNull SmartKeyboardView safeKeyboardLetter) {
    this.rootView = rootView;
    this.keyboardDone = keyboardDone;
    this.keyboardHeader = keyboardHeader;
    this.keyboardLayer = keyboardLayer;
    this.keyboardTip = keyboardTip;
    this.safeKeyboardLetter = safeKeyboardLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartKeyboardBaseContainorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards, so bind always receives the layout's own
   * root rather than the parent. Passing parent anyway lets the inflater build layout params
   * suited to it. A null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static LayoutSmartKeyboardBaseContainorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_keyboard_base_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartKeyboardBaseContainorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first is
    // reported. For example, with keyboardDone present but keyboardHeader missing, id holds
    // R.id.keyboardHeader and its resource name goes into the message.
    missingId: {
      id = R.id.keyboardDone;
      FrameLayout keyboardDone = rootView.findViewById(id);
      if (keyboardDone == null) {
        break missingId;
      }

      id = R.id.keyboardHeader;
      RelativeLayout keyboardHeader = rootView.findViewById(id);
      if (keyboardHeader == null) {
        break missingId;
      }

      id = R.id.keyboardLayer;
      FrameLayout keyboardLayer = rootView.findViewById(id);
      if (keyboardLayer == null) {
        break missingId;
      }

      id = R.id.keyboardTip;
      TextView keyboardTip = rootView.findViewById(id);
      if (keyboardTip == null) {
        break missingId;
      }

      id = R.id.safeKeyboardLetter;
      SmartKeyboardView safeKeyboardLetter = rootView.findViewById(id);
      if (safeKeyboardLetter == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type raises
      // ClassCastException here, after the lookups have succeeded.
      return new LayoutSmartKeyboardBaseContainorBinding((LinearLayout) rootView, keyboardDone,
          keyboardHeader, keyboardLayer, keyboardTip, safeKeyboardLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
