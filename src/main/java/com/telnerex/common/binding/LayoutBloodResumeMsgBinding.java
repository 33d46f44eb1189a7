/*
 * Binds the layout_blood_resume_msg layout, a RelativeLayout root containing a nested
 * RelativeLayout named rlTopRow and the text views textViewTitle and tvSeeMore. inflate builds the
 * tree and hands it to bind. bind looks up the three ids in order and either returns a binding
 * with all fields set or throws, naming the first id it could not find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class LayoutBloodResumeMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlTopRow is itself a layout inside the root, and it is held directly rather than through its
   * children.
   */
  @NonNull
  public final RelativeLayout rlTopRow;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvSeeMore;

  private LayoutBloodResumeMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTopRow, @NonNull TextView textViewTitle,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.rlTopRow = rlTopRow;
    this.textViewTitle = textViewTitle;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodResumeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodResumeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind casts. A parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_blood_resume_msg, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodResumeMsgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the message after the block names the view that failed.
    missingId: {
      id = R.id.rlTopRow;
      // findViewById also searches descendants, so textViewTitle and tvSeeMore may sit inside
      // rlTopRow or elsewhere under the root.
      RelativeLayout rlTopRow = rootView.findViewById(id);
      if (rlTopRow == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutBloodResumeMsgBinding((RelativeLayout) rootView, rlTopRow, textViewTitle,
          tvSeeMore);
    }
    // Reached only after a break. For example, if tvSeeMore alone is missing, the first two
    // lookups pass and the message names tvSeeMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
