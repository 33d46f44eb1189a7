/*
 * Binds the item_my_attention_recyclerview layout, a FrameLayout root holding a RecyclerView and a
 * TextView named tvEmpty. Inflating creates the tree and bind looks up recycler_view and then
 * tv_empty, returning a binding that holds both only when both are found. A missing view produces
 * a NullPointerException naming the first id not found.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.palmarmedicine.R;

public final class ItemMyAttentionRecyclerviewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tvEmpty;

  /**
   * Private; reached only from bind once both children have been found.
   */
  private ItemMyAttentionRecyclerviewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the root as FrameLayout rather than View so callers can use it without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMyAttentionRecyclerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMyAttentionRecyclerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false; the view is added only when
    // attachToParent is true, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.item_my_attention_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMyAttentionRecyclerviewBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findViewById covers the root and its descendants; a null result breaks out with id on that
    // lookup, so a missing recycler_view is reported before tv_empty is checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemMyAttentionRecyclerviewBinding((FrameLayout) rootView, recyclerView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
