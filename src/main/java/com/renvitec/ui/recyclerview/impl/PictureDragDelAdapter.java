/*
 * A grid adapter over AbsPicData entries in which an entry flagged as "add" is shown as an add
 * tile and every other entry is shown as a picture with a delete button. setupConfig supplies the
 * maximum count, cell size, corner radius, delete icon and click listener. Until it is called,
 * cells are 80 px square and no clicks are reported. Deleting a picture or calling repalceAll adds
 * an add entry at the end when the last entry is a real picture. Subclasses load the images
 * through loadImage.
 */
package com.renvitec.ui.recyclerview.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.ui.R;
import com.renvitec.ui.recyclerview.AbsDragItemAdapter;
import com.renvitec.ui.recyclerview.holder.ItemTouchHelperViewHolder;
import com.renvitec.ui.utils.Dp2pxUtils;
import com.renvitec.ui.utils.StrTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖动、可删除的图片适配器，末尾为添加图片项
 */
public abstract class PictureDragDelAdapter extends AbsDragItemAdapter<AbsPicData, PictureDragDelAdapter.ImageHolder> {
    /**
     * onImageClick receives a copy of the list without a trailing add entry; onAddPicClicked
     * receives the remaining slot count; onDeleteClick receives the removed path and whether
     * StrTool classes it as a web picture.
     */
    public interface OnDragItemClickListener {

        void onImageClick(List<AbsPicData> photoItems, int pos);

        void onAddPicClicked(int leftImgCount);

        void onDeleteClick(String imgPath, boolean isNetPic);
    }


    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_ADD = 1;

    private OnDragItemClickListener mItemClickListener;
    /**
     * setupConfig caps this at 9.
     */
    private int maxChooseCount = 9;
    //图片宽度
    private int mPicWidth = 80;
    //每行显示数量
    private int mSpanCount = 3;
    //卡片圆角
    private int cornerRadiusDp = 0;
    //剩余可选的图片数量
    private int mLeftImgCount = maxChooseCount;
    //删除按钮显示的图片资源
    private int mDelIconResId = 0;


    public PictureDragDelAdapter(Context ctx, List<AbsPicData> photoItems, OnItemDragCallback onItemDragCallback) {
        super(ctx, photoItems, onItemDragCallback);
    }

    /**
     * Example: 3 columns, 8 dp spacing and 32 dp of side padding give 32 + 8 × 2 = 48 dp; if toPx
     * turns that into 144 px on a 1080 px screen, each cell is (1080 − 144) / 3 = 312 px.
     */
    private float getPicWidth(int SpanCnt, int PictureSpace, int selfPaddingLeftRightTotal) {
        return (Dp2pxUtils.getScreenWidth(mCtx) - Dp2pxUtils.toPx(mCtx, selfPaddingLeftRightTotal + (PictureSpace * (SpanCnt - 1)))) * 1f / SpanCnt;
    }


