package com.renvitec.ui.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.renvitec.ui.R;
import com.renvitec.ui.shopview.ShopCountView;

/**
 * 数字输入选择弹框 - 如购物数量、服务项目次数等
 */
public class ShoppingCountDialog extends LikeIOSDialog {

    protected ShopCountView mShopCountView;

    /**
     * When true, show() calls reset() on the count view every time the dialog is shown.
     */
    protected boolean resetViewOnShow = true;

    /**
     * The defaults give a range of 1 to 10 that starts at 3 and changes by 1 per press.
     */
    private int min = 1;//shopview最小值

    private int max = 10;//shopview最大值

    private int defValue = 3;//shopview默认值

    private int step = 1;//shopview加减幅度

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mShopCountView = view.findViewById(R.id.shopCountView);
        // The count limits reach the view only here, so setShopViewProperties has to run before
        // the views are found. Later changes reach only a view created afterwards.
        mShopCountView.setMinMaxDef(min, max, defValue, step);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_dialog_shopping_count;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            if (null != mShopCountView && null != onDialogClickListener) {
                // The count is passed as a decimal string before onConfirmClick, e.g. 3 becomes
                // "3", so the listener already has the value when the confirm callback runs.
                // Nothing is sent while the view has not been found yet.
                onDialogClickListener.onContentInput(String.valueOf(mShopCountView.getCountValue()));
            }

