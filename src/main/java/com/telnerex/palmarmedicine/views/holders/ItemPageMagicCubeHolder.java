/*
 * Binds a page item to a SlideLayout in which each child is one page of up to four icon-and-title
 * cells. The SlideLayout calls back for each page index with a view cache. A page is inflated and
 * bound the first time its index is requested. The page's own children then fill its cells through
 * bindCubeItems and bindCubeItem. Each cell's click opens its action through
 * FunctionOnClickListener.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.widget.SlideLayout;
import com.telnerex.palmarmedicine.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemPageMagicCubeHolder extends ItemViewBinder<ItemAction, ItemPageMagicCubeHolder.PageMagicCubeHolder> {

    /**
     * The stable id is the item's type code.
     */
    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @Override
    @NonNull
    protected PageMagicCubeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PageMagicCubeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_magic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final PageMagicCubeHolder holder, @NonNull final ItemAction itemAction) {
        // Passes false to setCanPlaying before the pages are supplied.
        holder.slide.setCanPlaying(false);
        holder.slide.setDatas(itemAction.getChildren(), new SlideLayout.SetPageViewValue() {
            @Override
            public View setViewValue(Context context, SparseArray viewCash, int index, Object data) {
                View view = (View) viewCash.get(index);
                if (null == view) {
                    // Inflates without a parent, so the root's XML layout parameters are not
                    // applied here.
                    view = LayoutInflater.from(context).inflate(R.layout.item_image_text_four_new, null);
                    viewCash.put(index, view);
                    bindCubeItems(view, (ItemAction) data);
                }
                return view;
            }
        });
    }

    class PageMagicCubeHolder extends RecyclerView.ViewHolder {
        public SlideLayout slide;

        public PageMagicCubeHolder(View itemView) {
            super(itemView);
            slide = (SlideLayout) itemView.findViewById(R.id.slide);
        }
    }

    /**
     * Cell count je is 0 when children are null or empty. Example: 3 children bind cells 1 to 3,
     * and 6 children bind only the first four. Cells beyond the count are not touched and keep the
     * visibility set in the layout.
     */
    private void bindCubeItems(View itemView, ItemAction itemAction) {
        List<? extends ItemAction> items = itemAction.getChildren();
        int je = CollectionsUtil.isEmpty(items) ? 0 : items.size();
        ImageView imageTip1 = (ImageView) itemView.findViewById(R.id.image_tip1);
        ImageView imageIcon1 = (ImageView) itemView.findViewById(R.id.image_icon1);
        TextView textName1 = (TextView) itemView.findViewById(R.id.text_content1);
        Group group1 = (Group) itemView.findViewById(R.id.group1);

        ImageView imageTip2 = (ImageView) itemView.findViewById(R.id.image_tip2);
        ImageView imageIcon2 = (ImageView) itemView.findViewById(R.id.image_icon2);
        TextView textName2 = (TextView) itemView.findViewById(R.id.text_content2);
        Group group2 = (Group) itemView.findViewById(R.id.group2);

        ImageView imageTip3 = (ImageView) itemView.findViewById(R.id.image_tip3);
        ImageView imageIcon3 = (ImageView) itemView.findViewById(R.id.image_icon3);
        TextView textName3 = (TextView) itemView.findViewById(R.id.text_content3);
        Group group3 = (Group) itemView.findViewById(R.id.group3);

        ImageView imageTip4 = (ImageView) itemView.findViewById(R.id.image_tip4);
        ImageView imageIcon4 = (ImageView) itemView.findViewById(R.id.image_icon4);
        TextView textName4 = (TextView) itemView.findViewById(R.id.text_content4);
        Group group4 = (Group) itemView.findViewById(R.id.group4);


        // Each case binds cells in order from the first, so cell n is filled only when at least n
        // children exist.
        switch (je) {
            case 0:
                break;
            case 1:
                bindCubeItem(itemView, group1, items.get(0), itemView.getContext(), imageIcon1, textName1, imageTip1);
                break;
            case 2:
                bindCubeItem(itemView, group1, items.get(0), itemView.getContext(), imageIcon1, textName1, imageTip1);
                bindCubeItem(itemView, group2, items.get(1), itemView.getContext(), imageIcon2, textName2, imageTip2);
                break;
            case 3:
                bindCubeItem(itemView, group1, items.get(0), itemView.getContext(), imageIcon1, textName1, imageTip1);
                bindCubeItem(itemView, group2, items.get(1), itemView.getContext(), imageIcon2, textName2, imageTip2);
                bindCubeItem(itemView, group3, items.get(2), itemView.getContext(), imageIcon3, textName3, imageTip3);
                break;
            default:
                bindCubeItem(itemView, group1, items.get(0), itemView.getContext(), imageIcon1, textName1, imageTip1);
                bindCubeItem(itemView, group2, items.get(1), itemView.getContext(), imageIcon2, textName2, imageTip2);
                bindCubeItem(itemView, group3, items.get(2), itemView.getContext(), imageIcon3, textName3, imageTip3);
                bindCubeItem(itemView, group4, items.get(3), itemView.getContext(), imageIcon4, textName4, imageTip4);
                break;
        }
    }


    /**
     * Makes the cell's Group visible and attaches a FunctionOnClickListener to every view the
     * Group references, so tapping the icon, the tip or the label triggers the same action. It
     * loads the icon with a default fallback and sets the title.
     */
    private void bindCubeItem(View parentView,
                              Group group,
                              ItemAction itemAction,
                              Context context,
                              ImageView imageIcon,
                              TextView textContent,
                              ImageView imageIconTip) {

        group.setVisibility(View.VISIBLE);

        // getReferencedIds returns the ids of the views this constraint Group controls.
        int[] ids = group.getReferencedIds();
        for (int id : ids) {
            parentView.findViewById(id).setOnClickListener(new FunctionOnClickListener(
                    parentView.getContext(), itemAction, false));
        }

        ImageLoaderUtil.loadIcon(context,
                imageIcon,
                itemAction.getIconPath(),
                R.mipmap.ic_default_icon);
        textContent.setText(itemAction.getTitle());

        // Hides the corner mark when the URL list is null or empty. Otherwise only the first URL
        // is loaded.
        if (CollectionsUtil.isEmpty(itemAction.getCornerMarkUrls())) {
            imageIconTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadIcon(context,
                    imageIconTip,
                    itemAction.getCornerMarkUrls().get(0),
                    R.mipmap.ic_default_icon);
            imageIconTip.setVisibility(View.VISIBLE);
        }
    }

}
