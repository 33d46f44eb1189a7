/*
 * Holds typed references to the views of the layout_quik_card_message layout. inflate turns the
 * layout into a view tree with a RelativeLayout root and hands it to bind, which looks up 30 views
 * one after another, stopping at the first that is absent. On success bind passes them, with the
 * root, to the private constructor, which copies each into a final public field; on failure it
 * throws a NullPointerException naming the id it was on. An instance therefore never holds a null
 * view, and it does no further lookups after construction.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class LayoutQuikCardMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final LinearLayout layoutDynamic;

  /**
   * Bound as a TextView, so the layout entry with id layoutImages must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView layoutImages;

  /**
   * The four layoutQuikCard fields come from snake_case ids such as
   * layout_quik_card_condition_data_title, so search the layout by the id, not by the field name.
   */
  @NonNull
  public final TextView layoutQuikCardConditionDataTitle;

  @NonNull
  public final TextView layoutQuikCardConsultingIntentionTitle;

  @NonNull
  public final TextView layoutQuikCardIllnessDescription;

  @NonNull
  public final TextView layoutQuikCardIllnessDescriptionTitle;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView layoutQuikCardRecyclerImage;

  @NonNull
  public final LinearLayout layoutRecords;

  @NonNull
  public final LinearLayout llHealthInfo;

  /**
   * Typed LinearLayout, so the rlDisease entry must be a LinearLayout, while rlIllHistory,
   * rlPregnancy and rlUser must be RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlDisease;

  @NonNull
  public final RelativeLayout rlIllHistory;

  @NonNull
  public final RelativeLayout rlPregnancy;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView textViewDiseaseTime;

  @NonNull
  public final TextView textViewDiseaseTimeLabel;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseLabel;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvHealthInfoLabel;

  @NonNull
  public final TextView tvIllHistory;

  @NonNull
  public final TextView tvIllHistoryLabel;

  @NonNull
  public final TextView tvIntents;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPregnancy;

  @NonNull
  public final TextView tvPregnancyLabel;

  @NonNull
  public final TextView tvSexAge;

  /**
   * Declared as a plain View, so any view type under userContentLine binds without a cast failure.
   */
  @NonNull
  public final View userContentLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutQuikCardMessageBinding(@NonNull RelativeLayout root, @NonNull ImageView ivUserLogo,
      @NonNull LinearLayout layoutDynamic, @NonNull TextView layoutImages,
      @NonNull TextView layoutQuikCardConditionDataTitle,
      @NonNull TextView layoutQuikCardConsultingIntentionTitle,
      @NonNull TextView layoutQuikCardIllnessDescription,
      @NonNull TextView layoutQuikCardIllnessDescriptionTitle,
      @NonNull RecyclerView layoutQuikCardRecyclerImage, @NonNull LinearLayout layoutRecords,
      @NonNull LinearLayout llHealthInfo, @NonNull LinearLayout rlDisease,
      @NonNull RelativeLayout rlIllHistory, @NonNull RelativeLayout rlPregnancy,
      @NonNull RelativeLayout rlUser, @NonNull TextView textViewDiseaseTime,
      @NonNull TextView textViewDiseaseTimeLabel, @NonNull TextView textViewLabel,
      @NonNull TextView textViewTip, @NonNull TextView tvDisease,
      @NonNull TextView tvDiseaseLabel, @NonNull TextView tvHealth,
      @NonNull TextView tvHealthInfoLabel, @NonNull TextView tvIllHistory,
      @NonNull TextView tvIllHistoryLabel, @NonNull TextView tvIntents,
      @NonNull TextView tvPatientName, @NonNull TextView tvPregnancy,
      @NonNull TextView tvPregnancyLabel, @NonNull TextView tvSexAge,
      @NonNull View userContentLine) {
    // Each field is assigned once from the parameter of the same name; the fields are final, so a
    // binding always points at the views found when it was built.
    this.root = root;
    this.ivUserLogo = ivUserLogo;
    this.layoutDynamic = layoutDynamic;
    this.layoutImages = layoutImages;
    this.layoutQuikCardConditionDataTitle = layoutQuikCardConditionDataTitle;
    this.layoutQuikCardConsultingIntentionTitle = layoutQuikCardConsultingIntentionTitle;
    this.layoutQuikCardIllnessDescription = layoutQuikCardIllnessDescription;
    this.layoutQuikCardIllnessDescriptionTitle = layoutQuikCardIllnessDescriptionTitle;
    this.layoutQuikCardRecyclerImage = layoutQuikCardRecyclerImage;
    this.layoutRecords = layoutRecords;
    this.llHealthInfo = llHealthInfo;
    this.rlDisease = rlDisease;
    this.rlIllHistory = rlIllHistory;
    this.rlPregnancy = rlPregnancy;
    this.rlUser = rlUser;
    this.textViewDiseaseTime = textViewDiseaseTime;
    this.textViewDiseaseTimeLabel = textViewDiseaseTimeLabel;
    this.textViewLabel = textViewLabel;
    this.textViewTip = textViewTip;
    this.tvDisease = tvDisease;
    this.tvDiseaseLabel = tvDiseaseLabel;
    this.tvHealth = tvHealth;
    this.tvHealthInfoLabel = tvHealthInfoLabel;
    this.tvIllHistory = tvIllHistory;
    this.tvIllHistoryLabel = tvIllHistoryLabel;
    this.tvIntents = tvIntents;
    this.tvPatientName = tvPatientName;
    this.tvPregnancy = tvPregnancy;
    this.tvPregnancyLabel = tvPregnancyLabel;
    this.tvSexAge = tvSexAge;
    this.userContentLine = userContentLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received, with no copy.
    return root;
  }

  @NonNull
  public static LayoutQuikCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuikCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the addView below as the only attachment step and
    // lets every path end in bind.
    View root = inflater.inflate(R.layout.layout_quik_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing after inflation makes this call throw, so inflate never returns a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static LayoutQuikCardMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of this block; a break skips
    // that return and lands on the throw below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in field order, so if several views are missing the message names the first in
      // this sequence; for example, with both ivUserLogo and tvSexAge absent it names ivUserLogo.
      id = R.id.ivUserLogo;
      ImageView ivUserLogo = rootView.findViewById(id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.layoutDynamic;
      LinearLayout layoutDynamic = rootView.findViewById(id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      // findViewById searches rootView and its descendants and casts to the declared type, so a
      // view of a different class under this id throws ClassCastException instead of reaching the
      // null check.
      TextView layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      // From here through layout_records the ids are snake_case while the local names are
      // camelCase.
      id = R.id.layout_quik_card_condition_data_title;
      TextView layoutQuikCardConditionDataTitle = rootView.findViewById(id);
      if (layoutQuikCardConditionDataTitle == null) {
        break missingId;
      }

      id = R.id.layout_quik_card_consulting_intention_title;
      TextView layoutQuikCardConsultingIntentionTitle = rootView.findViewById(id);
      if (layoutQuikCardConsultingIntentionTitle == null) {
        break missingId;
      }

      id = R.id.layout_quik_card_illness_description;
      TextView layoutQuikCardIllnessDescription = rootView.findViewById(id);
      if (layoutQuikCardIllnessDescription == null) {
        break missingId;
      }

      id = R.id.layout_quik_card_illness_description_title;
      TextView layoutQuikCardIllnessDescriptionTitle = rootView.findViewById(id);
      if (layoutQuikCardIllnessDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.layout_quik_card_recycler_image;
      // This is the AndroidX RecyclerView, so the layout must use
      // androidx.recyclerview.widget.RecyclerView under this id.
      RecyclerView layoutQuikCardRecyclerImage = rootView.findViewById(id);
      if (layoutQuikCardRecyclerImage == null) {
        break missingId;
      }

      id = R.id.layout_records;
      LinearLayout layoutRecords = rootView.findViewById(id);
      if (layoutRecords == null) {
        break missingId;
      }

      id = R.id.llHealthInfo;
      LinearLayout llHealthInfo = rootView.findViewById(id);
      if (llHealthInfo == null) {
        break missingId;
      }

      id = R.id.rlDisease;
      LinearLayout rlDisease = rootView.findViewById(id);
      if (rlDisease == null) {
        break missingId;
      }

      id = R.id.rlIllHistory;
      RelativeLayout rlIllHistory = rootView.findViewById(id);
      if (rlIllHistory == null) {
        break missingId;
      }

      id = R.id.rlPregnancy;
      RelativeLayout rlPregnancy = rootView.findViewById(id);
      if (rlPregnancy == null) {
        break missingId;
      }

      id = R.id.rlUser;
      // rlUser is bound as a RelativeLayout; a LinearLayout or other ViewGroup under this id fails
      // the cast.
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.textViewDiseaseTime;
      TextView textViewDiseaseTime = rootView.findViewById(id);
      if (textViewDiseaseTime == null) {
        break missingId;
      }

      id = R.id.textViewDiseaseTimeLabel;
      TextView textViewDiseaseTimeLabel = rootView.findViewById(id);
      if (textViewDiseaseTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = rootView.findViewById(id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.tvDisease;
      TextView tvDisease = rootView.findViewById(id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tvDiseaseLabel;
      TextView tvDiseaseLabel = rootView.findViewById(id);
      if (tvDiseaseLabel == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      TextView tvHealth = rootView.findViewById(id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tvHealthInfoLabel;
      TextView tvHealthInfoLabel = rootView.findViewById(id);
      if (tvHealthInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvIllHistory;
      TextView tvIllHistory = rootView.findViewById(id);
      if (tvIllHistory == null) {
        break missingId;
      }

      id = R.id.tvIllHistoryLabel;
      TextView tvIllHistoryLabel = rootView.findViewById(id);
      if (tvIllHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvIntents;
      TextView tvIntents = rootView.findViewById(id);
      if (tvIntents == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPregnancy;
      TextView tvPregnancy = rootView.findViewById(id);
      if (tvPregnancy == null) {
        break missingId;
      }

      id = R.id.tvPregnancyLabel;
      TextView tvPregnancyLabel = rootView.findViewById(id);
      if (tvPregnancyLabel == null) {
        break missingId;
      }

      id = R.id.tvSexAge;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.userContentLine;
      // The only untyped lookup: any view under userContentLine passes, so only its absence fails.
      View userContentLine = rootView.findViewById(id);
      if (userContentLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments must follow the constructor's
      // parameter order exactly; 20 of them are TextViews, so swapping two, such as tvDisease and
      // tvDiseaseLabel, still compiles but silently crosses the fields.
      return new LayoutQuikCardMessageBinding((RelativeLayout) rootView, ivUserLogo, layoutDynamic,
          layoutImages, layoutQuikCardConditionDataTitle, layoutQuikCardConsultingIntentionTitle,
          layoutQuikCardIllnessDescription, layoutQuikCardIllnessDescriptionTitle,
          layoutQuikCardRecyclerImage, layoutRecords, llHealthInfo, rlDisease, rlIllHistory,
          rlPregnancy, rlUser, textViewDiseaseTime, textViewDiseaseTimeLabel, textViewLabel,
          textViewTip, tvDisease, tvDiseaseLabel, tvHealth, tvHealthInfoLabel, tvIllHistory,
          tvIllHistoryLabel, tvIntents, tvPatientName, tvPregnancy, tvPregnancyLabel, tvSexAge,
          userContentLine);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // names the view; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
