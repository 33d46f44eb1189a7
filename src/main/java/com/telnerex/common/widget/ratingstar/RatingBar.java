/*
 * Adds nothing to the platform RatingBar; it only exposes the XML-inflation constructor under this
 * package.
 */
package com.telnerex.common.widget.ratingstar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分星条（只读展示评价分数）
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
