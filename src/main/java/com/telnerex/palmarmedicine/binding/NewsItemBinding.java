/*
 * Binds the item_news layout, rooted at a ConstraintLayout, to two image views and three text
 * views. inflate builds the layout and passes it to bind. bind finds each view in order and either
 * returns a binding whose fields are all non-null or throws with the absent view's resource name.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imagePerson;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRead;

  private NewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imagePerson, @NonNull TextView textContent, @NonNull TextView textName,
      @NonNull TextView textRead) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imagePerson = imagePerson;
    this.textContent = textContent;
    this.textName = textName;
    this.textRead = textRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-specific layout params
    // while leaving the add to the flag. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // Resolve each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      // The field name and the resource ID are spelled differently, so renaming the ID in the
      // layout means changing this constant, not the field.
      id = R.id.image_person;
      ImageView imagePerson = rootView.findViewById(id);
      if (imagePerson == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = rootView.findViewById(id);
      if (textRead == null) {
        break missingId;
      }

      // The cast is done only after all five lookups succeed, so a root of another class fails
      // with a ClassCastException instead of the missing-view message.
      return new NewsItemBinding((ConstraintLayout) rootView, imageIcon, imagePerson, textContent,
          textName, textRead);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null. Its
    // package-qualified name, of the form package:id/text_read, ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
