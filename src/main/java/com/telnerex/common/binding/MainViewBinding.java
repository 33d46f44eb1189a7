/*
 * Binds R.layout.view_main, a layout with a list, two swipe-refresh containers and an empty-state
 * area, to typed fields. inflate creates the tree and passes it to bind, which checks the five
 * required children in field order. bind returns a complete instance or throws a
 * NullPointerException carrying the resource name of the first child it did not find.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class MainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up by R.id.empty and typed RelativeLayout; any other view type under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RecyclerView recycleContent;

  /**
   * swipeLayout and webSwipe share the same type but come from different ids, so code must choose
   * the right field; both must exist for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final SwipeRefreshLayout webSwipe;

  private MainViewBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout empty,
      @NonNull RecyclerView recycleContent, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textEmpty, @NonNull SwipeRefreshLayout webSwipe) {
    this.root = rootView;
    this.empty = empty;
    this.recycleContent = recycleContent;
    this.swipeLayout = swipeLayout;
    this.textEmpty = textEmpty;
    this.webSwipe = webSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent when returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first null, so a layout missing both empty and web_swipe reports only
      // empty.
      id = R.id.empty;
      RelativeLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycle_content;
      RecyclerView recycleContent = rootView.findViewById(id);
      if (recycleContent == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.web_swipe;
      SwipeRefreshLayout webSwipe = rootView.findViewById(id);
      if (webSwipe == null) {
        break missingId;
      }

      // All five children were found before the root is cast; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MainViewBinding((ConstraintLayout) rootView, empty, recycleContent, swipeLayout,
          textEmpty, webSwipe);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
