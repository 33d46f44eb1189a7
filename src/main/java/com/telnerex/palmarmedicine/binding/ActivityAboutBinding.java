/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by id, stops at the first one missing and throws
 * NullPointerException naming it. Otherwise it builds an immutable holder of those references. The
 * root must be a LinearLayout and each child must have its declared type, or bind fails with
 * ClassCastException.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAnnounce;

  /**
   * Declared as an ImageView, so the view with id text_app_name must be an image view in the
   * layout, even though the other text_ fields are TextViews.
   */
  @NonNull
  public final ImageView textAppName;

  @NonNull
  public final TextView textAppOrg;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textOfficialNetwork;

  @NonNull
  public final TextView textPrivate;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView7;

  /**
   * view1 to view3 are typed as plain View, so any widget with those ids satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only views it has
   * checked for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView textAnnounce,
      @NonNull ImageView textAppName, @NonNull TextView textAppOrg, @NonNull TextView textAppVersion,
      @NonNull TextView textOfficialNetwork, @NonNull TextView textPrivate,
      @NonNull TextView textProtocol, @NonNull TextView textVersion, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView7, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.textAnnounce = textAnnounce;
    this.textAppName = textAppName;
    this.textAppOrg = textAppOrg;
    this.textAppVersion = textAppVersion;
    this.textOfficialNetwork = textOfficialNetwork;
    this.textPrivate = textPrivate;
    this.textProtocol = textProtocol;
    this.textVersion = textVersion;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView7 = textView7;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root, and bind needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first view not found. If both text_version and view3 are missing, the error
    // names text_version because it is looked up earlier.
    missingId: {
      id = R.id.text_announce;
      TextView textAnnounce = rootView.findViewById(id);
      if (textAnnounce == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      ImageView textAppName = rootView.findViewById(id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_app_org;
      TextView textAppOrg = rootView.findViewById(id);
      if (textAppOrg == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = rootView.findViewById(id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_official_network;
      TextView textOfficialNetwork = rootView.findViewById(id);
      if (textOfficialNetwork == null) {
        break missingId;
      }

      id = R.id.text_private;
      TextView textPrivate = rootView.findViewById(id);
      if (textPrivate == null) {
        break missingId;
      }

      id = R.id.text_protocol;
      TextView textProtocol = rootView.findViewById(id);
      if (textProtocol == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, textAnnounce, textAppName,
          textAppOrg, textAppVersion, textOfficialNetwork, textPrivate, textProtocol, textVersion,
          textView15, textView18, textView20, textView21, textView22, textView7, view1, view2,
          view3);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.telnerex.palmarmedicine:id/text_announce, so the message shows which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
