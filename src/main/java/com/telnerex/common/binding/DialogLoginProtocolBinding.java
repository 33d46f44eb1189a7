/*
 * Binds the views of the dialog_login_protocol layout to typed fields, so callers reach the agree
 * button, four text views and the web view without doing their own lookups. Both inflate overloads
 * end in bind, and bind builds an instance only once all six required children are found. The
 * ConstraintLayout root is held privately and returned by getRoot.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;
import com.telnerex.common.widget.LollipopFixedWebView;

public final class DialogLoginProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final TextView textNot;

  @NonNull
  public final TextView textPrivateProtocol;

  @NonNull
  public final TextView textUserProtocol;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LollipopFixedWebView webContent;

  private DialogLoginProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAgree, @NonNull TextView textNot,
      @NonNull TextView textPrivateProtocol, @NonNull TextView textUserProtocol,
      @NonNull TextView textView, @NonNull LollipopFixedWebView webContent) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.textNot = textNot;
    this.textPrivateProtocol = textPrivateProtocol;
    this.textUserProtocol = textUserProtocol;
    this.textView = textView;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout's own root, which is the view
    // bind expects. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_login_protocol, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The single-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break out of this block it still holds the
    // id of the first missing view.
    missingId: {
      id = R.id.buttonAgree;
      // findViewById searches the root and all its descendants, so each required view may sit at
      // any depth under the root.
      Button buttonAgree = rootView.findViewById(id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.textNot;
      TextView textNot = rootView.findViewById(id);
      if (textNot == null) {
        break missingId;
      }

      id = R.id.textPrivateProtocol;
      TextView textPrivateProtocol = rootView.findViewById(id);
      if (textPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.textUserProtocol;
      TextView textUserProtocol = rootView.findViewById(id);
      if (textUserProtocol == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.webContent;
      LollipopFixedWebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogLoginProtocolBinding((ConstraintLayout) rootView, buttonAgree, textNot,
          textPrivateProtocol, textUserProtocol, textView, webContent);
    }
    // Reached only through a break. Because the lookups stop at the first null, only one missing
    // id is reported even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
