/*
 * Custom LinearLayout that reads two indicator drawables and a pixel spacing from the
 * IndicatorLayout XML attributes, then builds one plain View per item reported by a BindView
 * source. The shorter constructors chain down to the three-argument one, so init runs once per
 * instance.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.renvitec.ui.R;

/**
 * 指示器容器，自定义指示器viewpager指示器
 */
public class IndicatorLayout extends LinearLayout {
  private Drawable currentDrawable;
  private Drawable defaultDrawable;
  private int padding;
  private BindView bindView;
  private StateListDrawable drawable;

  public IndicatorLayout(Context context) {
    this(context, null);
  }

  public IndicatorLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.init(context, attrs);
  }

  /**
   * Unset drawables stay null and the spacing defaults to 0 px. The TypedArray is recycled after
   * the last read, so no read may follow it.
   */
  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
    currentDrawable = typedArray.getDrawable(R.styleable.IndicatorLayout_currentDrawable);
    defaultDrawable = typedArray.getDrawable(R.styleable.IndicatorLayout_defaultDrawable);
    this.padding = typedArray.getDimensionPixelSize(R.styleable.IndicatorLayout_padding, 0);
    typedArray.recycle();
  }

  /**
   * Asks the source for its count once and makes that many Views in this layout's context, each
   * with the default drawable as background and marked selected; a count of 0 or less makes none.
   */
  public void bindView(BindView bindView){
    int count = bindView.getCount();
    for(int i = 0;i<count;i++){
      View view = new View(getContext());
      ViewCompat.setBackground(view,defaultDrawable);
      view.setSelected(true);
    }
  }

  interface BindView {
    int getCount();
    void selectPosition(int position);
  }
}
