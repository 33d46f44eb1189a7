/*
 * Binds a page item by showing its children in a nested vertical RecyclerView. Each bind builds a
 * new MultiTypeAdapter that maps a child's type code to one of eight binders, with ItemBlackHolder
 * as the fallback. It reports the page action through BaseItemHolder.dispatchAction, then sets the
 * children and attaches the adapter. The constructor only forwards the callback to BaseItemHolder.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.utils.ItemSpaceDecoration;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import me.drakeet.multitype.MultiTypeAdapter;

public class ItemPageHolder extends BaseItemHolder<ItemAction, ItemPageHolder.PageMagicCubeHolder> {

    public ItemPageHolder(final ItemActionCallback dataGet) {
        super(dataGet);
    }

    /**
     * Holds the single nested list that shows the page's children.
     */
    class PageMagicCubeHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycleContent;

        public PageMagicCubeHolder(View itemView) {
            super(itemView);
            recycleContent = itemView.findViewById(R.id.recycle_content);
        }
    }

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        // The stable id is the type code, so two page items with the same type share an id.
        return itemAction.getType();
    }

    @Override
    @NonNull
    protected PageMagicCubeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PageMagicCubeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final PageMagicCubeHolder holder, @NonNull final ItemAction itemAction) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.recycleContent.setLayoutManager(layoutManager);
        // Keeps the nested list from taking focus.
        holder.recycleContent.setFocusable(false);
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        // Registers all eight binders for the one ItemAction class. The class linker below picks
        // one per child.
        mAdapter.register(ItemAction.class)
                .to(new ItemBlackHolder(),
                        new ItemFixMagicCubeHolder(4),
                        new ItemProjectNotificationHolder(),
                        new ItemProjectAppointHolder(),
                        new ItemProjectConsultationHolder(),
                        new ItemTitleHolder(),
                        new ItemEmptyHolder(),
                        new ItemProjectFollowHolder())
                .withClassLinker((position, itemAction1) -> {
                    // Example: a child of type 204001 uses ItemProjectAppointHolder, type 99 uses
                    // ItemTitleHolder, and any unlisted type such as 5 falls back to
                    // ItemBlackHolder.
                    Class cls = ItemBlackHolder.class;
                    switch (itemAction1.getType()) {
                        case 100:
                            cls = ItemFixMagicCubeHolder.class;
                            break;
                        case 204:
                            cls = ItemProjectNotificationHolder.class;
                            break;
                        case 204001:
                            cls = ItemProjectAppointHolder.class;
                            break;
                        case 204002:
                            cls = ItemProjectConsultationHolder.class;
                            break;
                        case 204000:
                            cls = ItemProjectFollowHolder.class;
                            break;
                        case 99:
                            cls = ItemTitleHolder.class;
                            break;
                        case 98:
                            cls = ItemEmptyHolder.class;
                            break;
                    }
                    return cls;
                });
        // Runs on every bind, before the children are set, with false as the second argument,
        // whose meaning is defined in BaseItemHolder.
        dispatchAction(itemAction, false);
        mAdapter.setItems(itemAction.getChildren());
        mAdapter.notifyDataSetChanged();
        holder.recycleContent.setAdapter(mAdapter);
        // Adds the spacing decoration only once. Without this check, a recycled holder would gain
        // another decoration, and more spacing, on every bind.
        if (holder.recycleContent.getItemDecorationCount() == 0) {
            holder.recycleContent.addItemDecoration(new ItemSpaceDecoration(holder.itemView.getContext()));
        }
    }
}
