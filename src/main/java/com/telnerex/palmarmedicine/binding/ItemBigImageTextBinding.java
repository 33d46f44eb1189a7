/*
 * Wraps the view tree of the item_big_image_text_h layout and exposes its image view and three
 * text views as typed fields. A caller either inflates the layout through an inflate overload or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * and fails fast if any is absent, so a returned instance always holds every view.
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

public final class ItemBigImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textLocale;

  private ItemBigImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView textContent, @NonNull TextView textGrade, @NonNull TextView textLocale) {
    this.root = rootView;
    this.imageIcon = imageIcon;
    this.textContent = textContent;
    this.textGrade = textGrade;
    this.textLocale = textLocale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBigImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_image_text_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // On the first null lookup, break jumps past the return to the throw with id still holding the
    // failed id; for example, if text_grade is absent, the message names text_grade and
    // text_locale is never looked up.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_grade;
      TextView textGrade = rootView.findViewById(id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.text_locale;
      TextView textLocale = rootView.findViewById(id);
      if (textLocale == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ItemBigImageTextBinding((ConstraintLayout) rootView, imageIcon, textContent,
          textGrade, textLocale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
