/*
 * Handles the quick rating after a consultation. For an unrated order, showNoEvaluationDialog
 * hands the order id, type and callback to QuickNoEvaluationDialog. For a rated order,
 * showHaveEvaluationDialog first fetches the saved comment by id on the Micro platform. Only then
 * does showComment build a read-only bottom sheet with the score, the description, the text and a
 * three-column grid of labels. The fetch and the display are chained through the HTTP callback, so
 * nothing appears until the request succeeds.
 */
package com.telnerex.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.R;
import com.telnerex.common.binding.DialogQuickHaveEvaluationBinding;
import com.telnerex.common.entities.EvaluateNewTagInfo;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问诊结束后的快速评价：未评价时弹出评价框，已评价时展示评价内容
 */
public class QuickEvaluateHelper {

    public interface EvaluateCallback {
        void onResult(boolean success);
    }

    /** 已提交的评价 */
    public static class CommentDetail {
        public float score;
        public String description;
        public String content;
        public List<EvaluateNewTagInfo> labels;
    }

    public static void showNoEvaluationDialog(Context context, String orderId, String type, EvaluateCallback callback) {
        new QuickNoEvaluationDialog(context, orderId, type, callback).show();
    }

    public static void showHaveEvaluationDialog(Context context, String commentId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("commentId", commentId);
        // The request runs asynchronously. The dialog is built inside the callback, using the
        // caller's context.
        HttpRequest.getWithParamsOnPlatform("dprs/comment/detail", params, new HttpCallback<CommentDetail>() {
            @Override
            public void onResult(HttpInfo<CommentDetail> info) {
                // A failed request or an empty body shows nothing and reports nothing to the
                // caller.
                if (info.isSuccess() && info.info != null) {
                    showComment(context, info.info);
                }
            }
        }, PlatformType.Micro);
    }

    private static void showComment(Context context, CommentDetail comment) {
        // Built fresh on each call. Nothing keeps a reference after it is dismissed.
        Dialog dialog = new Dialog(context, R.style.YxDialog_Alert);
        DialogQuickHaveEvaluationBinding binding = DialogQuickHaveEvaluationBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Anchored to the bottom at full screen width, with height following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(UIUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.ratingBar.setRating(comment.score);
        binding.starText.setText(comment.description);
        binding.evaluationDetail.setText(comment.content);
        binding.evaluationDetail.setVisibility(UIUtils.visibilityOf(comment.content));
        // A null label list becomes an empty one, so the grid shows zero rows instead of failing
        // in getItemCount.
        List<EvaluateNewTagInfo> labels = comment.labels == null ? new ArrayList<>() : comment.labels;
        // Three labels per row. For example, five labels fill one full row and two cells of a
        // second row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder has no state of its own. Each bind looks up tagTextView again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_fast_tag, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tag = holder.itemView.findViewById(R.id.tagTextView);
                tag.setText(labels.get(position).getTagName());
                // Every label gets the same fixed color and background, because the list is
                // display-only and has no unselected state.
                tag.setTextColor(Color.parseColor("#18a2ff"));
                tag.setBackgroundResource(R.drawable.bg_comment_fast_tag_pressed);
            }

            @Override
            public int getItemCount() {
                return labels.size();
            }
        });
        // The close icon and the cancel view share one listener, and both just dismiss.
        View.OnClickListener close = v -> dialog.dismiss();
        binding.submissionsClose.setOnClickListener(close);
        binding.viewCancel.setOnClickListener(close);
        dialog.show();
    }
}
