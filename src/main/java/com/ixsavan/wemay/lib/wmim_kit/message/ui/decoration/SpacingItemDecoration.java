/*
 * Item decoration that puts a fixed top gap above every message row except the first.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息列表项之间的竖直间距（首项之前不留）
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no gap, and so does a view whose adapter position is NO_POSITION (-1).
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
