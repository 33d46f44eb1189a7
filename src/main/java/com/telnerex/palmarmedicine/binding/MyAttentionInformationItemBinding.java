/*
 * Binds the item_my_attention_my_information card layout, a CardView root with a round picture
 * plus name, read-count and time texts, to final public fields. inflate builds the view tree and
 * hands it to bind. bind resolves iv_pic, tv_name, tv_read_count and tv_time in that order. The
 * first null lookup ends the search and becomes an exception naming that ID.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class MyAttentionInformationItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RoundImageView pic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only way to obtain an instance, and each field it receives has already
   * been checked for null.
   */
  private MyAttentionInformationItemBinding(@NonNull CardView rootView,
      @NonNull RoundImageView ivPic, @NonNull TextView tvName, @NonNull TextView tvReadCount,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.pic = ivPic;
    this.name = tvName;
    this.readCount = tvReadCount;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static MyAttentionInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAttentionInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it, when requested, happens on the next
    // lines, so bind receives the card root in both cases.
    View root = inflater.inflate(R.layout.item_my_attention_my_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAttentionInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. It runs only after all four child
      // lookups succeed, so a wrong root type surfaces as a ClassCastException rather than as a
      // missing ID.
      return new MyAttentionInformationItemBinding((CardView) rootView, ivPic, tvName, tvReadCount,
          tvTime);
    }
    // id still holds the failed lookup's ID. Example: if only tv_read_count is missing, the
    // message names that entry, and tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
