/*
 * Binds R.layout.layout_mix_content_message to typed fields for its nine required children: a
 * FlexboxLayout, two images, an inner ConstraintLayout, a RecyclerView, a separator view and three
 * text views. inflate creates the tree and calls bind, which looks each child up by a camelCase id
 * in field order. bind returns the filled instance, or, at the first null, throws a
 * NullPointerException naming that id's resource.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telnerex.common.R;

public final class MixContentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * FlexboxLayout comes from the flexbox library, so that dependency must be on the classpath for
   * this class and the layout to load.
   */
  @NonNull
  public final FlexboxLayout flexBoxLayoutTag;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewImage;

  /**
   * layoutContent is found by its own id rather than taken from the root, so it is whichever
   * ConstraintLayout in the tree carries R.id.layoutContent.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a plain View, so a view of any type with id splitView satisfies bind.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewTitle;

  private MixContentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBoxLayoutTag, @NonNull ImageView imageViewIcon,
      @NonNull ImageView imageViewImage, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull View splitView,
      @NonNull TextView textViewAction, @NonNull TextView textViewContent,
      @NonNull TextView textViewTitle) {
    this.root = rootView;
    this.flexBoxLayoutTag = flexBoxLayoutTag;
    this.imageViewIcon = imageViewIcon;
    this.imageViewImage = imageViewImage;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.splitView = splitView;
    this.textViewAction = textViewAction;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MixContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mix_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixContentMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here match the field names exactly, camelCase included, so renaming one in the layout
      // needs the same rename on the matching line below.
      id = R.id.flexBoxLayoutTag;
      FlexboxLayout flexBoxLayoutTag = rootView.findViewById(id);
      if (flexBoxLayoutTag == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      ImageView imageViewImage = rootView.findViewById(id);
      if (imageViewImage == null) {
        break missingId;
      }

      // The declared type fixes what the layout may hold under this id: a view that is not a
      // ConstraintLayout throws ClassCastException on assignment rather than reaching the
      // missing-view path.
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = rootView.findViewById(id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new MixContentMessageBinding((ConstraintLayout) rootView, flexBoxLayoutTag,
          imageViewIcon, imageViewImage, layoutContent, recyclerView, splitView, textViewAction,
          textViewContent, textViewTitle);
    }
    // id still holds the id whose lookup returned null, e.g. textViewTitle when every earlier
    // child was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
