/*
 * Binds the activity_team_chat layout, a ConstraintLayout holding a Toolbar and a tip TextView.
 * inflate creates the tree and hands its root to bind. bind looks up navigation and then
 * textViewTip, and throws NullPointerException naming the first id it cannot find.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ActivityTeamChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar navigation;

  @NonNull
  public final TextView textViewTip;

  private ActivityTeamChatBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar navigation,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_team_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamChatBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Because navigation is checked first, a layout lacking both views reports R.id.navigation in
    // the exception.
    missingId: {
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

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityTeamChatBinding((ConstraintLayout) rootView, navigation, textViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
