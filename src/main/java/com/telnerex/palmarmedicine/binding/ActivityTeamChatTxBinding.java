/*
 * Binds the activity_team_chat_tx layout: a ConstraintLayout root with a FrameLayout, a Toolbar
 * and a tip TextView. inflate produces the tree and calls bind. bind resolves the three children
 * in the order fragment, navigation, textViewTip, and throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ActivityTeamChatTxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id fragment must be a FrameLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Toolbar navigation;

  @NonNull
  public final TextView textViewTip;

  private ActivityTeamChatTxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull Toolbar navigation, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.navigation = navigation;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamChatTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamChatTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the layout root, not parent, is returned;
    // when requested, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_team_chat_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamChatTxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The lookup order decides which id is reported: a layout missing both navigation and
    // textViewTip fails naming navigation.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.navigation;
      Toolbar navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = rootView.findViewById(id);
      if (textViewTip == null) {
        break missingId;
      }

      return new ActivityTeamChatTxBinding((ConstraintLayout) rootView, fragment, navigation,
          textViewTip);
    }
    // Builds the message from the id left by the last lookup attempted, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
