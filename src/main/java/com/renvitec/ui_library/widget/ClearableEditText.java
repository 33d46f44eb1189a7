/*
 * EditText that shows a clear icon in its right compound drawable slot while it is focused and
 * holds text, and empties the text when the icon area is tapped. In init the view registers itself
 * as its own focus, touch and text listener; the public focus and touch setters only store outside
 * listeners, which the view's callbacks forward to. The icon comes from an XML right drawable, the
 * rightDrawRes attribute or a default, and showClearIcon turns it off.
 */
package com.renvitec.ui_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;
import com.renvitec.ui.utils.Dp2pxUtils;

/**
 *  可清空的EditText,右侧有删除按钮
 */
public class ClearableEditText extends AppCompatEditText implements
        View.OnTouchListener, View.OnFocusChangeListener, TextWatcher{
    @DrawableRes
    private int rightDrawRes = 0;
    /**
     * When false the icon is never toggled and taps on its area are not consumed.
     */
    private boolean mShowIcon = true;

    /**
     * Kept while hidden so setClearIconVisible can put it back in the right slot.
     */
    protected Drawable _right;// 右边的删除图片

    protected OnFocusChangeListener focusChangeListener;
    protected OnTouchListener touchListener;



    /**
     * With no attributes mShowIcon stays true and rightDrawRes 0, so the icon can only come from a
     * right drawable already set.
     */
    public ClearableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This public override serves both TextView's own callback and the TextWatcher registered in
     * init; it only defers to TextView.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    /**
     * Checking isFocused keeps text set from code on an unfocused field from showing the icon.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // s为整个EditText里面的字符串
        setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));
    }

    /**
     * 得到右侧图片id
     * @return
     */
    @DrawableRes
    int getRightDrawRes() {
        return rightDrawRes;
    }


    /**
     * 设置右侧图片
     * @param rightDrawRes  图片
     */
    public void setRightDrawRes(@DrawableRes int rightDrawRes) {
        // Defaults to 5 dp padding and the drawable's intrinsic size.
        setRightDrawRes(rightDrawRes, 5);
    }


    /**
     * 设置右侧图片
     * @param rightDrawRes  图片
     * @param drawPaddingDp 图片的padding
     */
    public void setRightDrawRes(@DrawableRes int rightDrawRes, int drawPaddingDp) {
        setRightDrawRes(rightDrawRes, drawPaddingDp, 0);
    }


    /**
     * 设置右侧图片
     * @param rightDrawRes  图片
     * @param drawPaddingDp 图片的padding
     * @param drawSize 图片的大小
     */
    public void setRightDrawRes(@DrawableRes int rightDrawRes, int drawPaddingDp, int drawSize) {
        // The icon is sized to its intrinsic size or, when drawSize is above 0, to a drawSize dp
        // square. It appears at the next focus or text change, not at once.
        this.rightDrawRes = rightDrawRes;
        _right = ContextCompat.getDrawable(getContext(), getRightDrawRes());
        if (_right != null) {
            int w = _right.getIntrinsicWidth();
            int h = _right.getIntrinsicHeight();
            if (drawSize > 0) {
                w = Dp2pxUtils.toPx(getContext(), drawSize);
                h = Dp2pxUtils.toPx(getContext(), drawSize);
            }
            //noinspection SuspiciousNameCombination
            _right.setBounds(0, 0, w, h);
            setCompoundDrawablePadding(Dp2pxUtils.toPx(getContext(), drawPaddingDp));
        }
    }

    /**
     * Updates the icon before forwarding to the outside listener.
     */
    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 右侧添加点击热区
        Drawable rightDrawable = getCompoundDrawables()[2];
        // The hot zone is every x past width minus right padding minus the icon's intrinsic width,
        // and exists only while an icon is in the right slot.
        boolean touchable = rightDrawable != null &&
                (event.getX() > (getWidth() - getPaddingRight() - _right.getIntrinsicWidth()));
        if (touchable) {
            // The whole gesture is consumed so the field does not react to it; the text is cleared
            // only on ACTION_UP.
            if (mShowIcon) {//隐藏右侧按钮的时候，不可点击
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    this.setText("");
                }
                return true;
            }
        }

        // Other touches go to the outside listener if any; false lets EditText handle them
        // normally.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // 外部设置的焦点监听只保存下来，由本类的焦点监听转发
        this.focusChangeListener = l;
    }

    /**
     * The outside listener sees only touches the icon did not consume.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
            mShowIcon = attributes.getBoolean(R.styleable.ClearableEditText_showClearIcon, true);
            if (mShowIcon) {
                // Without a rightDrawRes attribute the default delete icon is used; with
                // showClearIcon false no resource is kept.
                rightDrawRes = attributes.getResourceId(R.styleable.ClearableEditText_rightDrawRes, R.mipmap.icon_delete);
            } else {
                rightDrawRes = 0;
            }
        }

        // A right drawable from XML wins over rightDrawRes; either way it is bounded at intrinsic
        // size with 8 px padding.
        _right = getCompoundDrawables()[2];
        if (_right == null && getRightDrawRes() != 0) {
            _right = ContextCompat.getDrawable(getContext(), getRightDrawRes());
        }
        if (_right != null) {
            //noinspection SuspiciousNameCombination
            _right.setBounds(0, 0, _right.getIntrinsicWidth(), _right.getIntrinsicHeight());
            setCompoundDrawablePadding(8);
        }

        // 把自身设为焦点改变和触碰监听，外部设置的监听由重写的方法保存后转发
        super.setOnFocusChangeListener(this);
        // super is needed because this class's overrides would only store the listener, not
        // register it.
        super.setOnTouchListener(this);

        // 再添加一个文字改变监听
        addTextChangedListener(this);
    }

    /**
     * 动态的显示与隐藏删除图标按钮
     *
     * @param visible true显示，false隐藏
     */
    private void setClearIconVisible(boolean visible) {

        // The right slot is left as it was, so an XML right drawable stays visible.
        if (!mShowIcon) {
            return;
        }

        Drawable rightDrawable = null;
        if (visible) {
            rightDrawable = _right;
        }

        // Left, top and bottom drawables are kept; only the right slot changes.
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3]);
    }





}
