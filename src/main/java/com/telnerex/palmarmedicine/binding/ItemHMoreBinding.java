/*
 * Binds the item_h_more layout: a FrameLayout root holding a LinearLayout and a RecyclerView.
 * inflate creates the tree and hands it to bind. bind returns the holder when both ids resolve and
 * otherwise throws, naming the missing one.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemHMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final RecyclerView recycleContent;

  private ItemHMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lineContent,
      @NonNull RecyclerView recycleContent) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.recycleContent = recycleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_h_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHMoreBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. A view with a matching id anywhere in
    // that tree satisfies the check, and the first match found is the one kept.
    missingId: {
      id = R.id.lineContent;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.recycle_content;
      RecyclerView recycleContent = rootView.findViewById(id);
      if (recycleContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout itself; any other type fails the cast with
      // ClassCastException.
      return new ItemHMoreBinding((FrameLayout) rootView, lineContent, recycleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
