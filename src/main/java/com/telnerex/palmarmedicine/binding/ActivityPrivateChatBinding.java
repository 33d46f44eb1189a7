/*
 * Binds the private-chat layout to four typed child references. inflate builds the tree from
 * R.layout.activity_private_chat and passes it to bind. bind finds each required view by ID and
 * either returns the holder or throws, naming the first ID not found. bind can also be used on its
 * own for an existing tree whose root is a ConstraintLayout.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.widget.ChatTipView;
import com.telnerex.palmarmedicine.R;

public final class ActivityPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat finishLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar navigation;

  /**
   * Typed as ChatTipView, so the view with this ID must be that class or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChatTipView tipView;

  private ActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat finishLayout, @NonNull LinearLayout layoutBottom,
      @NonNull Toolbar navigation, @NonNull ChatTipView tipView) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.layoutBottom = layoutBottom;
    this.navigation = navigation;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached, if at all, by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before every lookup. When a lookup returns null, the break leaves id holding that
    // view's ID for the message below.
    missingId: {
      id = R.id.finish_layout;
      LinearLayoutCompat finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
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

      id = R.id.tipView;
      ChatTipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityPrivateChatBinding((ConstraintLayout) rootView, finishLayout, layoutBottom,
          navigation, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
