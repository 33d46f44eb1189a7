/*
 * Binds the load-more footer layout, a FrameLayout root containing a LinearLayout content area, a
 * ProgressBar and a TextView, exposed as typed fields. The inflate overloads create the views and
 * call bind. bind finds each child by id in declaration order, throws on the first absent one, and
 * otherwise wraps all three in an immutable binding.
 */
package com.renvitec.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.R;

public final class LoadmoreDefaultFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar loadmoreDefaultFooterProgressbar;

  @NonNull
  public final TextView loadmoreDefaultFooterTv;

  /**
   * Private so that instances exist only after bind has confirmed that all three views are
   * present.
   */
  private LoadmoreDefaultFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ProgressBar loadmoreDefaultFooterProgressbar,
      @NonNull TextView loadmoreDefaultFooterTv) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.loadmoreDefaultFooterProgressbar = loadmoreDefaultFooterProgressbar;
    this.loadmoreDefaultFooterTv = loadmoreDefaultFooterTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the layout root as the view handed to bind.
   * Attaching happens afterwards, so a true flag with a null parent throws.
   */
  @NonNull
  public static LoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loadmore_default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadmoreDefaultFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id" to report it.
    int id;
    // These ids use snake_case resource names while the fields are camelCase. The error message
    // shows the package-qualified resource name, for example the one for
    // loadmore_default_footer_tv if that TextView is missing.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loadmore_default_footer_progressbar;
      ProgressBar loadmoreDefaultFooterProgressbar = rootView.findViewById(id);
      if (loadmoreDefaultFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.loadmore_default_footer_tv;
      TextView loadmoreDefaultFooterTv = rootView.findViewById(id);
      if (loadmoreDefaultFooterTv == null) {
        break missingId;
      }

      return new LoadmoreDefaultFooterBinding((FrameLayout) rootView, layoutContent,
          loadmoreDefaultFooterProgressbar, loadmoreDefaultFooterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
