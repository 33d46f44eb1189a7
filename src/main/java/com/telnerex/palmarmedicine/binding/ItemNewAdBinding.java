/*
 * Binds the item_new_ad layout, whose FrameLayout root holds a single ViewSwitcher. inflate
 * creates the tree, and bind returns the holder when the switcher is found, otherwise throwing
 * with its resource name.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemNewAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewSwitcher switchAd;

  private ItemNewAdBinding(@NonNull FrameLayout rootView, @NonNull ViewSwitcher switchAd) {
    this.rootView = rootView;
    this.switchAd = switchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined to the tree solely through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_ad;
      // findViewById infers its return type from the assignment. A view with this id that is not a
      // ViewSwitcher throws ClassCastException rather than yielding null.
      ViewSwitcher switchAd = rootView.findViewById(id);
      if (switchAd == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout.
      return new ItemNewAdBinding((FrameLayout) rootView, switchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
