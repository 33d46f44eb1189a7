/*
 * Wraps the activity_notice_messages layout, a LinearLayout root holding a RelativeLayout, a
 * ProgressBar, a RecyclerView and a TextView, as four typed public fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand it to bind, which resolves each
 * child by id in a fixed order. Either all four views are found and a binding is returned, or the
 * first missing id is turned into its resource name and thrown as a NullPointerException.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ActivityNoticeMessagesBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout empty;

  @androidx.annotation.NonNull
  public final ProgressBar progressBarParent;

  @androidx.annotation.NonNull
  public final RecyclerView recycleContent;

  @androidx.annotation.NonNull
  public final TextView textEmpty;

  private ActivityNoticeMessagesBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RelativeLayout empty,
      @androidx.annotation.NonNull ProgressBar progressBarParent,
      @androidx.annotation.NonNull RecyclerView recycleContent, @androidx.annotation.NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.empty = empty;
    this.progressBarParent = progressBarParent;
    this.recycleContent = recycleContent;
    this.textEmpty = textEmpty;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityNoticeMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityNoticeMessagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notice_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityNoticeMessagesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both empty and text_empty are
      // missing, the exception names empty.
      id = R.id.empty;
      RelativeLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.progress_bar_parent;
      ProgressBar progressBarParent = rootView.findViewById(id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.recycle_content;
      RecyclerView recycleContent = rootView.findViewById(id);
      if (recycleContent == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      return new ActivityNoticeMessagesBinding((LinearLayout) rootView, empty, progressBarParent,
          recycleContent, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
