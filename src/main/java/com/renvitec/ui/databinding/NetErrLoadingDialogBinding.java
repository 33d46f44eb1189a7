/*
 * Wraps the network-error loading dialog layout, a RelativeLayout root containing one
 * TrafficLightView. The inflate methods create that tree and pass it to bind. bind builds the
 * binding only if the TrafficLightView is present and the root is a RelativeLayout.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;
import com.renvitec.ui.loadingerror.view.TrafficLightView;

public final class NetErrLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrafficLightView trafficLightView;

  private NetErrLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TrafficLightView trafficLightView) {
    this.rootView = rootView;
    this.trafficLightView = trafficLightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so that bind works on the layout root; attachToParent
   * true then adds it to parent, which must be non-null.
   */
  @NonNull
  public static NetErrLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.net_err_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrLoadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // With only one lookup, a failure always reports R.id.trafficLightView; a wrong root type
    // instead fails the cast at construction.
    missingId: {
      id = R.id.trafficLightView;
      TrafficLightView trafficLightView = rootView.findViewById(id);
      if (trafficLightView == null) {
        break missingId;
      }

      return new NetErrLoadingDialogBinding((RelativeLayout) rootView, trafficLightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
