/*
 * Binds the item_transaction layout: three text views for date, hospital and price inside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind either returns the
 * holder with all three views or throws with the name of the first id not found.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textPrice;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textHospital, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textHospital = textHospital;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned unattached; addView below attaches it only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is text_date, text_hospital, text_price. If only text_price is missing, the
    // first two lookups succeed, and id holds the text_price id when the block exits.
    missingId: {
      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_hospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new ItemTransactionBinding((ConstraintLayout) rootView, textDate, textHospital,
          textPrice);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
