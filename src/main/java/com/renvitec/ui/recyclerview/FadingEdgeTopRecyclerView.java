/*
 * A RecyclerView that fades only at its top edge. Every constructor turns vertical fading on and
 * sets a default length of 100 dp converted to pixels. setTopFadingHeight replaces that length
 * with a pixel value.
 */
package com.renvitec.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.ui.utils.Dp2pxUtils;

//recyleView顶部渐变
public class FadingEdgeTopRecyclerView extends RecyclerView {

    public FadingEdgeTopRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx){
        setVerticalFadingEdgeEnabled(true);
        //默认渐变高度
        setFadingEdgeLength(Dp2pxUtils.toPx(ctx, 100.0F));
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // Zero strength means the bottom edge never fades.
        return 0;
    }

    public void setTopFadingHeight(int px){
        // Takes pixels, whereas the default set in init is given in dp.
        setFadingEdgeLength(px);
    }



}
