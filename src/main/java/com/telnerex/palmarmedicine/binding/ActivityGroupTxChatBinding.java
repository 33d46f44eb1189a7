/*
 * Gives typed access to the views of the group chat activity layout: a frame, a bottom bar, a
 * toolbar, a tip text and a tip view. Both inflate methods end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up each required child and builds the
 * instance only when every one is found.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.widget.ChatTipView;
import com.telnerex.palmarmedicine.R;

public final class ActivityGroupTxChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar navigation;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final ChatTipView tipView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGroupTxChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull LinearLayout layoutBottom,
      @NonNull Toolbar navigation, @NonNull TextView textViewTips, @NonNull ChatTipView tipView) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutBottom = layoutBottom;
    this.navigation = navigation;
    this.textViewTips = textViewTips;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupTxChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTxChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for it, and attaching
    // happens separately below. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_tx_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTxChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found. For example, if fragment is found but layout_bottom is
    // not, id holds R.id.layout_bottom at the throw.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.navigation;
      Toolbar navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.text_view_tips;
      TextView textViewTips = rootView.findViewById(id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.tipView;
      ChatTipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityGroupTxChatBinding((ConstraintLayout) rootView, fragment, layoutBottom,
          navigation, textViewTips, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
