/*
 * Gives typed access to a StandardNetErrorView and a TrafficLightView inside the
 * layout_muti_stateful layout, whose root is a FrameLayout. Both inflate overloads inflate that
 * resource and pass the root to bind. bind looks up the two views and either constructs the
 * binding or throws a NullPointerException naming the first one it could not find.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.view.StandardNetErrorView;
import com.renvitec.ui.loadingerror.view.TrafficLightView;

public final class LayoutMutiStatefulBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting, so it must be given a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StandardNetErrorView standardNetErrorView;

  @NonNull
  public final TrafficLightView trafficLightView;

  private LayoutMutiStatefulBinding(@NonNull FrameLayout rootView,
      @NonNull StandardNetErrorView standardNetErrorView,
      @NonNull TrafficLightView trafficLightView) {
    this.rootView = rootView;
    this.standardNetErrorView = standardNetErrorView;
    this.trafficLightView = trafficLightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMutiStatefulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMutiStatefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's FrameLayout root. Attaching
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.layout_muti_stateful, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMutiStatefulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.standardNetErrorView;
      StandardNetErrorView standardNetErrorView = rootView.findViewById(id);
      if (standardNetErrorView == null) {
        break missingId;
      }

      // Reached only if standardNetErrorView was found. If this lookup fails, id names
      // trafficLightView in the exception.
      id = R.id.trafficLightView;
      TrafficLightView trafficLightView = rootView.findViewById(id);
      if (trafficLightView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing view is reported before a
      // wrong root type is detected.
      return new LayoutMutiStatefulBinding((FrameLayout) rootView, standardNetErrorView,
          trafficLightView);
    }
    // Only a break leads here. getResourceName expands the recorded id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
