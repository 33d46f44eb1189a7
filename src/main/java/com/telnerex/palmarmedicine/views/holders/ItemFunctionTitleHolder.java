/*
 * Renders a section-title row whose look is driven by the item. The bound ItemAction is cast to
 * TitleItemAction, and that item's background color, gravity, font size and font color are applied
 * to the left text. The subtitle, when present, appears in the right-hand text view. Colors are
 * resolved through ContextUtils.getColorWithFallback with the row's context.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.TitleItemAction;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemFunctionTitleHolder extends ItemViewBinder<ItemAction, ItemFunctionTitleHolder.TextTextHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemFunctionTitleHolder.TextTextHolder holder,
                                    @NonNull ItemAction item) {
        // Every item bound here must be a TitleItemAction, or this cast throws ClassCastException.
        TitleItemAction itemAction = (TitleItemAction) item;

        // A null or empty color string skips the call, leaving the view's current background
        // untouched, including one set for an earlier item on a reused holder.
        if (!TextUtils.isEmpty(itemAction.getBackgroundColor())) {
            holder.itemView.setBackgroundColor(ContextUtils.getColorWithFallback(
                    holder.itemView.getContext(), itemAction.getBackgroundColor()));
        }

        holder.textLeft.setText(item.getTitle());
        holder.textLeft.setGravity(itemAction.getGravity());
        // The one-argument setTextSize takes scaled pixels, so a font size of 16 gives 16sp text.
        holder.textLeft.setTextSize(itemAction.getFontSize());
        // A missing font color keeps whatever text color the view already has.
        if (!TextUtils.isEmpty(itemAction.getFontColor())) {
            holder.textLeft.setTextColor(ContextUtils.getColorWithFallback(
                    holder.itemView.getContext(), itemAction.getFontColor()));
        }
        // The right text is hidden rather than blanked when there is no subtitle, and is made
        // visible again explicitly when there is one.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            holder.textRight.setVisibility(View.GONE);
        } else {
            holder.textRight.setText(item.getSubTitle());
            holder.textRight.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected ItemFunctionTitleHolder.TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        return new ItemFunctionTitleHolder.TextTextHolder(inflater.from(parent.getContext()).inflate(R.layout.item_function_title,parent,false));
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textLeft;
        public TextView textRight;

        public TextTextHolder(View itemView) {
            super(itemView);
            textLeft = itemView.findViewById(R.id.text_left);
            textRight = itemView.findViewById(R.id.text_right);
        }
    }
}
