/*
 * Adds a vertical gap of 10dp between list items, converted to pixels: for example, density 2.75
 * gives round(27.5) = 28 px.
 */
package com.telnerex.palmarmedicine.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表条目之间留 10dp 的间距（首条之上不留）
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ItemSpaceDecoration(Context context) {
        space = Math.round(10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1, for example while an item is being removed) get no top
        // offset.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
