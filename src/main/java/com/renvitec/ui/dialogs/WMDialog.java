package com.renvitec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.blankj.utilcode.util.SizeUtils;

public class WMDialog extends Dialog {
    private Context context;
    private int height;
    private int width;
    private boolean touchCancel;
    private View rootView;

    public WMDialog(@NonNull Builder builder) {
        super(builder.context);
        initView(builder);
    }

    public WMDialog(@NonNull Builder builder, @StyleRes int resStyle) {
        super(builder.context, resStyle);
        initView(builder);
    }

    /**
     * The builder's values are copied once at construction, so builder changes after build() do
     * not reach this dialog. The root view itself is the same object the builder holds.
     */
    private void initView(@NonNull Builder builder) {
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.touchCancel = builder.touchCancel;
        this.rootView = builder.rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // touchCancel is false unless the builder set it.
        setCanceledOnTouchOutside(touchCancel);
        Window window = getWindow();
        if (null != window) {
            // Size and gravity are applied in onCreate, in pixels. Width and height stay 0 unless
            // a builder setter ran.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.height = height;
            params.width = width;
            window.setAttributes(params);
        }
    }

    public final static class Builder {
        private Context context;
        private int height;
        private int width;
        //是否触摸外部取消
        private boolean touchCancel;
        private View rootView;
        private WMDialog wmDialog;
        @StyleRes
        private int resStyle = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * view的绑定点击事件
         *
         * @param viewId 控件id
         * @return Builder
         */
        public Builder addViewOnclick(@IdRes int viewId, View.OnClickListener onClickListener) {
            // The root view must be set first. Listeners are bound to the current root, so setting
            // another root afterwards leaves them on the old one.
            View view = rootView.findViewById(viewId);
            view.setOnClickListener(onClickListener);
            return this;
        }

        /**
         * view的绑定点击事件
         *
         * @param viewId 控件id
         * @return Builder
         */
        public Builder addViewOnclick(@IdRes final int viewId, final DialogInterface.OnClickListener onClickListener) {
            View view = rootView.findViewById(viewId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // wmDialog is null until build(), so clicks before that are ignored. The
                    // listener gets the most recently built dialog, with the view id as its which
                    // argument.
                    if (null != onClickListener && null != wmDialog) {
                        onClickListener.onClick(wmDialog, viewId);
                    }
                }
            });
            return this;
        }

        /**
         * Build.
         *
         * @return the wm dialog
         */
        public WMDialog build() {
            if (resStyle != -1) {
                wmDialog = new WMDialog(this, resStyle);
            } else {
                wmDialog = new WMDialog(this);
            }
            return wmDialog;
        }

        /**
         * Height dimen res builder.
         * 设置dialog高度资源文件
         *
         * @param heightDimenRes the height dimen res
         * @return the builder
         */
        public Builder heightDimenRes(@DimenRes int heightDimenRes) {
            // getDimensionPixelOffset truncates to whole pixels, e.g. 10.7px becomes 10.
            height = context.getResources().getDimensionPixelOffset(heightDimenRes);
            return this;
        }

        /**
         * Height dp builder.
         * 设置dialog高度 dp值
         *
         * @param height the height
         * @return the builder
         */
        public Builder heightdp(int height) {
            // The height is converted from dp to pixels here, so the stored value is in pixels.
            this.height = SizeUtils.dp2px(height);
            return this;
        }

        /**
         * Height px builder.
         * 设置dialog高度px值
         *
         * @param height the height
         * @return the builder
         */
        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        /**
         * Root view builder.
         * 设置dialog根布局
         *
         * @param rootView the root view
         * @return the builder
         */
        public Builder rootView(int rootView) {
            // The layout is inflated without a parent, so the layout_ attributes on the layout's
            // root are not applied.
            this.rootView = LayoutInflater.from(context).inflate(rootView, null);
            return this;
        }


        /**
         * Sets wm dialog view manager.
         *
         * @param viewManager the view manager
         * @return the builder
         */
        public Builder setWmDialogViewManager(WMDialogViewManager viewManager) {
            // A null manager or a null view keeps the root view that is already set.
            if (null != viewManager) {
                if (null != viewManager.getView()) {
                    rootView = viewManager.getView();
                }
            }
            return this;
        }

        /**
         * Root view builder.
         * 设置dialog根布局
         *
         * @param rootView the root view
         * @return the builder
         */
        public Builder rootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        /**
         * Style builder.
         * 自定义style
         *
         * @param resStyle the res style
         * @return the builder
         */
        public Builder style(@StyleRes int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        /**
         * Touch cancel builder.
         *
         * @param touchCancel the touch cancel
         * @return the builder
         */
        public Builder touchCancel(boolean touchCancel) {
            this.touchCancel = touchCancel;
            return this;
        }

        /**
         * Width dimen res builder.
         *
         * @param widthDimenRes the width dimen res
         * @return the builder
         */
        public Builder widthDimenRes(@DimenRes int widthDimenRes) {
            width = context.getResources().getDimensionPixelOffset(widthDimenRes);
            return this;
        }

        /**
         * Width dp builder.
         *
         * @param width the width
         * @return the builder
         */
        public Builder widthdp(int width) {
            this.width = SizeUtils.dp2px(width);
            return this;
        }

        /**
         * Width px builder.
         *
         * @param width the width
         * @return the builder
         */
        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }
    }
}
