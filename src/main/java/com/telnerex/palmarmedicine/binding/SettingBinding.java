/*
 * Wraps the activity_setting screen layout, a LinearLayout root holding buttons, a switch, an edit
 * field, two spinners, a nested LinearLayout, many text views and several plain views. inflate
 * creates the tree and passes its root to bind. bind looks up 36 children by id in one fixed
 * sequence and constructs the binding only when every lookup succeeds. Any absent child aborts
 * binding with a NullPointerException naming that child's resource, so a caller never receives a
 * partly filled binding.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final Button buttonEnvironment;

  @NonNull
  public final Button buttonGroup;

  @NonNull
  public final SwitchCompat buttonSwitch;

  /**
   * Typed as EditText, so bind needs an editable text widget at edit_web.
   */
  @NonNull
  public final EditText editWeb;

  /**
   * linear_environ is found by searching under the root like every other child, so it is a
   * descendant, distinct from the root LinearLayout held in root.
   */
  @NonNull
  public final LinearLayout linearEnviron;

  @NonNull
  public final Spinner spinnerEnvironment;

  @NonNull
  public final Spinner spinnerId;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textBufferSize;

  @NonNull
  public final TextView textCancellation;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textDev;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textModify;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textOrg;

  @NonNull
  public final Button textOut;

  @NonNull
  public final TextView textPerson;

  @NonNull
  public final TextView textPush;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textVersion;

  /**
   * textView3 and textView6 use camel-case ids, unlike their snake_case neighbours, and are looked
   * up under exactly those names.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrivacySetting;

  /**
   * view0 through view13 are typed only as View, so any widget class satisfies their lookups; the
   * numbering skips 1, 4 and 12, and only the listed ids are required.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonChange,
      @NonNull Button buttonEnvironment, @NonNull Button buttonGroup,
      @NonNull SwitchCompat buttonSwitch, @NonNull EditText editWeb,
      @NonNull LinearLayout linearEnviron, @NonNull Spinner spinnerEnvironment,
      @NonNull Spinner spinnerId, @NonNull TextView textAbout, @NonNull TextView textBufferSize,
      @NonNull TextView textCancellation, @NonNull TextView textClear, @NonNull TextView textDev,
      @NonNull TextView textMessage, @NonNull TextView textModify, @NonNull TextView textNotice,
      @NonNull TextView textOrg, @NonNull Button textOut, @NonNull TextView textPerson,
      @NonNull TextView textPush, @NonNull TextView textShare, @NonNull TextView textVersion,
      @NonNull TextView textView3, @NonNull TextView textView6, @NonNull TextView tvPrivacySetting,
      @NonNull View view0, @NonNull View view10, @NonNull View view11, @NonNull View view13,
      @NonNull View view2, @NonNull View view3, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    // Each field takes the parameter of the same name; since many parameters share a type, the
    // argument order in bind must match this parameter order, or a swap would compile but bind the
    // wrong view.
    this.root = rootView;
    this.buttonChange = buttonChange;
    this.buttonEnvironment = buttonEnvironment;
    this.buttonGroup = buttonGroup;
    this.buttonSwitch = buttonSwitch;
    this.editWeb = editWeb;
    this.linearEnviron = linearEnviron;
    this.spinnerEnvironment = spinnerEnvironment;
    this.spinnerId = spinnerId;
    this.textAbout = textAbout;
    this.textBufferSize = textBufferSize;
    this.textCancellation = textCancellation;
    this.textClear = textClear;
    this.textDev = textDev;
    this.textMessage = textMessage;
    this.textModify = textModify;
    this.textNotice = textNotice;
    this.textOrg = textOrg;
    this.textOut = textOut;
    this.textPerson = textPerson;
    this.textPush = textPush;
    this.textShare = textShare;
    this.textVersion = textVersion;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvPrivacySetting = tvPrivacySetting;
    this.view0 = view0;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the same view that bind received and
    // cast.
    return root;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the activity_setting root rather
    // than the parent, which bind requires; attachment, if requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so when break fires id holds exactly the failing
    // resource; for example, if every view up to text_org exists and text_out is absent, the
    // message names text_out and the 18 later lookups are skipped.
    missingId: {
      id = R.id.button_change;
      Button buttonChange = rootView.findViewById(id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.button_environment;
      Button buttonEnvironment = rootView.findViewById(id);
      if (buttonEnvironment == null) {
        break missingId;
      }

      id = R.id.button_group;
      Button buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.button_switch;
      // The result is assigned to SwitchCompat; a different widget class at this id throws
      // ClassCastException here instead of reaching the named-id error, which covers only absence.
      SwitchCompat buttonSwitch = rootView.findViewById(id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.edit_web;
      EditText editWeb = rootView.findViewById(id);
      if (editWeb == null) {
        break missingId;
      }

      id = R.id.linear_environ;
      LinearLayout linearEnviron = rootView.findViewById(id);
      if (linearEnviron == null) {
        break missingId;
      }

      id = R.id.spinner_environment;
      Spinner spinnerEnvironment = rootView.findViewById(id);
      if (spinnerEnvironment == null) {
        break missingId;
      }

      id = R.id.spinner_id;
      Spinner spinnerId = rootView.findViewById(id);
      if (spinnerId == null) {
        break missingId;
      }

      id = R.id.text_about;
      TextView textAbout = rootView.findViewById(id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.text_buffer_size;
      TextView textBufferSize = rootView.findViewById(id);
      if (textBufferSize == null) {
        break missingId;
      }

      id = R.id.text_cancellation;
      TextView textCancellation = rootView.findViewById(id);
      if (textCancellation == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = rootView.findViewById(id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_dev;
      TextView textDev = rootView.findViewById(id);
      if (textDev == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_modify;
      TextView textModify = rootView.findViewById(id);
      if (textModify == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView textNotice = rootView.findViewById(id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.text_org;
      TextView textOrg = rootView.findViewById(id);
      if (textOrg == null) {
        break missingId;
      }

      id = R.id.text_out;
      // Although its name matches the text fields, this result is held as a Button, so the view at
      // text_out must be a Button or subclass or the assignment throws ClassCastException.
      Button textOut = rootView.findViewById(id);
      if (textOut == null) {
        break missingId;
      }

      id = R.id.text_person;
      TextView textPerson = rootView.findViewById(id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.text_push;
      TextView textPush = rootView.findViewById(id);
      if (textPush == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = rootView.findViewById(id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      // From here on each lookup is typed as plain View, so any widget at these ids passes and
      // only absence triggers the error.
      id = R.id.view_0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws; the argument list has to follow the
      // constructor's parameter order, because same-typed arguments in the wrong place would still
      // compile.
      return new SettingBinding((LinearLayout) rootView, buttonChange, buttonEnvironment, buttonGroup,
          buttonSwitch, editWeb, linearEnviron, spinnerEnvironment, spinnerId, textAbout,
          textBufferSize, textCancellation, textClear, textDev, textMessage, textModify, textNotice,
          textOrg, textOut, textPerson, textPush, textShare, textVersion, textView3, textView6,
          tvPrivacySetting, view0, view10, view11, view13, view2, view3, view5, view6, view7, view8,
          view9);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only after a failed lookup, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, so callers of bind and inflate need not
    // check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
