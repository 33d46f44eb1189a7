/*
 * Binds the item_doctor_component layout, a RelativeLayout holding doctor images, texts, follow,
 * reception and profile views, to typed public fields. inflate creates the view tree and passes it
 * to bind. bind looks up twenty of the views by ID in a fixed order, stops at the first one absent
 * and throws with that ID's resource name. The root view fills both getRoot and
 * doctorComponentLayout, so the two refer to the same object. All fields are final, so an instance
 * never changes which views it holds.
 */
package com.telnerex.palmarmedicine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

public final class DoctorComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView doctorFollowImage;

  @NonNull
  public final RoundImageView doctorIcon;

  @NonNull
  public final RoundImageView qrCode;

  @NonNull
  public final ImageView star;

  @NonNull
  public final LinearLayout followButtonLayout;

  @NonNull
  public final LinearLayoutCompat scanAllLayout;

  @NonNull
  public final RelativeLayout docProfileLayout;

  /**
   * Same object as root. bind fills it by casting the root view, not by an ID lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout doctorComponentLayout;

  @NonNull
  public final RelativeLayout receptionLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentScores;

  /**
   * Held as a plain View even though its ID carries a txt prefix. bind assigns it without a
   * TextView cast, so the layout may use any view class for it.
   */
  @NonNull
  public final View docLine;

  @NonNull
  public final TextView doctorFollow;

  @NonNull
  public final TextView doctorInstitution;

  /**
   * Filled from the txtDoctorLeve ID.
   */
  @NonNull
  public final TextView doctorLevel;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorProfileContent;

  @NonNull
  public final TextView profileDoctorTitle;

  @NonNull
  public final TextView reception;

  @NonNull
  public final TextView receptionNum;

  /**
   * Stores the views in the order bind found them. The constructor is private, so instances come
   * only from bind, which guarantees every field is non-null.
   */
  private DoctorComponentBinding(@NonNull RelativeLayout rootView, @NonNull View gradientView,
      @NonNull ImageView imgDoctorFollow, @NonNull RoundImageView imgDoctorIcon,
      @NonNull RoundImageView imgQRCode, @NonNull ImageView imgStar,
      @NonNull LinearLayout layoutBtnDoctorFollow, @NonNull LinearLayoutCompat llScanDoctorAll,
      @NonNull RelativeLayout rLayDocProfile, @NonNull RelativeLayout reLayDoctorComponent,
      @NonNull RelativeLayout reLayReception, @NonNull TextView txtComment,
      @NonNull TextView txtCommentScores, @NonNull View txtDocLine, @NonNull TextView txtDoctorFollow,
      @NonNull TextView txtDoctorInstitution, @NonNull TextView txtDoctorLeve,
      @NonNull TextView txtDoctorName, @NonNull TextView txtDoctorProfileContent,
      @NonNull TextView txtProfileDoctorTitle, @NonNull TextView txtReception,
      @NonNull TextView txtReceptionNum) {
    this.root = rootView;
    this.gradientView = gradientView;
    this.doctorFollowImage = imgDoctorFollow;
    this.doctorIcon = imgDoctorIcon;
    this.qrCode = imgQRCode;
    this.star = imgStar;
    this.followButtonLayout = layoutBtnDoctorFollow;
    this.scanAllLayout = llScanDoctorAll;
    this.docProfileLayout = rLayDocProfile;
    this.doctorComponentLayout = reLayDoctorComponent;
    this.receptionLayout = reLayReception;
    this.comment = txtComment;
    this.commentScores = txtCommentScores;
    this.docLine = txtDocLine;
    this.doctorFollow = txtDoctorFollow;
    this.doctorInstitution = txtDoctorInstitution;
    this.doctorLevel = txtDoctorLeve;
    this.doctorName = txtDoctorName;
    this.doctorProfileContent = txtDoctorProfileContent;
    this.profileDoctorTitle = txtProfileDoctorTitle;
    this.reception = txtReception;
    this.receptionNum = txtReceptionNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoctorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, when requested, happens separately,
    // and bind always works on the inflated root.
    View root = inflater.inflate(R.layout.item_doctor_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. IDs are checked in field order, except that
   * the root is assigned between rLayDocProfile and reLayReception without a check. Example: if
   * txtComment is absent, the first nine lookups succeed, id is left as R.id.txtComment, and the
   * exception message names that entry.
   */
  @NonNull
  public static DoctorComponentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.imgDoctorFollow;
      ImageView imgDoctorFollow = rootView.findViewById(id);
      if (imgDoctorFollow == null) {
        break missingId;
      }

      id = R.id.imgDoctorIcon;
      // The variable's declared type fixes the cast applied to findViewById's result. A view with
      // this ID but of another class fails with a ClassCastException, not with the missing-ID
      // exception.
      RoundImageView imgDoctorIcon = rootView.findViewById(id);
      if (imgDoctorIcon == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      RoundImageView imgQRCode = rootView.findViewById(id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layoutBtnDoctorFollow;
      LinearLayout layoutBtnDoctorFollow = rootView.findViewById(id);
      if (layoutBtnDoctorFollow == null) {
        break missingId;
      }

      id = R.id.llScanDoctorAll;
      LinearLayoutCompat llScanDoctorAll = rootView.findViewById(id);
      if (llScanDoctorAll == null) {
        break missingId;
      }

      id = R.id.rLayDocProfile;
      RelativeLayout rLayDocProfile = rootView.findViewById(id);
      if (rLayDocProfile == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it is taken by cast and id is not
      // changed for it. A root that is not a RelativeLayout fails here with a ClassCastException
      // before the remaining lookups run.
      RelativeLayout reLayDoctorComponent = (RelativeLayout) rootView;

      id = R.id.reLayReception;
      RelativeLayout reLayReception = rootView.findViewById(id);
      if (reLayReception == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtCommentScores;
      TextView txtCommentScores = rootView.findViewById(id);
      if (txtCommentScores == null) {
        break missingId;
      }

      id = R.id.txtDocLine;
      // Looked up as a plain View to match the docLine field type.
      View txtDocLine = rootView.findViewById(id);
      if (txtDocLine == null) {
        break missingId;
      }

      id = R.id.txtDoctorFollow;
      TextView txtDoctorFollow = rootView.findViewById(id);
      if (txtDoctorFollow == null) {
        break missingId;
      }

      id = R.id.txtDoctorInstitution;
      TextView txtDoctorInstitution = rootView.findViewById(id);
      if (txtDoctorInstitution == null) {
        break missingId;
      }

      id = R.id.txtDoctorLeve;
      TextView txtDoctorLeve = rootView.findViewById(id);
      if (txtDoctorLeve == null) {
        break missingId;
      }

      id = R.id.txtDoctorName;
      TextView txtDoctorName = rootView.findViewById(id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txtDoctorProfileContent;
      TextView txtDoctorProfileContent = rootView.findViewById(id);
      if (txtDoctorProfileContent == null) {
        break missingId;
      }

      id = R.id.txtProfileDoctorTitle;
      TextView txtProfileDoctorTitle = rootView.findViewById(id);
      if (txtProfileDoctorTitle == null) {
        break missingId;
      }

      id = R.id.txtReception;
      TextView txtReception = rootView.findViewById(id);
      if (txtReception == null) {
        break missingId;
      }

      id = R.id.txtReceptionNum;
      TextView txtReceptionNum = rootView.findViewById(id);
      if (txtReceptionNum == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as reLayDoctorComponent, matching the cast
      // made earlier for the component layout.
      return new DoctorComponentBinding((RelativeLayout) rootView, gradientView, imgDoctorFollow,
          imgDoctorIcon, imgQRCode, imgStar, layoutBtnDoctorFollow, llScanDoctorAll, rLayDocProfile,
          reLayDoctorComponent, reLayReception, txtComment, txtCommentScores, txtDocLine,
          txtDoctorFollow, txtDoctorInstitution, txtDoctorLeve, txtDoctorName,
          txtDoctorProfileContent, txtProfileDoctorTitle, txtReception, txtReceptionNum);
    }
    // Reached only through a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
