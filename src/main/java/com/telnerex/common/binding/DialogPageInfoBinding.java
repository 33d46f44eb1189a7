/*
 * Binds the dialog_page_info layout's children, a guideline and seven text views, to public final
 * fields under a ConstraintLayout root. Callers can inflate the layout here, optionally adding it
 * to a parent, or pass an existing root to bind, and both paths end in the same checked lookups.
 * bind searches for eight ids in a fixed order and throws on the first one it cannot find, so
 * every instance has all of its fields set.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class DialogPageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgLine;

  @NonNull
  public final TextView bgLineV;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSimpleName;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvYes;

  private DialogPageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgLine,
      @NonNull TextView bgLineV, @NonNull Guideline guideline, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvSimpleName, @NonNull TextView tvUrl,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.bgLineV = bgLineV;
    this.guideline = guideline;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvSimpleName = tvSimpleName;
    this.tvUrl = tvUrl;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. If a
    // parent is given, it only contributes layout params here.
    View root = inflater.inflate(R.layout.dialog_page_info, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the failing id in id for the
    // message built below the block.
    missingId: {
      id = R.id.bg_line;
      TextView bgLine = rootView.findViewById(id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.bg_line_v;
      TextView bgLineV = rootView.findViewById(id);
      if (bgLineV == null) {
        break missingId;
      }

      // The guideline is required like the rest. If it is absent, the two views already found are
      // discarded and no binding is built.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvSimpleName;
      TextView tvSimpleName = rootView.findViewById(id);
      if (tvSimpleName == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeed. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new DialogPageInfoBinding((ConstraintLayout) rootView, bgLine, bgLineV, guideline,
          tvName, tvNo, tvSimpleName, tvUrl, tvYes);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
