/*
 * Turns an ItemAction's children into tappable tag chips inside a FlowLayout. Each bind clears the
 * layout and creates one styled TextView per child. Each chip is padded from the layout's column
 * spacing and given a FunctionOnClickListener that carries the child action. getItemId returns the
 * parent action's type.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.widget.FlowLayout;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemTagHolder extends ItemViewBinder<ItemAction, ItemTagHolder.TagHolder> {

    @NonNull
    @Override
    protected TagHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TagHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TagHolder holder, @NonNull ItemAction item) {
        // This keeps RecyclerView from returning this holder to its reuse pool. The chips are
        // still rebuilt below on every bind.
        holder.setIsRecyclable(false);
        // Without this clear, rebinding would append a second set of chips.
        holder.flowLayout.removeAllViews();
        // Null children leave the flow layout empty.
        if (item.getChildren() != null) {
            for (ItemAction data : item.getChildren()) {
                TextView textView = new TextView(holder.itemView.getContext());
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_18a2ff));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.bg_eff8ff_100);
                // The horizontal padding equals the column space, and the vertical padding is half
                // of it, truncated. For example, a space of 20 gives 20/10/20/10, and 15 gives
                // 15/7/15/7.
                int padding = holder.flowLayout.getColumnSpace();
                int paddingTB = (int) (padding * 0.5f);
                textView.setPadding(padding, paddingTB, padding, paddingTB);
                textView.setText(data.getTitle());
                holder.flowLayout.addView(textView);
                // Each chip's listener receives the row's context and that chip's own child
                // action.
                textView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), data));
            }
        }
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        public FlowLayout flowLayout;

        public TagHolder(View view) {
            super(view);
            flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        }
    }

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }
}
