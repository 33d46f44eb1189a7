/*
 * Binds the notice-setting layout to typed view references. inflate builds the tree from
 * R.layout.activity_notice_setting and hands it to bind. bind looks up every required child by ID
 * and builds the holder, or throws if one is absent. bind can also be called on its own for a tree
 * the caller already has. All fields are set once in the private constructor.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadBinding head;

  @NonNull
  public final Switch switchAd;

  @NonNull
  public final Switch switchBusiness;

  @NonNull
  public final TextView textNoticeStatus;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters arrive in the order bind looks them up. The layout IDs textView23, textView25,
   * textView26, view and view9 are stored as textHint, textValue, textNote, dividerTop and
   * dividerBottom.
   */
  private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView, @NonNull HeadBinding head,
      @NonNull Switch switchAd, @NonNull Switch switchBusiness,
      @NonNull TextView textNoticeStatus, @NonNull TextView textView23, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull View view, @NonNull View view9) {
    this.rootView = rootView;
    this.head = head;
    this.switchAd = switchAd;
    this.switchBusiness = switchBusiness;
    this.textNoticeStatus = textNoticeStatus;
    this.textHint = textView23;
    this.textValue = textView25;
    this.textNote = textView26;
    this.dividerTop = view;
    this.dividerBottom = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root without
    // attaching it here.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before its lookup, so a break reports the first missing view
    // in this order. If switchAd and textView25 were both absent, only switchAd would be named.
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The nested header binding is built before the remaining lookups run.
      HeadBinding binding_head = HeadBinding.bind(head);

      id = R.id.switchAd;
      Switch switchAd = rootView.findViewById(id);
      if (switchAd == null) {
        break missingId;
      }

      id = R.id.switchBusiness;
      Switch switchBusiness = rootView.findViewById(id);
      if (switchBusiness == null) {
        break missingId;
      }

      id = R.id.textNoticeStatus;
      TextView textNoticeStatus = rootView.findViewById(id);
      if (textNoticeStatus == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textNote = rootView.findViewById(id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view9;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException even when every child is found.
      return new ActivityNoticeSettingBinding((LinearLayout) rootView, binding_head, switchAd,
          switchBusiness, textNoticeStatus, textHint, textValue, textNote, dividerTop,
          dividerBottom);
    }
    // getResourceName gives the full name, such as package:id/switchAd, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
