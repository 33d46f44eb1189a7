/*
 * Gives typed access to the views of the dialog_quik_no_evaluation layout, whose root is a
 * RelativeLayout. inflate builds the tree and forwards it to bind. bind looks up twelve child
 * views by ID in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it passes them all to the private constructor. Callers then read the public
 * final fields directly, and getRoot returns the same RelativeLayout that bind received.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvitec.ui.widget.SafetyEditText;
import com.telnerex.common.R;
import com.telnerex.common.widget.CommentRecommendView;

/**
 * 快速评价
 */
public final class DialogQuickNoEvaluationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * 提交
     */
    @NonNull
    public final Button submissionsButton;
    
    /**
     * 关闭键
     */
    @NonNull
    public final ImageView submissionsCloseButton;
    
    /**
     * Declared as TextView, so any TextView subclass under R.id.button_anonymous_submissions_edit
     * satisfies bind.
     */
    @NonNull
    public final TextView submissionsEditText;
    
    /**
     * 分割线
     */
    @NonNull
    public final View dividerLine;
    
    /**
     * 内容输入框
     */
    @NonNull
    public final SafetyEditText editTextContent;
    
    /**
     * 输入框中内容个数
     */
    @NonNull
    public final TextView editTextContentNumber;
    
    /**
     * Comes from R.id.quik_evaluation_edit_text_evaluation. The assignment in bind relies on that
     * view being a CommentRecommendView; otherwise the generic findViewById result fails with a
     * ClassCastException.
     */
    @NonNull
    public final CommentRecommendView editTextEvaluation;
    
    /**
     * 评价
     */
    @NonNull
    public final RelativeLayout havingEditRelay;
    
    /**
     * 评星控件
     */
    @NonNull
    public final RatingBar labelRatingBar;
    
    /**
     * 标签显示当前评星等级的内容
     */
    @NonNull
    public final TextView labelStarText;
    
    /**
     * 标题栏布局
     */
    @NonNull
    public final RelativeLayout titleLayout;
    
    /**
     * 底部空白
     */
    @NonNull
    public final TextView bottomEmptySpace;

    /**
     * Private so that every instance passes through bind's checks, where all thirteen arguments
     * are known to be non-null.
     */
    private DialogQuickNoEvaluationBinding(@NonNull RelativeLayout rootView, @NonNull Button submissionsButton, @NonNull ImageView submissionsCloseButton, @NonNull TextView submissionsEditText, @NonNull View dividerLine, @NonNull SafetyEditText editTextContent, @NonNull TextView editTextContentNumber, @NonNull CommentRecommendView editTextEvaluation, @NonNull RelativeLayout havingEditRelay, @NonNull RatingBar labelRatingBar, @NonNull TextView labelStarText, @NonNull RelativeLayout titleLayout, @NonNull TextView bottomEmptySpace) {
        this.rootView = rootView;
        this.submissionsButton = submissionsButton;
        this.submissionsCloseButton = submissionsCloseButton;
        this.submissionsEditText = submissionsEditText;
        this.dividerLine = dividerLine;
        this.editTextContent = editTextContent;
        this.editTextContentNumber = editTextContentNumber;
        this.editTextEvaluation = editTextEvaluation;
        this.havingEditRelay = havingEditRelay;
        this.labelRatingBar = labelRatingBar;
        this.labelStarText = labelStarText;
        this.titleLayout = titleLayout;
        this.bottomEmptySpace = bottomEmptySpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static DialogQuickNoEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout parameters are not derived from a container.
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static DialogQuickNoEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added with addView
        // afterwards instead. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_quik_no_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static DialogQuickNoEvaluationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after any break, it still holds the ID of
        // the view that was not found.
        missingId: {
            id = R.id.button_anonymous_submissions;
            Button submissionsButton = rootView.findViewById(id);
            if (submissionsButton == null) {
                break missingId;
            }

            id = R.id.button_anonymous_submissions_close;
            ImageView submissionsCloseButton = rootView.findViewById(id);
            if (submissionsCloseButton == null) {
                break missingId;
            }

            id = R.id.button_anonymous_submissions_edit;
            TextView submissionsEditText = rootView.findViewById(id);
            if (submissionsEditText == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_edit_text_content;
            // The view's type is checked here only by the cast implied in the assignment. A view
            // of another type under this ID fails with a ClassCastException rather than the
            // missing-view error.
            SafetyEditText editTextContent = rootView.findViewById(id);
            if (editTextContent == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_edit_text_content_number;
            TextView editTextContentNumber = rootView.findViewById(id);
            if (editTextContentNumber == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_edit_text_evaluation;
            CommentRecommendView editTextEvaluation = rootView.findViewById(id);
            if (editTextEvaluation == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_having_edit_relay;
            RelativeLayout havingEditRelay = rootView.findViewById(id);
            if (havingEditRelay == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_label_rating_bar;
            RatingBar labelRatingBar = rootView.findViewById(id);
            if (labelRatingBar == null) {
                break missingId;
            }

            id = R.id.quik_evaluation_label_star_text;
            TextView labelStarText = rootView.findViewById(id);
            if (labelStarText == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvBottomEmptySpace;
            TextView bottomEmptySpace = rootView.findViewById(id);
            if (bottomEmptySpace == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast assumes the layout's root
            // is a RelativeLayout.
            return new DialogQuickNoEvaluationBinding((RelativeLayout) rootView, submissionsButton,
                    submissionsCloseButton, submissionsEditText, dividerLine, editTextContent, editTextContentNumber,
                    editTextEvaluation, havingEditRelay, labelRatingBar, labelStarText, titleLayout, bottomEmptySpace);
        }
        // Example: if rlTitle is absent but every earlier view was found, id equals R.id.rlTitle.
        // The message is then the fixed prefix followed by its full resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
