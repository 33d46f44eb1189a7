/*
 * Binds a SwipeRefreshLayout and a BridgeWebView from the fragment_refresh_web layout to final
 * fields under a FrameLayout root. inflate produces the tree, and bind finds both children by id.
 * A missing child causes a NullPointerException that names the first absent id.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;
import com.telnerex.common.web.jsbridge.BridgeWebView;

/**
 * A view binding class for the layout {@code R.layout.fragment_refresh_web}.
 */
public final class FragmentRefreshWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under swipe_layout anywhere below the root, since findViewById searches all descendants.
   * It need not be a direct child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final BridgeWebView webContent;

  private FragmentRefreshWebBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull BridgeWebView webContent) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false, and bind relies
    // on that.
    View root = inflater.inflate(R.layout.fragment_refresh_web, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshWebBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // swipe_layout is checked before web_content, so when both are absent the error names
    // swipe_layout.
    missingId: {
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.web_content;
      BridgeWebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentRefreshWebBinding((FrameLayout) rootView, swipeLayout, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