    /**
     * 和初始化保持一致,保证图片正方形显示
     */
    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
        // Width and height are reset on every bind so that recycled holders stay square at the
        // configured size.
        lps.width = lps.height = mPicWidth;
        holder.itemView.requestLayout();
        int itemType = getItemViewType(position);
        if (itemType == VIEW_TYPE_CONTENT) {
            bindContent(holder, position);
        } else {
            bindAdd(holder);
        }
    }

    private boolean isEndEleAddFlag(AbsPicData imageData) {
        return imageData != null && imageData.isAddFlag();
    }

    private void bindAdd(@NonNull ImageHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Worked at click time: with a limit of 9 and 4 entries whose URLs count as
                    // web pictures, 5 is reported; entries that are not web pictures are not
                    // subtracted.
                    mLeftImgCount = maxChooseCount - getWebPicCount();
                    mItemClickListener.onAddPicClicked(mLeftImgCount);
                }
            }
        });
    }

    private int getWebPicCount() {
        int webPicCount = 0;
        if (mData != null && mData.size() != 0) {
            for (AbsPicData p : mData) {
                // The add placeholder is skipped even though its URL is null.
                if (!p.isAddFlag() && StrTool.isWebPic(p.getImageUrl())) {
                    webPicCount++;
                }
            }
        }
        return webPicCount;
    }

    private void bindContent(@NonNull ImageHolder holder, int position) {
        // Listeners capture this bean, not the position, so later clicks act on the same object
        // even after items move; the position is passed only to loadImage.
        AbsPicData bean = mData.get(position);
        loadImage(holder.imageView, bean.getImageUrl(), position);
        if (mDelIconResId != 0) {
            holder.ivDel.setImageResource(mDelIconResId);
        }
        if (cornerRadiusDp > 0) {
            holder.imgCardView.setRadius(cornerRadiusDp);
        }
        //删除按钮
        holder.ivDel.setOnClickListener(v -> {
            // 删除后根据位置判断是否要新增一个数据
            delOne(bean);
            // The listener is told only after the entry has already left mData.
            if (mItemClickListener != null) {
                String imgPath = bean.getImageUrl();
                boolean isNetPic = StrTool.isWebPic(imgPath);
                mItemClickListener.onDeleteClick(imgPath, isNetPic);
            }
        });

        //查看大图
        holder.imageView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The listener gets a copy, so changes to it leave mData untouched; the index from
                // mData still matches the copy because an add entry is removed only from the end.
                List<AbsPicData> photoItemList = new ArrayList<>();
                photoItemList.addAll(mData);
                int mSize = photoItemList.size();
                if (mSize > 0) {
                    AbsPicData last = photoItemList.get(mSize - 1);
                    if (isEndEleAddFlag(last)) {
                        //去掉添加数据
                        photoItemList.remove(mSize - 1);
                    }
                }
                mItemClickListener.onImageClick(photoItemList, mData.indexOf(bean));
            }

        });
    }

    public void delOne(AbsPicData bean) {
        // indexOf matches by equals; if the bean is not found the list is left as is, but the
        // add-entry check and refresh still run.
        int i = mData.indexOf(bean);
        if (i > -1) {
            mData.remove(i);
        }
        int mSize = mData.size();

        // Example: nine pictures with no add entry, delete one, giving eight pictures plus a new
        // add entry; [A, B, add] minus A stays [B, add]. An emptied list gets no add entry.
        if (mSize > 0) {
            AbsPicData last = mData.get(mSize - 1);
            if (last != null && !last.isAddFlag()) {
                AbsPicData addPic = new AbsPicData(true) {
                    @Override
                    public String getImageUrl() {
                        return null;
                    }
                };
                mData.add(addPic);
            }
        }
        // A full refresh covers both the removal and the possible append.
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout comes from getResIdByType, which subclasses may override per view type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(getResIdByType(viewType), viewGroup, false);
        return new ImageHolder(v);
    }

    protected int getResIdByType(int viewType) {
        return viewType == VIEW_TYPE_CONTENT ? R.layout.recycler_item_today_doc_pic : R.layout.recycler_item_today_doc_add;
    }


    @Override
    public int getItemViewType(int position) {
        // Each call reads mData directly, so position must be within the current list.
        return mData.get(position).isAddFlag() ? VIEW_TYPE_ADD : VIEW_TYPE_CONTENT;
    }


    /**
     * 加载本地和网络图片。
     */
    public abstract void loadImage(ImageView imageView, String path, int position);

    public static class ImageHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final ImageView imageView;
        public final CardView imgCardView;
        public final ImageView ivDel;


        public ImageHolder(View itemView) {
            super(itemView);
            imgCardView = itemView.findViewById(R.id.imgCardView);
            imageView = itemView.findViewById(R.id.image);
            ivDel = itemView.findViewById(R.id.ivDel);
        }

        /**
         * The row is shaded light gray while it is being dragged; onItemClear sets colour 0, which
         * is fully transparent ARGB.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * 替换全部数据，未达到可选上限时可在末尾保留添加项
     */
    public void repalceAll(List<AbsPicData> datas, boolean keepAddItem) {
        // Null or empty input returns early and leaves the current data in place, unlike
        // repalceDatas, which clears it.
        if (datas == null || datas.size() == 0) {
            return;
        }
        final int size = datas.size();
        boolean toKeepAddItem = keepAddItem;
        // Example with a limit of 9: 9 entries get no add entry; 5 real pictures with keepAddItem
        // true become 6 entries.
        if (size >= maxChooseCount) {
            toKeepAddItem = false;
        }
        mData.clear();
        mData.addAll(datas);
        AbsPicData last = datas.get(size - 1);
        // An add entry already at the end is not duplicated.
        if (toKeepAddItem && last != null && !last.isAddFlag()) {
            AbsPicData addPic = new AbsPicData(true) {
                @Override
                public String getImageUrl() {
                    return null;
                }
            };
            mData.add(addPic);
        }
        notifyDataSetChanged();
    }

    /**
     * @param leftRightB4M Dp  leftRightB4M+mPictureSpaceDp 整行的子条目按mSpanCount均等分布
     */
    public void setupConfig(int maxChooseCount, int mPictureSpaceDp, int leftRightB4M
            , int cornerRadiusDp, int mSpanCount, @DrawableRes int delIconResId, OnDragItemClickListener mItemClickListener) {

        this.maxChooseCount = maxChooseCount;
        // Only values above 9 are changed; smaller ones, including 0 or negative, are kept as
        // given.
        this.maxChooseCount = this.maxChooseCount >= 9 ? 9 : this.maxChooseCount;
        this.mSpanCount = mSpanCount;
        // leftRightB4M is doubled to count both sides; the width is computed once here and applied
        // on each bind.
        this.mPicWidth = (int) getPicWidth(mSpanCount, mPictureSpaceDp, leftRightB4M * 2);
        this.cornerRadiusDp = cornerRadiusDp;
        this.mDelIconResId = delIconResId;
        this.mItemClickListener = mItemClickListener;
    }
}
