/*
 * Binds the item_my_attention_my_hospital card layout: a CardView root with a round picture and
 * name, type and address texts. Both inflate overloads funnel into bind, which checks iv_pic,
 * tv_address, tv_hospital_type and tv_name in that order and throws with the first absent ID's
 * name. Otherwise all four views and the root are stored in final fields.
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

public final class MyAttentionHospitalItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final RoundImageView pic;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView hospitalType;

  @NonNull
  public final TextView name;

  private MyAttentionHospitalItemBinding(@NonNull CardView rootView, @NonNull RoundImageView pic,
      @NonNull TextView address, @NonNull TextView hospitalType, @NonNull TextView name) {
    this.root = rootView;
    this.pic = pic;
    this.address = address;
    this.hospitalType = hospitalType;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static MyAttentionHospitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAttentionHospitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params on the view. When the
    // caller asks for attachment, the view is added afterwards, so bind always gets the card
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_my_attention_my_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAttentionHospitalItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // iv_pic and tv_name are IDs shared with MyAttentionInformationItemBinding's layout. Each
      // binding searches only within its own rootView, so identical IDs in other list items do not
      // collide.
      RoundImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_hospital_type;
      TextView hospitalType = rootView.findViewById(id);
      if (hospitalType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. It runs only after all four lookups
      // succeed.
      return new MyAttentionHospitalItemBinding((CardView) rootView, pic, address, hospitalType,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
