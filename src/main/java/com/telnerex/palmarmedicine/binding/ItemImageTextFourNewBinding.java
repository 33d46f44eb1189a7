/*
 * Binds the item_image_text_four_new layout: a ConstraintLayout root holding views numbered one to
 * four, plus three Guidelines numbered one to three. The numbered views are four Groups, four icon
 * ImageViews, four tip ImageViews and four content TextViews. Callers reach each view through its
 * public field, for instance imageIcon3 or textContent3. inflate produces the root and passes it
 * to bind. bind resolves all nineteen children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * view tree it was built from; a new tree needs a new bind call.
 */
public final class ItemImageTextFourNewBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * Changing group1's visibility therefore affects every view the layout lists for it, not just
   * one.
   */
  @androidx.annotation.NonNull
  public final Group group1;

  @androidx.annotation.NonNull
  public final Group group2;

  @androidx.annotation.NonNull
  public final Group group3;

  @androidx.annotation.NonNull
  public final Group group4;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views are constrained to. Moving
   * it, for example with setGuidelinePercent, shifts the views constrained to it.
   */
  @androidx.annotation.NonNull
  public final Guideline guide1;

  @androidx.annotation.NonNull
  public final Guideline guide2;

  @androidx.annotation.NonNull
  public final Guideline guide3;

  @androidx.annotation.NonNull
  public final ImageView imageIcon1;

  @androidx.annotation.NonNull
  public final ImageView imageIcon2;

  @androidx.annotation.NonNull
  public final ImageView imageIcon3;

  @androidx.annotation.NonNull
  public final ImageView imageIcon4;

  @androidx.annotation.NonNull
  public final ImageView imageTip1;

  @androidx.annotation.NonNull
  public final ImageView imageTip2;

  @androidx.annotation.NonNull
  public final ImageView imageTip3;

  @androidx.annotation.NonNull
  public final ImageView imageTip4;

  @androidx.annotation.NonNull
  public final TextView textContent1;

  @androidx.annotation.NonNull
  public final TextView textContent2;

  @androidx.annotation.NonNull
  public final TextView textContent3;

  @androidx.annotation.NonNull
  public final TextView textContent4;

  /**
   * Takes the views in the same order bind looks them up. All arguments are positional and many
   * share a type, so swapping two ImageView arguments would still compile but bind the wrong
   * views.
   */
  private ItemImageTextFourNewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Group group1, @androidx.annotation.NonNull Group group2,
      @androidx.annotation.NonNull Group group3, @androidx.annotation.NonNull Group group4,
      @androidx.annotation.NonNull Guideline guide1, @androidx.annotation.NonNull Guideline guide2,
      @androidx.annotation.NonNull Guideline guide3, @androidx.annotation.NonNull ImageView imageIcon1,
      @androidx.annotation.NonNull ImageView imageIcon2, @androidx.annotation.NonNull ImageView imageIcon3,
      @androidx.annotation.NonNull ImageView imageIcon4, @androidx.annotation.NonNull ImageView imageTip1,
      @androidx.annotation.NonNull ImageView imageTip2, @androidx.annotation.NonNull ImageView imageTip3,
      @androidx.annotation.NonNull ImageView imageTip4, @androidx.annotation.NonNull TextView textContent1,
      @androidx.annotation.NonNull TextView textContent2, @androidx.annotation.NonNull TextView textContent3,
      @androidx.annotation.NonNull TextView textContent4) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageTip1 = imageTip1;
    this.imageTip2 = imageTip2;
    this.imageTip3 = imageTip3;
    this.imageTip4 = imageTip4;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.textContent4 = textContent4;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemImageTextFourNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemImageTextFourNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the root to it. Adding is left to the branch below.
    View root = inflater.inflate(R.layout.item_image_text_four_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemImageTextFourNewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run groups, then guidelines, then icons, tips and content texts. When several
      // views are missing, the first one in this order is the one reported.
      id = R.id.group1;
      Group group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      Group group4 = rootView.findViewById(id);
      if (group4 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, not only direct children, so these
      // views may sit at any depth in the layout.
      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = rootView.findViewById(id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.image_icon1;
      ImageView imageIcon1 = rootView.findViewById(id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.image_icon2;
      ImageView imageIcon2 = rootView.findViewById(id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.image_icon3;
      ImageView imageIcon3 = rootView.findViewById(id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.image_icon4;
      ImageView imageIcon4 = rootView.findViewById(id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.image_tip1;
      ImageView imageTip1 = rootView.findViewById(id);
      if (imageTip1 == null) {
        break missingId;
      }

      id = R.id.image_tip2;
      ImageView imageTip2 = rootView.findViewById(id);
      if (imageTip2 == null) {
        break missingId;
      }

      id = R.id.image_tip3;
      ImageView imageTip3 = rootView.findViewById(id);
      if (imageTip3 == null) {
        break missingId;
      }

      id = R.id.image_tip4;
      ImageView imageTip4 = rootView.findViewById(id);
      if (imageTip4 == null) {
        break missingId;
      }

      id = R.id.text_content1;
      TextView textContent1 = rootView.findViewById(id);
      if (textContent1 == null) {
        break missingId;
      }

      id = R.id.text_content2;
      TextView textContent2 = rootView.findViewById(id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.text_content3;
      TextView textContent3 = rootView.findViewById(id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.text_content4;
      TextView textContent4 = rootView.findViewById(id);
      if (textContent4 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemImageTextFourNewBinding((ConstraintLayout) rootView, group1, group2, group3,
          group4, guide1, guide2, guide3, imageIcon1, imageIcon2, imageIcon3, imageIcon4,
          imageTip1, imageTip2, imageTip3, imageTip4, textContent1, textContent2, textContent3,
          textContent4);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/image_tip2 when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
