/*
 * Wraps the item_specialist_service layout, whose root is a CardView containing a LinearLayout and
 * four text views. Both inflate overloads funnel into bind. bind resolves the five children by id
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * it could not find. The fields are final and set once, so a binding stays tied to the view tree
 * it was built from.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.palmarmedicine.R;

public final class ItemSpecialistServiceBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemSpecialistServiceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llProject, @NonNull TextView tvDollar,
      @NonNull TextView tvServiceCount, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.llProject = llProject;
    this.tvDollar = tvDollar;
    this.tvServiceCount = tvServiceCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialistServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own CardView root rather than
    // the parent, which is what bind needs; attaching happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_specialist_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // All five lookups share the single id variable; for instance, if ll_project and tv_dollar are
    // found but tv_service_count is not, the break leaves id at tv_service_count and the last two
    // lookups never run.
    missingId: {
      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.tv_dollar;
      TextView tvDollar = rootView.findViewById(id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.tv_service_count;
      TextView tvServiceCount = rootView.findViewById(id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind expects the CardView root itself; any other root fails the lookups or this cast.
      return new ItemSpecialistServiceBinding((CardView) rootView, llProject, tvDollar,
          tvServiceCount, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
