/*
 * Binds the layout_case_info_message tree: one ConstraintLayout Group and fifteen TextViews, most
 * paired as a value and its ...Label view, plus a standalone health info label. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind checks sixteen IDs in
 * alphabetical order, breaks out at the first absent one and throws a NullPointerException with
 * that ID's resource name. Only a complete tree yields a binding, and the constructor stores every
 * view in a final field, so the binding keeps no other state.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telnerex.common.R;

public final class LayoutCaseInfoMessageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The top view returned by getRoot. bind casts to ConstraintLayout, which the Group helper
     * below also works within.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references in the layout XML, so callers can show or hide a block of views through this one
     * field instead of each view.
     */
    @androidx.annotation.NonNull
    public final Group groupDiagnosedInfo;

    /**
     * Value and label views come in pairs, for example textViewAllergyInfo and
     * textViewAllergyInfoLabel. Both halves are required, so a layout that drops either one makes
     * bind throw.
     */
    @androidx.annotation.NonNull
    public final TextView textViewAllergyInfo;

    @androidx.annotation.NonNull
    public final TextView textViewAllergyInfoLabel;

    @androidx.annotation.NonNull
    public final TextView textViewClinicInfo;

    @androidx.annotation.NonNull
    public final TextView textViewClinicInfoLabel;

    @androidx.annotation.NonNull
    public final TextView textViewDiagnosedInfo;

    @androidx.annotation.NonNull
    public final TextView textViewDiagnosedInfoLabel;

    /**
     * Unlike the other ...Label fields, this one has no value TextView paired with it in this
     * binding.
     */
    @androidx.annotation.NonNull
    public final TextView textViewHealthInfoLabel;

    @androidx.annotation.NonNull
    public final TextView textViewKidneyFunction;

    @androidx.annotation.NonNull
    public final TextView textViewKidneyFunctionLabel;

    @androidx.annotation.NonNull
    public final TextView textViewLiverFunction;

    @androidx.annotation.NonNull
    public final TextView textViewLiverFunctionLabel;

    @androidx.annotation.NonNull
    public final TextView textViewPastMedicalInfo;

    @androidx.annotation.NonNull
    public final TextView textViewPastMedicalInfoLabel;

    @androidx.annotation.NonNull
    public final TextView textViewPregnancyInfo;

    @androidx.annotation.NonNull
    public final TextView textViewPregnancyInfoLabel;

    /**
     * Takes sixteen views in the same order bind finds them. Swapping two TextView arguments would
     * still compile but bind each field to the wrong view, since fifteen of them share the
     * TextView type.
     */
    private LayoutCaseInfoMessageBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull Group groupDiagnosedInfo, @androidx.annotation.NonNull TextView textViewAllergyInfo, @androidx.annotation.NonNull TextView textViewAllergyInfoLabel, @androidx.annotation.NonNull TextView textViewClinicInfo, @androidx.annotation.NonNull TextView textViewClinicInfoLabel, @androidx.annotation.NonNull TextView textViewDiagnosedInfo, @androidx.annotation.NonNull TextView textViewDiagnosedInfoLabel, @androidx.annotation.NonNull TextView textViewHealthInfoLabel, @androidx.annotation.NonNull TextView textViewKidneyFunction, @androidx.annotation.NonNull TextView textViewKidneyFunctionLabel, @androidx.annotation.NonNull TextView textViewLiverFunction, @androidx.annotation.NonNull TextView textViewLiverFunctionLabel, @androidx.annotation.NonNull TextView textViewPastMedicalInfo, @androidx.annotation.NonNull TextView textViewPastMedicalInfoLabel, @androidx.annotation.NonNull TextView textViewPregnancyInfo, @androidx.annotation.NonNull TextView textViewPregnancyInfoLabel) {
        this.root = root;
        this.groupDiagnosedInfo = groupDiagnosedInfo;
        this.textViewAllergyInfo = textViewAllergyInfo;
        this.textViewAllergyInfoLabel = textViewAllergyInfoLabel;
        this.textViewClinicInfo = textViewClinicInfo;
        this.textViewClinicInfoLabel = textViewClinicInfoLabel;
        this.textViewDiagnosedInfo = textViewDiagnosedInfo;
        this.textViewDiagnosedInfoLabel = textViewDiagnosedInfoLabel;
        this.textViewHealthInfoLabel = textViewHealthInfoLabel;
        this.textViewKidneyFunction = textViewKidneyFunction;
        this.textViewKidneyFunctionLabel = textViewKidneyFunctionLabel;
        this.textViewLiverFunction = textViewLiverFunction;
        this.textViewLiverFunctionLabel = textViewLiverFunctionLabel;
        this.textViewPastMedicalInfo = textViewPastMedicalInfo;
        this.textViewPastMedicalInfoLabel = textViewPastMedicalInfoLabel;
        this.textViewPregnancyInfo = textViewPregnancyInfo;
        this.textViewPregnancyInfoLabel = textViewPregnancyInfoLabel;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LayoutCaseInfoMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutCaseInfoMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's ConstraintLayout rather than
        // parent. The view is then added by hand if asked, and that path needs a non-null parent
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_case_info_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutCaseInfoMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        // Any required view that is missing breaks out to report its resource name.
        int id;
        missingId: {
            // id tracks the current lookup. A break here leaves it at R.id.groupDiagnosedInfo, so
            // the thrown message names the Group.
            id = R.id.groupDiagnosedInfo;
            // If the ID exists but belongs to something other than a Group, this assignment throws
            // ClassCastException instead of the missing-view error.
            Group groupDiagnosedInfo = rootView.findViewById(id);
            if (groupDiagnosedInfo == null) {
                break missingId;
            }

            id = R.id.textViewAllergyInfo;
            TextView textViewAllergyInfo = rootView.findViewById(id);
            if (textViewAllergyInfo == null) {
                break missingId;
            }

            id = R.id.textViewAllergyInfoLabel;
            TextView textViewAllergyInfoLabel = rootView.findViewById(id);
            if (textViewAllergyInfoLabel == null) {
                break missingId;
            }

            id = R.id.textViewClinicInfo;
            TextView textViewClinicInfo = rootView.findViewById(id);
            if (textViewClinicInfo == null) {
                break missingId;
            }

            id = R.id.textViewClinicInfoLabel;
            TextView textViewClinicInfoLabel = rootView.findViewById(id);
            if (textViewClinicInfoLabel == null) {
                break missingId;
            }

            id = R.id.textViewDiagnosedInfo;
            TextView textViewDiagnosedInfo = rootView.findViewById(id);
            if (textViewDiagnosedInfo == null) {
                break missingId;
            }

            id = R.id.textViewDiagnosedInfoLabel;
            TextView textViewDiagnosedInfoLabel = rootView.findViewById(id);
            if (textViewDiagnosedInfoLabel == null) {
                break missingId;
            }

            // Looked up like the others even though it has no value partner; removing it from the
            // layout makes bind fail for the whole tree.
            id = R.id.textViewHealthInfoLabel;
            TextView textViewHealthInfoLabel = rootView.findViewById(id);
            if (textViewHealthInfoLabel == null) {
                break missingId;
            }

            id = R.id.textViewKidneyFunction;
            TextView textViewKidneyFunction = rootView.findViewById(id);
            if (textViewKidneyFunction == null) {
                break missingId;
            }

            id = R.id.textViewKidneyFunctionLabel;
            TextView textViewKidneyFunctionLabel = rootView.findViewById(id);
            if (textViewKidneyFunctionLabel == null) {
                break missingId;
            }

            id = R.id.textViewLiverFunction;
            TextView textViewLiverFunction = rootView.findViewById(id);
            if (textViewLiverFunction == null) {
                break missingId;
            }

            id = R.id.textViewLiverFunctionLabel;
            TextView textViewLiverFunctionLabel = rootView.findViewById(id);
            if (textViewLiverFunctionLabel == null) {
                break missingId;
            }

            id = R.id.textViewPastMedicalInfo;
            TextView textViewPastMedicalInfo = rootView.findViewById(id);
            if (textViewPastMedicalInfo == null) {
                break missingId;
            }

            id = R.id.textViewPastMedicalInfoLabel;
            TextView textViewPastMedicalInfoLabel = rootView.findViewById(id);
            if (textViewPastMedicalInfoLabel == null) {
                break missingId;
            }

            id = R.id.textViewPregnancyInfo;
            TextView textViewPregnancyInfo = rootView.findViewById(id);
            if (textViewPregnancyInfo == null) {
                break missingId;
            }

            // Last check; once it passes, all sixteen views were found, and the cast below is the
            // only remaining way for bind to fail.
            id = R.id.textViewPregnancyInfoLabel;
            TextView textViewPregnancyInfoLabel = rootView.findViewById(id);
            if (textViewPregnancyInfoLabel == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if the tree's top
            // view is of another type, even when every child was found.
            return new LayoutCaseInfoMessageBinding((ConstraintLayout) rootView, groupDiagnosedInfo,
                    textViewAllergyInfo, textViewAllergyInfoLabel, textViewClinicInfo,
                    textViewClinicInfoLabel, textViewDiagnosedInfo, textViewDiagnosedInfoLabel,
                    textViewHealthInfoLabel, textViewKidneyFunction, textViewKidneyFunctionLabel,
                    textViewLiverFunction, textViewLiverFunctionLabel, textViewPastMedicalInfo,
                    textViewPastMedicalInfoLabel, textViewPregnancyInfo,
                    textViewPregnancyInfoLabel);
        }
        // Reached only through a break. getResourceName turns the ID left in id into its readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
