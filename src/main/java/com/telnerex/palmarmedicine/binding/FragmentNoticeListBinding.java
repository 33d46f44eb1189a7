/*
 * Binds the notice-list fragment layout: a ConversationLayout, a WMExceptionView, an ImageView, a
 * RelativeLayout and two text views. inflate builds the tree from R.layout.fragment_notice_list
 * and hands it to bind. bind looks up the six required children in a fixed order and returns the
 * holder, or throws naming the first absent one. The fields are final and set once, so a holder
 * always refers to the tree it was bound from.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationLayout;
import com.renvitec.ui.widget.WMExceptionView;
import com.telnerex.palmarmedicine.R;

public final class FragmentNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final WMExceptionView errorView;

  @NonNull
  public final ImageView imStatusIcon;

  @NonNull
  public final RelativeLayout imStatusNotice;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView imNoticeText;

  /**
   * The parameter names follow the layout IDs iv_im_status, rl_im_status_notice, tv_connect and
   * tv_im_notice. The public fields are imStatusIcon, imStatusNotice, connectText and
   * imNoticeText.
   */
  private FragmentNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull WMExceptionView errorView,
      @NonNull ImageView ivImStatus, @NonNull RelativeLayout rlImStatusNotice,
      @NonNull TextView tvConnect, @NonNull TextView tvImNotice) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.errorView = errorView;
    this.imStatusIcon = ivImStatus;
    this.imStatusNotice = rlImStatusNotice;
    this.connectText = tvConnect;
    this.imNoticeText = tvImNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order. If conversationLayout is present but error_view is absent, id
    // still holds R.id.error_view when the break runs, so that ID is reported.
    missingId: {
      id = R.id.conversationLayout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The found view is assigned straight to the library type. A layout element of another class
      // therefore fails here with ClassCastException rather than yielding null.
      WMExceptionView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_im_status;
      ImageView imStatusIcon = rootView.findViewById(id);
      if (imStatusIcon == null) {
        break missingId;
      }

      id = R.id.rl_im_status_notice;
      RelativeLayout imStatusNotice = rootView.findViewById(id);
      if (imStatusNotice == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView connectText = rootView.findViewById(id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.tv_im_notice;
      TextView imNoticeText = rootView.findViewById(id);
      if (imNoticeText == null) {
        break missingId;
      }

      return new FragmentNoticeListBinding((ConstraintLayout) rootView, conversationLayout,
          errorView, imStatusIcon, imStatusNotice, connectText, imNoticeText);
    }
    // An absent required view raises NullPointerException instead of producing a partial binding,
    // so callers never see a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
