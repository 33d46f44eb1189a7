/*
 * Gives typed access to the views of the item_hospital_info layout, rooted at a FrameLayout.
 * inflate creates the layout and hands it to bind. bind finds twenty-two views in a fixed order
 * and passes them to the private constructor, or throws with a resource name. The constructor
 * stores those views and then fills twenty-one more fields with its own lookups, which bind never
 * checks.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class HospitalInfoItemBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to FrameLayout after every lookup has passed, so
   * binding a view of another class ends in a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout lineHospitalName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView textBot6;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textHospitalName;

  @NonNull
  public final TextView textTop6;

  @NonNull
  public final TextView textType;

  /**
   * Fields from here on are found by a plain findViewById in the constructor, with no check. A
   * layout without one of these IDs still binds without error, and that field then holds null, so
   * a caller cannot rely on these being present.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView btnSelectHospital;

  @NonNull
  public final TextView textTipsFirst;

  @NonNull
  public final TextView textTipsSecond;

  @NonNull
  public final LinearLayout layoutChildren;

  @NonNull
  public final LinearLayout layoutSingle;

  @NonNull
  public final ImageView imageSingleIcon;

  @NonNull
  public final TextView textSingleTitle;

  @NonNull
  public final TextView textSingleSubTitle;

  @NonNull
  public final ImageView imageChild1;

  @NonNull
  public final TextView textChild1;

  @NonNull
  public final ImageView imageChild2;

  @NonNull
  public final TextView textChild2;

  @NonNull
  public final ImageView imageChild3;

  @NonNull
  public final TextView textChild3;

  @NonNull
  public final ImageView imageChild4;

  @NonNull
  public final TextView textChild4;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textMore;

  /**
   * Takes the twenty-two views bind has already checked, in the order bind finds them. The fields
   * from layoutBackground onward are not parameters and come from the lookups at the end of the
   * body.
   */
  private HospitalInfoItemBinding(@NonNull FrameLayout rootView, @NonNull Group group6,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ConstraintLayout itemContent, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout lineHospitalName, @NonNull LinearLayout linearLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView textBot6,
      @NonNull TextView textChange, @NonNull TextView textGrade, @NonNull TextView textHospitalName,
      @NonNull TextView textTop6, @NonNull TextView textType) {
    this.rootView = rootView;
    this.group6 = group6;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.itemContent = itemContent;
    this.layoutContent = layoutContent;
    this.lineHospitalName = lineHospitalName;
    this.linearLayout = linearLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.textBot6 = textBot6;
    this.textChange = textChange;
    this.textGrade = textGrade;
    this.textHospitalName = textHospitalName;
    this.textTop6 = textTop6;
    this.textType = textType;
    this.layoutBackground = rootView.findViewById(R.id.layoutBackground);
    this.layoutTitle = rootView.findViewById(R.id.layoutTitle);
    this.textTitle = rootView.findViewById(R.id.textTitle);
    this.btnSelectHospital = rootView.findViewById(R.id.btnSelectHospital);
    this.textTipsFirst = rootView.findViewById(R.id.textTipsFirst);
    this.textTipsSecond = rootView.findViewById(R.id.textTipsSecond);
    this.layoutChildren = rootView.findViewById(R.id.layoutChildren);
    this.layoutSingle = rootView.findViewById(R.id.layoutSingle);
    this.imageSingleIcon = rootView.findViewById(R.id.imageSingleIcon);
    this.textSingleTitle = rootView.findViewById(R.id.textSingleTitle);
    this.textSingleSubTitle = rootView.findViewById(R.id.textSingleSubTitle);
    this.imageChild1 = rootView.findViewById(R.id.imageChild1);
    this.textChild1 = rootView.findViewById(R.id.textChild1);
    this.imageChild2 = rootView.findViewById(R.id.imageChild2);
    this.textChild2 = rootView.findViewById(R.id.textChild2);
    this.imageChild3 = rootView.findViewById(R.id.imageChild3);
    this.textChild3 = rootView.findViewById(R.id.textChild3);
    this.imageChild4 = rootView.findViewById(R.id.imageChild4);
    this.textChild4 = rootView.findViewById(R.id.textChild4);
    this.imageMore = rootView.findViewById(R.id.imageMore);
    this.textMore = rootView.findViewById(R.id.textMore);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always gets the inflated root. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalInfoItemBinding bind(@NonNull View rootView) {
    // Resolve each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it was looking for.
    // The block itself can only end in the return, so the lines after it run only on a break.
    missingId: {
      // Because lookups stop at the first null, only one absent view is reported per failure. If
      // image2 and text4 were both missing, the message would name image2, and text4 would be
      // reported only once image2 exists.
      id = R.id.group6;
      Group group6 = rootView.findViewById(id);
      if (group6 == null) {
        break missingId;
      }

      // The six images are checked one by one, each by its own ID. Adding a seventh needs a new
      // field, constructor parameter, lookup block and return argument.
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      // findViewById is generic, so if the layout declares this ID with a class other than
      // ConstraintLayout, this assignment throws a ClassCastException instead of reaching the
      // missing-view message.
      id = R.id.itemContent;
      ConstraintLayout itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lineHospitalName;
      LinearLayout lineHospitalName = rootView.findViewById(id);
      if (lineHospitalName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textBot6;
      TextView textBot6 = rootView.findViewById(id);
      if (textBot6 == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = rootView.findViewById(id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.textGrade;
      TextView textGrade = rootView.findViewById(id);
      if (textGrade == null) {
        break missingId;
      }

      id = R.id.textHospitalName;
      TextView textHospitalName = rootView.findViewById(id);
      if (textHospitalName == null) {
        break missingId;
      }

      id = R.id.textTop6;
      TextView textTop6 = rootView.findViewById(id);
      if (textTop6 == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping two TextViews would still compile but bind the wrong views.
      return new HospitalInfoItemBinding((FrameLayout) rootView, group6, image1, image2, image3,
          image4, image5, image6, itemContent, layoutContent, lineHospitalName, linearLayout,
          text1, text2, text3, text4, text5, textBot6, textChange, textGrade, textHospitalName,
          textTop6, textType);
    }
    // getResourceName turns the integer ID into a package-qualified name of the form
    // package:id/textGrade, so the message names the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
