/*
 * Binds nine views of the layout_function_card_message layout to final fields under a
 * RelativeLayout root: an icon, a plain View divider, two nested RelativeLayouts and five text
 * views. inflate produces the tree, and bind looks the views up by id in a fixed order.
 * findViewById searches all descendants, so nested containers and their children are resolved from
 * the root alike. The binding is built only when all nine are found; otherwise a
 * NullPointerException names the first absent id.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

/**
 * A view binding class for the layout {@code R.layout.layout_function_card_message}.
 */
public final class LayoutFunctionCardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so any view class under lineTitleDivider matches.
   */
  @NonNull
  public final View titleDivider;

  /**
   * Holds the container with id rlNurseHomeInfo. topRow is the one with id rlTopRow.
   */
  @NonNull
  public final RelativeLayout nurseHomeInfo;

  @NonNull
  public final RelativeLayout topRow;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * name, price and seeMore come from the ids tvName, tvPrice and tvSeeMore.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView seeMore;

  private LayoutFunctionCardMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull View lineTitleDivider,
      @NonNull RelativeLayout rlNurseHomeInfo, @NonNull RelativeLayout rlTopRow,
      @NonNull TextView textViewContent, @NonNull TextView textViewTitle, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.icon = imageViewIcon;
    this.titleDivider = lineTitleDivider;
    this.nurseHomeInfo = rlNurseHomeInfo;
    this.topRow = rlTopRow;
    this.content = textViewContent;
    this.title = textViewTitle;
    this.name = tvName;
    this.price = tvPrice;
    this.seeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the layout root, which bind searches. A requested attach follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionCardMessageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can report its resource name.
    int id;
    // The nine lookups run in declaration order, and each null one leaves the block before the
    // constructor.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.lineTitleDivider;
      View lineTitleDivider = rootView.findViewById(id);
      if (lineTitleDivider == null) {
        break missingId;
      }

      id = R.id.rlNurseHomeInfo;
      RelativeLayout rlNurseHomeInfo = rootView.findViewById(id);
      if (rlNurseHomeInfo == null) {
        break missingId;
      }

      id = R.id.rlTopRow;
      RelativeLayout rlTopRow = rootView.findViewById(id);
      if (rlTopRow == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = rootView.findViewById(id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFunctionCardMessageBinding((RelativeLayout) rootView, imageViewIcon,
          lineTitleDivider, rlNurseHomeInfo, rlTopRow, textViewContent, textViewTitle, tvName,
          tvPrice, tvSeeMore);
    }
    // Example: if tvPrice and tvSeeMore are both absent, id holds R.id.tvPrice here, because the
    // search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
