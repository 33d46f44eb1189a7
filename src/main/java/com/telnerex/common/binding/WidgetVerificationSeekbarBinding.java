/*
 * Binds the widget_verification_seekbar layout, whose FrameLayout root holds a SeekBar and a
 * TextView. inflate creates the tree and calls bind, which treats the root itself as layoutHead
 * and looks up only the seek bar and the text view by id.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class WidgetVerificationSeekbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  private WidgetVerificationSeekbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutHead, @NonNull SeekBar seekBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.seekBar = seekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerificationSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVerificationSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_verification_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVerificationSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // Taken from the root rather than by id, so it can never be the missing view. A root that is
      // not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout layoutHead = (FrameLayout) rootView;
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // If both seek_bar and text_view are absent, the break on seek_bar fires first and the
      // message names seek_bar.
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetVerificationSeekbarBinding((FrameLayout) rootView, layoutHead, seekBar,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
