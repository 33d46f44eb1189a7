/*
 * Gives typed access to the department information dialog layout: a close icon, the root content
 * layout, a height-limited scroll view, and title and content text. The inflate methods defer to
 * bind. bind checks the four child ids in order and throws, naming the first absent one.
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

import com.renvitec.ui.widget.MaxHeightScrollView;
import com.telnerex.palmarmedicine.R;

public final class DialogDepartmentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvContent;

  private DialogDepartmentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout contentLayout,
      @NonNull MaxHeightScrollView scrollView, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvCommonTitle = tvCommonTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepartmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepartmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches with parent.addView only after inflating, so attachToParent set to true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_department_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepartmentInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looks up iv_close, which is a different id resource from the ivClose id that
      // DialogDoctorInformationBinding looks up.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Needs no null check because the root itself is used, but the cast fails unless the
      // layout's top view is a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogDepartmentInformationBinding((ConstraintLayout) rootView, ivClose,
          contentLayout, scrollView, tvCommonTitle, tvContent);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
