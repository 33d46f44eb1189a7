/*
 * Binds the notice item layout: a LinearLayout root holding one ImageView and one ViewSwitcher.
 * inflate passes the inflated root to bind(), which looks up the icon and then the switcher and
 * throws on the first that is absent. Otherwise it builds the object through the private
 * constructor.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class NoticesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ViewSwitcher switchAnnounce;

  /**
   * Private; bind() calls it only after both lookups returned non-null.
   */
  private NoticesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ViewSwitcher switchAnnounce) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.switchAnnounce = switchAnnounce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards so the returned view
    // stays the item root.
    View root = inflater.inflate(R.layout.item_notices, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.switch_announce;
      ViewSwitcher switchAnnounce = rootView.findViewById(id);
      if (switchAnnounce == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind() was handed a root of another
      // type.
      return new NoticesItemBinding((LinearLayout) rootView, imageIcon, switchAnnounce);
    }
    // If the icon is missing, the switcher is never searched and the message names the icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