            if (null != onDialogClickListener) {
                onDialogClickListener.onConfirmClick();
            }
            // The dialog is dismissed after both callbacks, even when no listener is set.
            dismiss();
        } else {
            // Every other click is left to the base dialog.
            super.onClick(view);
        }
    }

    public static class Builder {
        private Activity activity;
        /**
         * Every setter writes straight into this instance. So build() returns the same object each
         * time, and setters called after build() still change it.
         */
        private ShoppingCountDialog dialog;


        public Builder(Activity activity) {
            this(activity, null);
        }

        /**
         * A dialog passed in is used as it is; its tag and fragment manager are not set here.
         */
        public Builder(Activity activity, ShoppingCountDialog dialog) {
            this.activity = activity;
            if (null == dialog) {
                this.dialog = new ShoppingCountDialog();
                // The tag is the activity's simple class name, so all dialogs built from the same
                // activity share one tag. The fragment manager is the platform one from
                // android.app, not the AndroidX one.
                this.dialog.mTag = activity.getClass().getSimpleName();
                this.dialog.mFragmentManager = activity.getFragmentManager();
            } else {
                this.dialog = dialog;
            }
        }


        /**
         * Gets dialog instance.
         *
         * @return the dialog
         */
        public ShoppingCountDialog build() {
            return dialog;
        }

        /**
         * Set the content of this dialog.
         *
         * @param content the content of this dialog
         * @return the builder
         */
        public Builder setContent(String content) {
            dialog.mContent = content;
            return this;
        }

        /**
         * Set content.
         *
         * @param contentRes the content res
         * @return the builder
         */
        public Builder setContent(@StringRes int contentRes) {
            dialog.mContent = activity.getString(contentRes);
            return this;
        }

        /**
         * Set title.
         *
         * @param title the title
         * @return the builder
         */
        public Builder setTitle(String title) {
            dialog.mTitle = title;
            return this;
        }

        /**
         * Set the text of confirm button.
         *
         * @param txtRight the text of confirm button
         * @return the builder
         */
        public Builder setConfirm(String txtRight) {
            dialog.mTxtConfirm = txtRight;
            return this;
        }

        /**
         * Set the text of confirm button.
         *
         * @param confirmTxtRes the string resource id
         * @return this
         */
        public Builder setConfirm(@StringRes int confirmTxtRes) {
            dialog.mTxtConfirm = activity.getString(confirmTxtRes);
            return this;
        }

        /**
         * Set the style of this dialog.
         *
         * @param style the style of this dialog
         * @return the builder
         */
        public Builder setStyle(int style) {
            dialog.mStyle = style;
            return this;
        }

        /**
         * Set the color of background.
         *
         * @param colorResId the color resource id
         * @return this
         */
        public Builder setBackgroundColorResource(@ColorRes int colorResId) {
            dialog.mContainerBackgroundColor = ContextCompat.getColor(activity, colorResId);
            return this;
        }

        /**
         * Set the color of background.
         *
         * @param color the color
         * @return this
         */
        public Builder setBackgroundColor(@ColorInt int color) {
            dialog.mContainerBackgroundColor = color;
            return this;
        }

        /**
         * Set the corner of container.
         *
         * @param radiusDp the corner radius in dp
         * @return this
         */
        public Builder setRadius(float radiusDp) {
            // The radius is converted from dp to pixels here, so the stored value is in pixels.
            dialog.mContainerCorner = SizeUtils.dp2px(radiusDp);
            return this;
        }

        /**
         * Set the four corners of container.
         *
         * @param corners the corner radii
         * @return this
         */
        public Builder setFourCorners(float[] corners) {
            // The array is kept by reference, so later edits to it reach the dialog.
            dialog.mContainerCorners = corners;
            return this;
        }

        /**
         * Set the width of this dialog.
         *
         * @param widthDp the width which is dp
         * @return this
         */
        public Builder setWidth(float widthDp) {
            // The width is stored in pixels after converting from dp here.
            dialog.mDialogWidth = SizeUtils.dp2px(widthDp);
            return this;
        }

        /**
         * Set the size of content.
         *
         * @param spSize the size of content
         * @return this
         */
        public Builder setContentTxtSize(int spSize) {
            // Unlike radius and width, the text size is stored as given, with no conversion.
            dialog.mContentTxtSize = spSize;
            return this;
        }

        /**
         * Set the color of content.
         *
         * @param color the color of content
         * @return this
         */
        public Builder setContentTxtColor(@ColorInt int color) {
            dialog.mContentTxtColor = color;
            return this;
        }

        /**
         * Set the size of confirm item.
         *
         * @param spSize the size of confirm item
         * @return this
         */
        public Builder setConfirmTxtSize(int spSize) {
            dialog.mConfirmTxtSize = spSize;
            return this;
        }

        /**
         * The text color of confirm button.
         *
         * @param confirmTxtColor the text color of confirm button
         * @return this
         */
        public Builder setConfirmTxtColor(@ColorInt int confirmTxtColor) {
            dialog.mConfirmTxtColor = confirmTxtColor;
            return this;
        }

        /**
         * Set cancel txt color.
         *
         * @param cancelTxtColor the cancel txt color
         * @return the builder
         */
        public Builder setCancelTxtColor(@ColorInt int cancelTxtColor) {
            dialog.mCancelTxtColor = cancelTxtColor;
            return this;
        }

        /**
         * Set cancel txt color resource.
         *
         * @param colorResId the color res id
         * @return the builder
         */
        public Builder setCancelTxtColorResource(@ColorRes int colorResId) {
            dialog.mCancelTxtColor = ContextCompat.getColor(activity, colorResId);
            return this;
        }

        /**
         * Set margins around title.
         *
         * @return the builder
         */
        public Builder setTitleMargins(int left, int top, int right, int bottom) {
            dialog.mTitleTopMargin = top;
            dialog.mTitleLeftMargin = left;
            dialog.mTitleRightMargin = right;
            dialog.mTitleBottomMargin = bottom;
            return this;
        }


        /**
         * Set cancelable.
         *
         * @param cancelable the cancelable
         * @return the builder
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.mCancelable = cancelable;
            return this;
        }

        /**
         * Set canceled on touch outside.
         *
         * @param canceledOnTouchOutside the canceled on touch outside
         * @return the builder
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Set a listener to button for which dialog responds.
         *
         * @param onDialogClickListener the content button listener
         * @return the builder
         */
        public Builder setOnDialogClickListener(LikeIOSDialog.OnDialogClickListener onDialogClickListener) {
            dialog.onDialogClickListener = onDialogClickListener;
            return this;
        }

        /**
         * Set single btn
         *
         * @param singleBtn whether only one button is shown
         * @return the builder
         */
        public Builder setSingleBtn(boolean singleBtn) {
            dialog.mSingleBtn = singleBtn;
            return this;
        }

        /**
         * Set shopViewProperties
         *
         * @return the builder
         */
        public Builder setShopViewProperties(int min, int max, int defalutValue, int step) {
            // These are stored as given and reach the count view only when findViews runs.
            dialog.min = min;
            dialog.max = max;
            dialog.defValue = defalutValue;
            dialog.step = step;
            return this;
        }

        /**
         * Set resetViewOnShow
         *
         * @param resetViewOnShow whether the count view is reset when shown
         * @return the builder
         */
        public Builder setResetViewOnShow(boolean resetViewOnShow) {
            dialog.resetViewOnShow = resetViewOnShow;
            return this;
        }
    }

    @Override
    public void show() {
        super.show();

        // mShopCountView is null until findViews has run, so a show before the views exist skips
        // the reset.
        if (resetViewOnShow && mShopCountView != null) {
            mShopCountView.reset();
        }
    }

}
