/*
 * Wraps the dialog_quik_have_evaluation layout so callers get typed references to its views
 * instead of looking each one up by ID. Both inflate overloads build the view tree and hand it to
 * bind. bind finds nine required child views, fails on the first one that is absent, and passes
 * the rest with the LinearLayout root to the private constructor. The resulting object holds only
 * final references, so every view stays fixed for the life of the binding.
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
import com.telnerex.common.widget.ratingstar.RatingBar;

/**
 * 已评价快速评价弹窗
 */
public final class DialogQuickHaveEvaluationBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final RelativeLayout contentLayout;
    
    @NonNull
    public final TextView evaluationDetail;
    
    @NonNull
    public final LinearLayout zeroLayout;
    
    @NonNull
    public final RatingBar ratingBar;
    
    @NonNull
    public final RelativeLayout relayLayout;
    
    /**
     * 星级标签文案
     */
    @NonNull
    public final TextView starText;
    
    @NonNull
    public final ImageView submissionsClose;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final View viewCancel;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private DialogQuickHaveEvaluationBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull TextView evaluationDetail, @NonNull LinearLayout zeroLayout, @NonNull RatingBar ratingBar, @NonNull RelativeLayout relayLayout, @NonNull TextView starText, @NonNull ImageView submissionsClose, @NonNull RecyclerView recyclerView, @NonNull View viewCancel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.evaluationDetail = evaluationDetail;
        this.zeroLayout = zeroLayout;
        this.ratingBar = ratingBar;
        this.relayLayout = relayLayout;
        this.starText = starText;
        this.submissionsClose = submissionsClose;
        this.recyclerView = recyclerView;
        this.viewCancel = viewCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static DialogQuickHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static DialogQuickHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent lets the root's layout params come from it, while false leaves
        // attaching to the next step. If attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_quik_have_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    @NonNull
    public static DialogQuickHaveEvaluationBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the view
        // that was absent. The lookups run in this order and only the first missing one is
        // reported.
        missingId: {
            id = R.id.dialog_quick_have_content;
            // findViewById matches rootView itself or any descendant, so each ID only needs to
            // appear somewhere in the tree.
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_evaluation_detail;
            TextView evaluationDetail = rootView.findViewById(id);
            if (evaluationDetail == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_Linlay_zero;
            LinearLayout zeroLayout = rootView.findViewById(id);
            if (zeroLayout == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_rating_bar;
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_relay01;
            RelativeLayout relayLayout = rootView.findViewById(id);
            if (relayLayout == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_star_text;
            TextView starText = rootView.findViewById(id);
            if (starText == null) {
                break missingId;
            }

            id = R.id.dialog_quik_have_submissions_close;
            ImageView submissionsClose = rootView.findViewById(id);
            if (submissionsClose == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_cancel;
            View viewCancel = rootView.findViewById(id);
            if (viewCancel == null) {
                break missingId;
            }

            return new DialogQuickHaveEvaluationBinding((LinearLayout) rootView, contentLayout, evaluationDetail,
                    zeroLayout, ratingBar, relayLayout, starText, submissionsClose, recyclerView, viewCancel);
        }
        // Reached only by a break. For example, if the zero layout is absent, id holds
        // R.id.dialog_quik_have_Linlay_zero and the message ends with that resource's name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
