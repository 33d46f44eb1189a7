/*
 * Binds a grid of clickable images from the list of ServerMenu.ImageModuleItem held in the item's
 * data. The item's styleType selects one of six prebuilt ConstraintLayouts in item_image_grid and
 * the other five are hidden. Each ImageView child of the chosen layout shows one entry in order
 * and opens it through a FunImageOnClickListener.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemImageModuleHolder extends ItemViewBinder<ItemAction, ItemImageModuleHolder.ImageGridHolder> {
    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageGridHolder holder, @NonNull ItemAction item) {
        // Unchecked cast. size() is called on this list only after a layout has been chosen, so an
        // unknown style returns before the list is read.
        List<ServerMenu.ImageModuleItem> datas = (List<ServerMenu.ImageModuleItem>) item.getData();
        // Style types 2151 to 2156 map to layout indexes 0 to 5; for example, 2153 gives 2, which
        // is layout_3. Any other value gives -1, which matches no index.
        int column = 2151 == item.getStyleType() ? 0 :
                2152 == item.getStyleType() ? 1 :
                        2153 == item.getStyleType() ? 2 :
                                2154 == item.getStyleType() ? 3 :
                                        2155 == item.getStyleType() ? 4 :
                                                2156 == item.getStyleType() ? 5 : -1;
        ViewGroup layoutGroup = null;
        // Hides every layout except the chosen one. The chosen layout is made visible only after
        // its images are bound.
        for (int i = 0; i < holder.layouts.length; i++) {
            if (i == column) {
                layoutGroup = holder.layouts[i];
            } else {
                holder.layouts[i].setVisibility(View.GONE);
            }
        }

        // With an unknown style, all six layouts stay hidden and nothing is bound.
        if (layoutGroup == null) {
            return;
        }

        int count = layoutGroup.getChildCount();
        int size = datas.size();
        ImageView child;
        // Every child of the chosen layout must be an ImageView. For example, with four cells and
        // three entries, the fourth cell is cleared to transparent and loses its click handler.
        // Entries beyond the number of cells are not shown.
        for (int j = 0; j < count; j++) {
            child = (ImageView) layoutGroup.getChildAt(j);
            if (j < size) {
                ServerMenu.ImageModuleItem action = datas.get(j);
                ImageLoaderUtil.loadModuleImage(child.getContext(), child, action.imageUrl, android.R.color.transparent);
                child.setOnClickListener(new FunImageOnClickListener(holder.itemView.getContext(),
                        action.functionId,action.linkType,action.linkUrl));
            } else {
                child.setImageResource(android.R.color.transparent);
                child.setOnClickListener(null);
            }
        }

        layoutGroup.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    protected ImageGridHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageGridHolder(inflater.inflate(R.layout.item_image_grid, parent, false));
    }

    /**
     * Static holder that looks up the six layouts once, in an order matching the column index.
     */
    static class ImageGridHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout[] layouts;

        public ImageGridHolder(@NonNull View itemView) {
            super(itemView);
            layouts = new ConstraintLayout[6];
            layouts[0] = itemView.findViewById(R.id.layout_1);
            layouts[1] = itemView.findViewById(R.id.layout_2);
            layouts[2] = itemView.findViewById(R.id.layout_3);
            layouts[3] = itemView.findViewById(R.id.layout_4);
            layouts[4] = itemView.findViewById(R.id.layout_5);
            layouts[5] = itemView.findViewById(R.id.layout_6);
        }
    }
}
