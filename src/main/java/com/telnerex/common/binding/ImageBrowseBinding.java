/*
 * Binds R.layout.activity_image_browse to typed fields: inflate builds the view tree and passes it
 * to bind. bind finds the TopNavigation and the ViewPager by id and returns an instance holding
 * both, or throws naming the first missing id.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telnerex.common.R;
import com.telnerex.common.widget.TopNavigation;

public final class ImageBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TopNavigation topNavigation;

  @NonNull
  public final ViewPager viewPager;

  private ImageBrowseBinding(@NonNull RelativeLayout rootView,
      @NonNull TopNavigation topNavigation, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.topNavigation = topNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBrowseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The topNavigation field is found under R.id.navigation, not an id matching the field name,
      // so a renamed id in the layout must be renamed here too.
      id = R.id.navigation;
      TopNavigation topNavigation = rootView.findViewById(id);
      if (topNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children are found before this cast, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ImageBrowseBinding((RelativeLayout) rootView, topNavigation, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
