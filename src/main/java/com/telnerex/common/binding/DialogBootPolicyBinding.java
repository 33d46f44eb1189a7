/*
 * Binds the dialog_boot_policy layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind, which looks up seven child views by id and stores them with the root
 * in a new instance. Callers reach the children through the public final fields and the root
 * through getRoot. If a view is missing, bind throws instead of returning a partial binding.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;
import com.telnerex.common.widget.LollipopFixedWebView;

public final class DialogBootPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final LollipopFixedWebView lollipopWebView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textNot;

  @NonNull
  public final TextView textPrivateProtocol;

  @NonNull
  public final TextView textUserProtocol;

  @NonNull
  public final TextView textView;

  private DialogBootPolicyBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAgree,
      @NonNull LollipopFixedWebView lollipopWebView, @NonNull ScrollView scrollContainer,
      @NonNull TextView textNot, @NonNull TextView textPrivateProtocol,
      @NonNull TextView textUserProtocol, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.lollipopWebView = lollipopWebView;
    this.scrollContainer = scrollContainer;
    this.textNot = textNot;
    this.textPrivateProtocol = textPrivateProtocol;
    this.textUserProtocol = textUserProtocol;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBootPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller adds getRoot to
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBootPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_boot_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBootPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the error names the first absent view. For
      // example, if only textNot is absent, the first three lookups succeed and the message names
      // textNot.
      id = R.id.buttonAgree;
      Button buttonAgree = rootView.findViewById(id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.lollipopWebView;
      LollipopFixedWebView lollipopWebView = rootView.findViewById(id);
      if (lollipopWebView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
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

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here
      // even when all seven children were found.
      return new DialogBootPolicyBinding((FrameLayout) rootView, buttonAgree, lollipopWebView,
          scrollContainer, textNot, textPrivateProtocol, textUserProtocol, textView);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
