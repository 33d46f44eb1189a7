/*
 * Binds the announcement row. Its child notices are fed to SwitcherUtil, which scrolls their
 * titles using the first notice's roll speed. A click reads the title being shown and opens the
 * notice with that title through FunctionOnClickListener. The holder remembers the bound item and
 * its switcher so rebinding the same item does nothing, and a new item stops the old scrolling
 * first.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.ItemNewAdBinding;
import com.telnerex.palmarmedicine.entities.ItemRollAction;
import com.telnerex.palmarmedicine.utils.SwitcherUtil;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 公告（类型 105）：公告标题逐条滚动（SwitcherUtil，间隔为滚动速度秒）；点击打开正显示的一条的链接
 */
public class ItemNewAdHolder extends ItemViewBinder<ItemAction, ItemNewAdHolder.NewAdHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        // Ids come from the item type, so rows of the same type share an id.
        return item.getType();
    }

    @NonNull
    @Override
    protected NewAdHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new NewAdHolder(ItemNewAdBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull NewAdHolder holder, @NonNull ItemAction itemAction) {
        // Rebinding the same instance keeps the running scroll instead of restarting it.
        if (holder.item == itemAction) {
            return;
        }
        // The old switcher is stopped and its views removed before a new one takes the view.
        if (holder.switcherUtil != null) {
            holder.switcherUtil.stop();
            holder.binding.switchAd.removeAllViews();
        }
        holder.item = itemAction;
        // The children are cast to ItemAction, and the first one to ItemRollAction below.
        List<ItemAction> notices = (List<ItemAction>) itemAction.getChildren();
        if (notices.isEmpty()) {
            holder.switcherUtil = null;
            holder.binding.switchAd.setOnClickListener(null);
            return;
        }
        // The interval is the first notice's roll speed.
        holder.switcherUtil = new SwitcherUtil(holder.binding.switchAd, notices, ((ItemRollAction) notices.get(0)).getRollSpeed(), 1);
        holder.binding.switchAd.setOnClickListener(v -> {
            View shown = holder.binding.switchAd.getCurrentView();
            // The shown view's text1 identifies the notice; the first notice with an equal title
            // is opened, so duplicate titles all open the first.
            CharSequence title = ((TextView) shown.findViewById(R.id.text1)).getText();
            for (ItemAction notice : notices) {
                if (title.toString().equals(notice.getTitle())) {
                    new FunctionOnClickListener(v.getContext(), notice).onClick(v);
                    return;
                }
            }
        });
    }

    static class NewAdHolder extends RecyclerView.ViewHolder {
        private final ItemNewAdBinding binding;
        private ItemAction item;
        private SwitcherUtil switcherUtil;

        NewAdHolder(ItemNewAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
