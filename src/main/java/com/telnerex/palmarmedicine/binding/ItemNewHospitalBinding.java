/*
 * Gives typed access to the new hospital item layout. Views are found in two ways. bind looks up
 * and null-checks the icon, label, grade, name and type views, and aliases the root as
 * hospitalContent. The constructor looks up five more views without checking them. So a layout
 * containing only the first group binds without error, while those five fields stay null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemNewHospitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hospitalContent;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLabel;

  @NonNull
  public final TextView textGrade;

  @NonNull
  public final TextView textHospitalName;

  @NonNull
  public final TextView textType;

  /**
   * This field and the four after it are filled in the constructor, not in bind. findViewById
   * returns null when the layout lacks the id, so they can hold null with no exception raised.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final ImageView imageCheck;

  /**
   * Takes only the views bind checked; the remaining five are found here from rootView.
   */
  private ItemNewHospitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hospitalContent, @NonNull ImageView imageIcon,
      @NonNull ImageView imageLabel, @NonNull TextView textGrade,
      @NonNull TextView textHospitalName, @NonNull TextView textType) {
    this.rootView = rootView;
    this.hospitalContent = hospitalContent;
    this.imageIcon = imageIcon;
    this.imageLabel = imageLabel;
    this.textGrade = textGrade;
    this.textHospitalName = textHospitalName;
    this.textType = textType;
    // Runs after the checked fields are set and searches the same root, so all fields come from
    // one view tree.
    this.layoutContent = rootView.findViewById(R.id.layoutContent);
    this.textTitle = rootView.findViewById(R.id.textTitle);
    this.textSubTitle = rootView.findViewById(R.id.textSubTitle);
    this.textAddress = rootView.findViewById(R.id.textAddress);
    this.imageCheck = rootView.findViewById(R.id.imageCheck);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.item_new_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHospitalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. This compiles because no break can happen until
      // the first lookup has set id.
      ConstraintLayout hospitalContent = (ConstraintLayout) rootView;

      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageLabel;
      ImageView imageLabel = rootView.findViewById(id);
      if (imageLabel == null) {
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

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // hospitalContent and rootView are the same object, so getRoot and hospitalContent return
      // one view.
      return new ItemNewHospitalBinding((ConstraintLayout) rootView, hospitalContent, imageIcon,
          imageLabel, textGrade, textHospitalName, textType);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
