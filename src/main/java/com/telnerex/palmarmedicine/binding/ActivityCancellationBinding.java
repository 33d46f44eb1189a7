/*
 * Wraps the activity_cancellation layout so callers get its root LinearLayout and nine child views
 * as typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves every child by ID once, then either returns a fully populated binding or throws.
 * Callers then read the fields and getRoot for as long as that view tree lives.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.widget.SafetyEditText;
import com.telnerex.palmarmedicine.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonCode;

  @NonNull
  public final SafetyEditText editCode;

  @NonNull
  public final SafetyEditText editReason;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null by the
   * time one exists.
   */
  private ActivityCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonCode, @NonNull SafetyEditText editCode,
      @NonNull SafetyEditText editReason, @NonNull TextView textNotice,
      @NonNull TextView textPhone, @NonNull TextView textView17, @NonNull TextView textView8,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCode = buttonCode;
    this.editCode = editCode;
    this.editReason = editReason;
    this.textNotice = textNotice;
    this.textPhone = textPhone;
    this.textView17 = textView17;
    this.textView8 = textView8;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from any container, and the caller must
    // place it in a hierarchy itself, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams while the binding still
    // receives the layout's own root rather than parent. Attaching is then done explicitly. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, if button_apply and button_code are found but edit_code is not, the error names
    // edit_code and the later views are never searched.
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_code;
      Button buttonCode = rootView.findViewById(id);
      if (buttonCode == null) {
        break missingId;
      }

      id = R.id.edit_code;
      SafetyEditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      SafetyEditText editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView textNotice = rootView.findViewById(id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all nine lookups have succeeded.
      return new ActivityCancellationBinding((LinearLayout) rootView, buttonApply, buttonCode,
          editCode, editReason, textNotice, textPhone, textView17, textView8, viewBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
