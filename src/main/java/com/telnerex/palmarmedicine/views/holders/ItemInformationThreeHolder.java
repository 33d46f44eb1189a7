/*
 * Binds an information card with three advertisement images from an ItemInformationAction. It
 * shows the author avatar from the item's icon, the title, the author name taken from the
 * subtitle, and a reader count followed by "阅读". A tap anywhere on the row goes to a
 * FunctionOnClickListener built from the item with two false flags.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.entities.ItemInformationAction;

import me.drakeet.multitype.ItemViewBinder;

public class ItemInformationThreeHolder extends ItemViewBinder<ItemAction, ItemInformationThreeHolder.InformationHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull InformationHolder holder, @NonNull final ItemAction item) {
        // Every item bound here must be an ItemInformationAction, or this cast throws.
        ItemInformationAction informationAction = (ItemInformationAction) item;
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), informationAction, false, false));
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageAuthor, informationAction.getIconPath(), R.mipmap.ic_default_perpeo);
        holder.textTitle.setText(informationAction.getTitle());
        // The item needs at least three children. Advertisement images 1 to 3 come from the icon
        // paths of children 0 to 2 in that order, and any further children are ignored.
        ImageLoaderUtil.loadAdImage(holder.itemView.getContext(), holder.imageAd1, informationAction.getChildren().get(0).getIconPath(), R.mipmap.ic_default_icon);
        ImageLoaderUtil.loadAdImage(holder.itemView.getContext(), holder.imageAd2, informationAction.getChildren().get(1).getIconPath(), R.mipmap.ic_default_icon);
        ImageLoaderUtil.loadAdImage(holder.itemView.getContext(), holder.imageAd3, informationAction.getChildren().get(2).getIconPath(), R.mipmap.ic_default_icon);
        holder.textAuthor.setText(informationAction.getSubTitle());
        // The reader value is joined with the suffix, so a count of 45 shows as "45阅读".
        holder.textRead.setText(informationAction.getReader() + "阅读");
    }

    @NonNull
    @Override
    protected InformationHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates item_information_three with the parent's context instead of the supplied
        // inflater; RecyclerView attaches the row itself.
        return new InformationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_three, parent, false));
    }

    /**
     * Looks up the three advertisement images and the text views by id once, when the holder is
     * created.
     */
    static class InformationHolder extends RecyclerView.ViewHolder {

        public ImageView imageAd1, imageAd2, imageAd3, imageAuthor;
        public TextView textTitle, textAuthor, textRead;

        public InformationHolder(View itemView) {
            super(itemView);
            imageAd1 = itemView.findViewById(R.id.imageAd1);
            imageAd2 = itemView.findViewById(R.id.imageAd2);
            imageAd3 = itemView.findViewById(R.id.imageAd3);
            textTitle = itemView.findViewById(R.id.textTitle);
            imageAuthor = itemView.findViewById(R.id.imageAuthor);
            textAuthor = itemView.findViewById(R.id.textAuthor);
            textRead = itemView.findViewById(R.id.textRead);
        }
    }
}
