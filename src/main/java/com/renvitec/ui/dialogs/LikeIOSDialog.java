/*
 * Shows a rounded confirm or text-input dialog as a platform DialogFragment. The nested Builder
 * writes every setting straight into one dialog instance. onCreateView inflates the layout, finds
 * the title, content, input, divider and button views, and applies the stored fields to them;
 * onStart then sizes and positions the window. Button clicks go through onClick to the
 * OnDialogClickListener and then dismiss the dialog, while back-key and outside-touch cancels go
 * through onCancel and onDismiss to the stored listeners. mSelfAdded records that show() has added
 * this fragment and is cleared on each dismiss or cancel path, so show() can run again.
 */
package com.renvitec.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.renvitec.ui.R;

/**
 * Settings are plain fields that are read only in onCreateView and onStart, so a value changed
 * while the dialog is already showing takes effect on the next show, not the current one.
 */
public class LikeIOSDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Default style: the input box is hidden and the content text is shown.
     */
    public static final int STYLE_CONFIRM = 1;

    /**
     * Hides the content text and shows the bordered input box; confirm then also reports the typed
     * text.
     */
    public static final int STYLE_INPUT = 2;

    // title
    public static final int SIZE_TITLE_TXT = 16; //sp
    /**
     * The color strings in these constants are parsed by Color.parseColor in the field
     * initializers below; the sizes go to TextView.setTextSize, which treats them as sp.
     */
    public static final String COLOR_TITLE_TXT = "#333333";

    // content
    public static final int SIZE_CONTENT_TXT = 14; //sp
    public static final String COLOR_CONTENT_TXT = "#333333";

    // cancel
    public static final int SIZE_CANCEL_TXT = 16; //sp
    public static final String COLOR_CANCEL_TXT = "#4766F9";

    // confirm
    public static final int SIZE_CONFIRM_TXT = 16; //sp
    public static final String COLOR_CONFIRM_TXT = "#4766F9";

    /**
     * Built on the first onCreateView and then reused, so later changes to the background color or
     * corners do not reach an instance whose background already exists.
     */
    private GradientDrawable mContainerBackgroundDrawable;

    /**
     * Cached the same way as the container background, so the stroke width is read only when this
     * drawable is first created.
     */
    private GradientDrawable mInputDrawable;

    private View mVContainer;

    private View mVLineHorizontal;//横向分割线
    private View mVLineVertical;//纵向分割线
    private EditText mEtInput;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private LinearLayout mllBtnContainer;
    /**
     * Must be non-null together with mFragmentManager before show(); the one-argument Builder
     * fills both from the activity.
     */
    protected String mTag;//TAG
    protected FragmentManager mFragmentManager;//FragmentManager

    //样式
    protected int mStyle = STYLE_CONFIRM;//样式
    /**
     * Title margins are raw pixels written straight into LayoutParams; setTitleMargins does no dp
     * conversion.
     */
    protected int mTitleTopMargin = 34;//title 上边距 px
    protected int mTitleBottomMargin = 20;//title 下边距 px

    protected int mTitleLeftMargin = 50;//title 左边距 px
    protected int mTitleRightMargin = 50;//title 右边距 px
    protected String mTitle;//标题
    protected String mContent;//内容
    protected int mContentTxtSize = SIZE_CONTENT_TXT;//内容文字大小 sp
    protected int mContentTxtColor = Color.parseColor(COLOR_CONTENT_TXT);//内容文字颜色 int

    protected String mTxtCancel;//取消内容
    protected int mCancelTxtSize = SIZE_CANCEL_TXT; //取消内容文字大小 sp
    protected int mCancelTxtColor = Color.parseColor(COLOR_CANCEL_TXT);//取消内容文字颜色 int

    protected String mTxtConfirm;//确定内容
    protected int mConfirmTxtSize = SIZE_CONFIRM_TXT; //确定内容文字大小 sp
    protected int mConfirmTxtColor = Color.parseColor(COLOR_CONFIRM_TXT);//确定内容文字颜色 int

    /**
     * Window width in pixels, written in onStart; setWidth converts from dp, e.g. 300dp at density
     * 2 becomes 600px.
     */
    protected int mDialogWidth = 700;//dialog宽度 px

    protected int mContainerCorner = 40;//容器全圆角 px
    /**
     * When non-null this array is used instead of mContainerCorner;
     * GradientDrawable.setCornerRadii expects eight pixel values, an x and a y radius for each
     * corner.
     */
    protected float[] mContainerCorners = null;//容器圆角 float[] 每个角一对半径: top_left,top_right,bottom_right,bottom_left
    protected int mContainerBackgroundColor = Color.WHITE;//背景颜色
    /**
     * Hides only the cancel button and the vertical divider, so confirm remains as the single
     * button.
     */
    protected boolean mSingleBtn = false;//是否为单按钮

    /**
     * Passed to DialogFragment.setCancelable in onCreateView; a back-key cancel reaches onCancel
     * and then onDismiss.
     */
    protected boolean mCancelable = true;//是否可通过返回键取消, 取消时调用 dialog.cancel()
    protected boolean mCanceledOnTouchOutside = true;//点击外部是否取消 dialog.cancel()

    private DialogInterface.OnKeyListener mOnKeyListener;//按键监听
    /**
     * -1 leaves the layout's max lines untouched; any value above -1, including 0, is passed to
     * setMaxLines.
     */
    private int mTitleLine = -1;
    private int mTitleTxtSize = SIZE_TITLE_TXT; //标题文字大小 sp
    private int mTitleTxtColor = Color.parseColor(COLOR_TITLE_TXT);//标题文字颜色 int

    private int mContentTopMargin = 0;//内容 上边距 px
    private int mContentBottomMargin = 30;//内容 下边距 px
    private int mContentLeftMargin = 50;//内容 左边距 px
    private int mContentRightMargin = 50;//内容 右边距 px

    /**
     * For the line and button-container fields, 0 means unset, so a size or color of exactly 0 is
     * never applied and the layout's own value stays.
     */
    private int mLineHorizontalWeight = 0;//px 0 时使用布局默认值
    private int mLineHorizontalColor = 0;

    private int mLineVerticalWeight = 0;//px 0 时使用布局默认值
    private int mLineVerticalColor = 0;

    private int mBtnContainerHeight = 0;//px 0 时使用布局默认值

    /**
     * Window gravity, applied to the window attributes in onStart.
     */
    private int mGravity = Gravity.CENTER;
    protected OnDialogClickListener onDialogClickListener;//监听
    private OnViewCreatedCallBack viewCreatedCB;

    //弹窗显示监听 是否回调由 dialog 控制 ,需要 dialog 初始化完成,故放在dialog 生命周期之后
    private DialogInterface.OnShowListener mOnShowListener;
    //取消监听
    private DialogInterface.OnCancelListener mOnCancelListener;
    //消失监听
    private DialogInterface.OnDismissListener mOnDismissListener;

    //输入框样式
    private int mInputStrokeWeight = 1;//px
    /**
     * Hint text for the input box, used only in STYLE_INPUT.
     */
    private String mInputHint = "请输入";//hint
    private int mInputTopMargin = 0;//input 上边距 px
    private int mInputBottomMargin = 30;//input 下边距 px
    private int mInputLeftMargin = 50;//input 左边距 px
    private int mInputRightMargin = 50;//input 右边距 px
    /**
     * When true, the title gets the bold style of the default typeface; false leaves the layout's
     * typeface alone.
     */
    private boolean mIsTittleBlod = false;

    /**
     * True from a completed show() until the next dismiss or cancel; show() checks it along with
     * isAdded() to remove a still-attached instance before adding it again.
     */
    private boolean mSelfAdded = false;

    /**
     * 获取默认shape
     */
    private GradientDrawable getShapeDrawable(int radius, int bgColor, int strokeWeight, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);
        drawable.setStroke(strokeWeight, strokeColor);
        return drawable;
    }

    /**
     * Per-corner variant; radius must follow the eight-value layout that setCornerRadii requires.
     */
    private GradientDrawable getShapeDrawable(float[] radius, int bgColor, int strokeWeight, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(bgColor);
        drawable.setStroke(strokeWeight, strokeColor);
        return drawable;
    }

    @Override
    public void dismiss() {
        // The flag is cleared after the framework dismiss, so a later show() does not try to
        // remove this fragment again.
        super.dismiss();
        mSelfAdded = false;
    }

    /**
     * Returns the title for 0, content for 1, cancel for 2, confirm for 3, and the title for any
     * other value; all four are null until onCreateView has run, so call this from
     * OnViewCreatedCallBack or later.
     */
    public TextView getChildViewByType(int type) {
        switch (type) {
            case 0:
                return mTvTitle;
            case 1:
                return mTvContent;
            case 2:
                return mTvCancel;
            case 3:
                return mTvConfirm;
            default:
                return mTvTitle;
        }
    }

    /**
     * On confirm, onContentInput runs before onConfirmClick, and only in STYLE_INPUT; the cancel
     * button calls only onCancelClick, and back-key or outside-touch cancels call none of these
     * methods.
     */
    public interface OnDialogClickListener {

        void onConfirmClick();
        void onCancelClick();

        void onContentInput(String inputStr);
    }

    /**
     * A subclass may return another layout, but it must contain every id looked up in
     * onCreateView, and the parents of the title, content, input, horizontal line and button
     * container must be LinearLayouts for the LayoutParams casts to succeed.
     */
    protected int getLayoutResId() {
        return R.layout.layout_dialog_like_ios;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
        mSelfAdded = false;
    }

    @Override
    public void onClick(View v) {
        v.getId();
        {
            // Only the two button ids are handled; each branch notifies the listener before
            // dismiss() is called, so the callback can still read the dialog's views.
            int viewId = v.getId();

            if (viewId == R.id.tv_cancel) {//cancel
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClick();
                }
                dismiss();
            } else if (viewId == R.id.tv_confirm) {//confirm
                if (mStyle == STYLE_INPUT) {
                    if (onDialogClickListener != null) {
                        // Passes the typed text, or an empty string when the box is empty; typing
                        // abc gives onContentInput("abc") followed by onConfirmClick().
                        onDialogClickListener.onContentInput(TextUtils.isEmpty(mEtInput.getText().toString()) ? "" : mEtInput.getText().toString());
                    }
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirmClick();
                }
                dismiss();
            }

        }
    }

    /**
     * Hook run right after inflation and before this class looks up its own views; it does nothing
     * here.
     */
    protected void findViews(View convertView) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(getLayoutResId(), container);
        findViews(convertView);
        mVContainer = convertView.findViewById(R.id.ll_container);
        mVLineHorizontal = convertView.findViewById(R.id.v_line_horizontal);
        mVLineVertical = convertView.findViewById(R.id.v_line_vertical);
        mEtInput = convertView.findViewById(R.id.et_input);
        mTvTitle = convertView.findViewById(R.id.tv_title);
        mTvContent = convertView.findViewById(R.id.tv_content);
        mTvCancel = convertView.findViewById(R.id.tv_cancel);
        mTvConfirm = convertView.findViewById(R.id.tv_confirm);
        mllBtnContainer = convertView.findViewById(R.id.ll_btn_container);

        // The corner array takes precedence over the single radius; with a stroke width of 0 the
        // white stroke color has no visible effect.
        if (mContainerBackgroundDrawable == null) {
            if (mContainerCorners != null) {
                mContainerBackgroundDrawable = getShapeDrawable(mContainerCorners, mContainerBackgroundColor, 0, Color.WHITE);
            } else {
                mContainerBackgroundDrawable = getShapeDrawable(mContainerCorner, mContainerBackgroundColor, 0, Color.WHITE);
            }

        }
        mVContainer.setBackground(mContainerBackgroundDrawable);
        { //title设置
            // The cast needs the title's parent in the layout to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
            layoutParams.topMargin = mTitleTopMargin;
            layoutParams.leftMargin = mTitleLeftMargin;
            layoutParams.rightMargin = mTitleRightMargin;
            layoutParams.bottomMargin = mTitleBottomMargin;
            mTvTitle.setLayoutParams(layoutParams);
            // A null or empty title hides the view with GONE, so its margins take no space.
            if (!TextUtils.isEmpty(mTitle)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
                // The int goes to setTextSize(float), which reads it as sp.
                mTvTitle.setTextSize(mTitleTxtSize);//sp
                mTvTitle.setTextColor(mTitleTxtColor);
                if (mIsTittleBlod) {
                    mTvTitle.setTypeface(null, Typeface.BOLD);
                }
                if (mTitleLine > -1) {
                    mTvTitle.setMaxLines(mTitleLine);
                }
            } else {
                mTvTitle.setVisibility(View.GONE);
            }

        }
        {//内容设置
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
            layoutParams.topMargin = mContentTopMargin ;
            layoutParams.leftMargin = mContentLeftMargin;
            layoutParams.rightMargin = mContentRightMargin;
            layoutParams.bottomMargin = mContentBottomMargin;
            mTvContent.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(mContent);
                mTvContent.setTextSize(mContentTxtSize);
                mTvContent.setTextColor(mContentTxtColor);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
        }
        {//取消确认按钮相关
            // Empty labels keep the layout's text, but size, color and click listener are set on
            // both buttons on every view creation.
            if (!TextUtils.isEmpty(mTxtCancel))
                mTvCancel.setText(mTxtCancel);
            mTvCancel.setTextSize(mCancelTxtSize);
            mTvCancel.setTextColor(mCancelTxtColor);
            mTvCancel.setOnClickListener(this);
            if (!TextUtils.isEmpty(mTxtConfirm))
                mTvConfirm.setText(mTxtConfirm);
            mTvConfirm.setTextSize(mConfirmTxtSize);
            mTvConfirm.setTextColor(mConfirmTxtColor);
            mTvConfirm.setOnClickListener(this);
        }

        //受控制样式
        {
            // The horizontal line's size goes to its height and the vertical line's size to its
            // width; each line is checked separately.
            if (mLineHorizontalWeight != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVLineHorizontal.getLayoutParams();
                layoutParams.height = mLineHorizontalWeight;
                mVLineHorizontal.setLayoutParams(layoutParams);
            }
            if (mLineHorizontalColor != 0) {
                mVLineHorizontal.setBackgroundColor(mLineHorizontalColor);
            }

            if (mLineVerticalWeight != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVLineVertical.getLayoutParams();
                layoutParams.width = mLineVerticalWeight;
                mVLineVertical.setLayoutParams(layoutParams);
            }
            if (mLineVerticalColor != 0) {
                mVLineVertical.setBackgroundColor(mLineVerticalColor);
            }
            if (mBtnContainerHeight != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mllBtnContainer.getLayoutParams();
                layoutParams.height = mBtnContainerHeight;
                mllBtnContainer.setLayoutParams(layoutParams);
            }

            {
                // The confirm button and the horizontal line stay visible.
                if (mSingleBtn) {
                    mVLineVertical.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                }
            }
            {
                // A style value other than the two constants leaves the content and the input at
                // their layout visibility.
                if (mStyle == STYLE_CONFIRM) {
                    mEtInput.setVisibility(View.GONE);
                } else if (mStyle == STYLE_INPUT) {
                    // Input style hides the content even when content text was set.
                    mTvContent.setVisibility(View.GONE);
                    mEtInput.setHint(mInputHint);
                    if (mInputDrawable == null) {
                        // Square corners and a white fill; only the stroke width comes from
                        // settings.
                        mInputDrawable = getShapeDrawable(0, Color.WHITE, mInputStrokeWeight, 0xffcccccc);
                    }
                    mEtInput.setBackground(mInputDrawable);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtInput.getLayoutParams();
                    layoutParams.topMargin = mInputTopMargin ;
                    layoutParams.leftMargin = mInputLeftMargin ;
                    layoutParams.rightMargin = mInputRightMargin;
                    layoutParams.bottomMargin = mInputBottomMargin;
                    mEtInput.setLayoutParams(layoutParams);
                }
            }
        }

        // DialogFragment.setCancelable also passes the value on to the dialog when one exists.
        setCancelable(mCancelable); //点击返回键, cancel()将被回调
        // getDialog() is null when the fragment is not shown as a dialog, and then these three
        // settings are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);//设置点击Dialog外部取消Dialog。默认是true,
            // The show listener is attached here, before the dialog becomes visible, so it fires
            // for this showing.
            dialog.setOnShowListener(mOnShowListener);
            dialog.setOnKeyListener(mOnKeyListener);//--必须要getDialog之后
        }
        // Runs last, after every view is set up, so getChildViewByType returns configured views.
        if (viewCreatedCB != null) {
            viewCreatedCB.onCreated();
        }
        return convertView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
        mSelfAdded = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the container's rounded drawable show its
            // corners instead of the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().getLayoutParams();
            WindowManager.LayoutParams wlp = window.getAttributes();//获取window当前属性
            if (wlp != null) {
                wlp.gravity = mGravity;
                // The width is in pixels; the height keeps the window's current value.
                wlp.width = mDialogWidth;
                window.setAttributes(wlp);
            }

        }

    }


    /**
     * 展示dialog
     */
    public void show() {
        try {
            // These RuntimeExceptions are not caught by the catch below, which handles only
            // IllegalStateException.
            if (mFragmentManager == null) {
                throw new RuntimeException("mFragmentManager must not be null");
            }
            if (mTag == null) {
                throw new RuntimeException("mTag must not be null");
            }
            // DialogFragment.show adds the fragment in a new transaction, and adding a fragment
            // that is already added fails, so the old instance is removed first in an earlier
            // commit.
            if (mSelfAdded || isAdded()) {// 已被纳入栈管理
                mFragmentManager.beginTransaction().remove(this).commit();
            }
            super.show(mFragmentManager, mTag);
            // Set only when show() returned without throwing.
            mSelfAdded = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Public no-argument constructor so the framework can recreate the fragment; it sets none of
     * the fields the Builder fills.
     */
    public LikeIOSDialog() {
        super();
    }

    /**
     * Every setter writes directly into the wrapped dialog, so build() returns that same instance;
     * setFourCorners still wins over setRadius whichever is called first.
     */
    public static class Builder {
        private LikeIOSDialog dialog;

        private Activity activity;

        public Builder(Activity activity) {
            this(activity, null);
        }

        /**
         * When an existing dialog is passed, its tag and fragment manager are left as they are, so
         * they must already be set or show() throws.
         */
        public Builder(Activity activity, LikeIOSDialog dialog) {
            this.activity = activity;
            if (dialog == null) {
                this.dialog = new LikeIOSDialog();
                // The tag is the activity's simple class name, so two dialogs built for the same
                // activity share one tag.
                this.dialog.mTag = activity.getClass().getSimpleName();
                this.dialog.mFragmentManager = activity.getFragmentManager();
            } else {
                this.dialog = dialog;
            }
        }

        /**
         * 取消监听
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            dialog.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * 消失监听
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialog.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * 内容 dialog展示监听
         */
        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            dialog.mOnShowListener = onShowListener;
            return this;
        }

        /**
         * 内容 监听
         */
        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            dialog.onDialogClickListener = onDialogClickListener;
            return this;
        }

        /**
         * 内容 监听
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            // Attached in onCreateView only when getDialog() is non-null.
            dialog.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * 是否可通过返回键取消
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.mCancelable = cancelable;
            return this;
        }

        /**
         * 是否点击外部取消 ,最终都调用cancel()
         */
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            // Applied only through the Dialog in onCreateView; both cancel routes end in onCancel.
            dialog.mCanceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * 样式 类型
         */
        public Builder setStyle(int style) {
            // Expects STYLE_CONFIRM or STYLE_INPUT.
            dialog.mStyle = style;
            return this;
        }

        /**
         * 样式 标题
         */
        public Builder setTitle(String title) {
            dialog.mTitle = title;
            return this;
        }

        /**
         * 样式 标题
         */
        public Builder setTitle(@StringRes int titleRes) {
            // String-resource overloads resolve the text through the builder's activity at the
            // time of the call, not at show time.
            dialog.mTitle = activity.getString(titleRes);
            return this;
        }
        public Builder setTitleBlod(boolean isTitleBlod) {
            dialog.mIsTittleBlod = isTitleBlod;
            return this;
        }

        /**
         * 样式 标题 行数
         */
        public Builder setTitleLines(int lines) {
            dialog.mTitleLine = lines;
            return this;
        }

        /**
         * 样式 内容
         */
        public Builder setContent(String content) {
            dialog.mContent = content;
            return this;
        }

        /**
         * 样式 内容
         */
        public Builder setContent(@StringRes int contentRes) {
            dialog.mContent = activity.getString(contentRes);
            return this;
        }

        /**
         * 样式 取消
         */
        public Builder setCancel(String cancelTxt) {
            dialog.mTxtCancel = cancelTxt;
            return this;
        }

        /**
         * 样式 取消
         */
        public Builder setCancel(@StringRes int cancelTxtRes) {
            dialog.mTxtCancel = activity.getString(cancelTxtRes);
            return this;
        }

        /**
         * 样式 确认
         */
        public Builder setConfirm(String confirmTxt) {
            dialog.mTxtConfirm = confirmTxt;
            return this;
        }

        /**
         * 样式 确认
         */
        public Builder setConfirm(@StringRes int confirmTxtRes) {
            dialog.mTxtConfirm = activity.getString(confirmTxtRes);
            return this;
        }

        /**
         * 样式 宽度
         */
        public Builder setWidth(float dpWidth) {
            // dp2px converts with the device density; e.g. 280dp at density 3 is 840px.
            dialog.mDialogWidth = SizeUtils.dp2px(dpWidth);
            return this;
        }

        /**
         * 样式 宽度
         */
        public Builder setWidthResource(@DimenRes int dpWidthRes) {
            // getDimension returns pixels as a float and the cast truncates, e.g. 250.5 becomes
            // 250.
            dialog.mDialogWidth = (int) activity.getResources().getDimension(dpWidthRes);
            return this;
        }

        /**
         * 样式 横线高度
         */
        public Builder setHorizontalLineHeight(float dpHeight) {
            // A value that converts to 0px counts as unset, so the layout's line height stays.
            dialog.mLineHorizontalWeight = SizeUtils.dp2px(dpHeight);
            return this;
        }

        /**
         * 样式 横线颜色
         */
        public Builder setHorizontalLineColor(@ColorInt int horizontalLineColor) {
            // A color of 0 is treated as unset and not applied.
            dialog.mLineHorizontalColor = horizontalLineColor;
            return this;
        }

        /**
         * 样式 横线颜色
         */
        public Builder setHorizontalLineColorResource(@ColorRes int horizontalLineColorRes) {
            dialog.mLineHorizontalColor = ContextCompat.getColor(activity, horizontalLineColorRes);
            return this;
        }

        /**
         * 样式 竖线宽度
         */
        public Builder setVerticalLineWidth(float dpWidth) {
            dialog.mLineVerticalWeight = SizeUtils.dp2px(dpWidth);
            return this;
        }

        /**
         * 样式 竖线颜色
         */
        public Builder setVerticalLineColor(@ColorInt int verticalLineColor) {
            dialog.mLineVerticalColor = verticalLineColor;
            return this;
        }

        /**
         * 样式 竖线颜色
         */
        public Builder setVerticalLineColorResource(@ColorRes int verticalLineColorRes) {
            dialog.mLineVerticalColor = ContextCompat.getColor(activity, verticalLineColorRes);
            return this;
        }

        /**
         * 样式 按钮高度
         */
        public Builder setButtonHeight(int heightDp) {
            // Takes whole dp; the resource variant below uses getDimensionPixelOffset, which
            // truncates to an integer.
            dialog.mBtnContainerHeight = SizeUtils.dp2px(heightDp);
            return this;
        }

        /**
         * 样式 按钮高度
         */
        public Builder setButtonHeightResource(@DimenRes int buttonHeightResource) {
            dialog.mBtnContainerHeight = activity.getResources().getDimensionPixelOffset(buttonHeightResource);
            return this;
        }

        /**
         * 样式 输入框提示
         */
        public Builder setEditTextHint(String textHint) {
            dialog.mInputHint = textHint;
            return this;
        }

        /**
         * 样式 输入框提示
         */
        public Builder setEditTextHint(@StringRes int textHintRes) {
            dialog.mInputHint = activity.getString(textHintRes);
            return this;
        }

        /**
         * 样式 输入框描边宽度
         */
        public Builder setEditTextStrokeWidth(float dpStrokeWidth) {
            // Read only when the input border drawable is first built.
            dialog.mInputStrokeWeight = SizeUtils.dp2px(dpStrokeWidth);
            return this;
        }

        public Builder setEditTextStrokeWidthResource(@DimenRes int strokeWidthRes) {
            dialog.mInputStrokeWeight = (int) activity.getResources().getDimension(strokeWidthRes);
            return this;
        }

        /**
         * 样式 内容颜色
         */
        public Builder setContentTxtColor(@ColorInt int contentTxtColor) {
            dialog.mContentTxtColor = contentTxtColor;
            return this;
        }

        /**
         * 样式 内容颜色
         */
        public Builder setContentTxtColorResource(@ColorRes int contentTxtColorRes) {
            dialog.mContentTxtColor = ContextCompat.getColor(activity, contentTxtColorRes);
            return this;
        }

        /**
         * 样式 内容字体大小
         */
        public Builder setContentTxtSize(int contentTxtSize) {
            // Value in sp, applied unchanged.
            dialog.mContentTxtSize = contentTxtSize;
            return this;
        }

        /**
         * 样式 内容边距
         */
        public Builder setContentMargins(int left, int top, int right, int bottom) {
            // Arguments are raw pixels given in left, top, right, bottom order; no dp conversion
            // is done.
            dialog.mContentTopMargin = top;
            dialog.mContentLeftMargin = left;
            dialog.mContentRightMargin = right;
            dialog.mContentBottomMargin = bottom;
            return this;
        }

        /**
         * 样式 标题大小
         */
        public Builder setTitleTxtSize(int titleTxtSize) {
            dialog.mTitleTxtSize = titleTxtSize;
            return this;
        }

        /**
         * 样式 标题颜色
         */
        public Builder setTitleTxtColor(@ColorInt int titleTxtColor) {
            dialog.mTitleTxtColor = titleTxtColor;
            return this;
        }

        /**
         * 样式 标题颜色
         */
        public Builder setTitleTxtColorResource(@ColorRes int titleTxtColorRes) {
            dialog.mTitleTxtColor = ContextCompat.getColor(activity, titleTxtColorRes);
            return this;
        }

        /**
         * 样式 标题 margins
         */
        public Builder setTitleMargins(int left, int top, int right, int bottom) {
            dialog.mTitleTopMargin = top;
            dialog.mTitleLeftMargin = left;
            dialog.mTitleRightMargin = right;
            dialog.mTitleBottomMargin = bottom;
            return this;
        }

        /**
         * 样式 输入框边距
         */
        public Builder setEditTextMargins(int left, int top, int right, int bottom) {
            // Applied only in STYLE_INPUT, as raw pixels without dp conversion.
            dialog.mInputTopMargin = top;
            dialog.mInputLeftMargin = left;
            dialog.mInputRightMargin = right;
            dialog.mInputBottomMargin = bottom;
            return this;
        }

        /**
         * 样式 取消 字体大小
         */
        public Builder setCancelTxtSize(int cancelTxtSize) {
            dialog.mCancelTxtSize = cancelTxtSize;
            return this;
        }

        /**
         * 样式 取消 字体颜色
         */
        public Builder setCancelTxtColor(@ColorInt int cancelTxtColor) {
            dialog.mCancelTxtColor = cancelTxtColor;
            return this;
        }

        /**
         * 样式 取消 字体颜色
         */
        public Builder setCancelTxtColorResource(@ColorRes int cancelTxtColorRes) {
            dialog.mCancelTxtColor = ContextCompat.getColor(activity, cancelTxtColorRes);
            return this;
        }

        /**
         * 样式 确认 字体大小
         */
        public Builder setConfirmTxtSize(int confirmTxtSize) {
            dialog.mConfirmTxtSize = confirmTxtSize;
            return this;
        }

        /**
         * 样式 确认 字体颜色
         */
        public Builder setConfirmTxtColor(@ColorInt int confirmTxtColor) {
            dialog.mConfirmTxtColor = confirmTxtColor;
            return this;
        }

        /**
         * 样式 确认 字体颜色
         */
        public Builder setConfirmTxtColorResource(@ColorRes int confirmTxtColorRes) {
            dialog.mConfirmTxtColor = ContextCompat.getColor(activity, confirmTxtColorRes);
            return this;
        }

        /**
         * 样式 对话框背景颜色值
         */
        public Builder setBackgroundColor(@ColorInt int containerBackgroundColor) {
            dialog.mContainerBackgroundColor = containerBackgroundColor;
            return this;
        }

        /**
         * 样式 对话框背景颜色值
         */
        public Builder setBackgroundColorResource(@ColorRes int containerBackgroundColorRes) {
            dialog.mContainerBackgroundColor = ContextCompat.getColor(activity, containerBackgroundColorRes);
            return this;
        }

        /**
         * 样式 对话框背景圆角
         */
        public Builder setRadiusResource(@DimenRes int dpRadiusRes) {
            dialog.mContainerCorner = (int) activity.getResources().getDimension(dpRadiusRes);
            return this;
        }

        /**
         * 样式 对话框背景圆角
         */
        public Builder setRadius(float dpRadius) {
            // Ignored whenever setFourCorners supplied a non-null array.
            dialog.mContainerCorner = SizeUtils.dp2px(dpRadius);
            return this;
        }

        /**
         * 样式 对话框背景圆角
         */
        public Builder setFourCorners(float[] cornersPair) {
            // Keeps the caller's array itself, so changing its values before the background is
            // first built changes the corners.
            dialog.mContainerCorners = cornersPair;
            return this;
        }

        /**
         * 样式 重力
         */
        public Builder setGravity(int gravity) {
            // Any Gravity value, applied to the window attributes in onStart.
            dialog.mGravity = gravity;
            return this;
        }

        /**
         * 样式 单按钮
         */
        public Builder setSingleBtn(boolean singleBtn) {
            // Only the cancel button and the vertical divider are hidden.
            dialog.mSingleBtn = singleBtn;
            return this;
        }

        /**
         * 创建后 生命周期
         */
        public Builder setViewCreatedCB(OnViewCreatedCallBack viewCreatedCB) {
            // Called at the end of onCreateView, so it runs again each time the view is created.
            dialog.viewCreatedCB = viewCreatedCB;
            return this;
        }

        /**
         * Returns the configured dialog without showing it; call show() on the result.
         */
        public LikeIOSDialog build() {
            return dialog;
        }

    }

    /**
     * Takes no arguments; reach the configured views through getChildViewByType.
     */
    public interface OnViewCreatedCallBack {
        void onCreated();
    }
}
