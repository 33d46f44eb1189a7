/*
 * Holds the appearance and timing settings for a traffic-light animation: per-item drawables and
 * size, spacing, forward and reverse animators, container colour, layout direction, gravity and
 * looping. The constructor sets the defaults, and Builder changes them in place on one instance.
 * The *Res methods turn dimension and colour resources into values through the builder's Context,
 * and build() hands back that same instance.
 */
package com.renvitec.ui.loadingerror.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.renvitec.ui.R;

/**
 * Fields are package-private with no getters, so only code in this package can read them.
 */
public class TrafficeLightConfig {

    //背景图
    @DrawableRes
    int backgroundResId;
    //宽度
    int width;
    //高度
    int height;
    //递进间隔
    int margin;
    //播放动画
    @AnimatorRes
    int animatorResId;
    //反方向动画
    @AnimatorRes
    int animatorReverseResId;
    //容器背景颜色
    @ColorInt
    int containerBgColor;
    //方向
    int orientation;
    //对齐方式
    int gravity;
    //是否循环播放
    boolean isLoop;
    //非选中背景
    @DrawableRes
    int unselectedBackgroundId;
    //循环播放间隔
    long loopDelay;
    //view的形变动画间隔
    long loopInterval;
    /**
     * Context given to the constructor; Builder keeps its own public reference and resolves
     * resources through that one rather than this field.
     */
    Context mCtx;

    /**
     * Package-private, so code outside this package gets instances only through Builder. Unless a
     * builder method sets them, width, height and margin stay -1, unselectedBackgroundId stays 0,
     * and containerBgColor 0 is a fully transparent colour int.
     */
    TrafficeLightConfig(Context ctx) {
        this.backgroundResId = R.drawable.white_radius;
        this.width = -1;
        this.height = -1;
        this.margin = -1;
        this.animatorResId = R.animator.scale_witdh_alpha;
        this.animatorReverseResId = R.animator.scale_witdh_alpha_reverse;
        this.containerBgColor = 0;
        this.orientation = 0;
        this.gravity = Gravity.CENTER;
        this.isLoop = true;
        this.loopDelay = 0;
        this.loopInterval = 700;
        this.mCtx = ctx;
    }

    public static class Builder {
        /**
         * One config is created up front and every setter mutates it, so calling a setter after
         * build() also changes the object already returned.
         */
        private final TrafficeLightConfig mConfig;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            mConfig = new TrafficeLightConfig(context);
        }

        /**
         * 切换一个视图的动画
         */
        public Builder animator(@AnimatorRes int animatorResId){
            mConfig.animatorResId = animatorResId;
            return this;
        }

        /**
         * 切换后的反方向视图动画
         */
        public Builder animatorReverse(@AnimatorRes int animatorReverseResId){
            mConfig.animatorReverseResId = animatorReverseResId;
            return this;
        }

        public TrafficeLightConfig build(){
            // Returns the same instance each time, not a copy; two build() calls yield one shared
            // object.
            return mConfig;
        }

        /**
         * 每个view的背景
         */
        public Builder drawable(@DrawableRes int backgroundResId){
            mConfig.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * 非选中状态背景图
         */
        public Builder drawableUnselected(@DrawableRes int unselectedBackgroundId){
            mConfig.unselectedBackgroundId = unselectedBackgroundId;
            return this;
        }

        /**
         * 设置全部view的对齐方式
         */
        public Builder gravity(int gravity){
            mConfig.gravity = gravity;
            return this;
        }

        /**
         * view的高度
         */
        public Builder height(int height){
            mConfig.height = height;
            return this;
        }

        /**
         * 资源id
         */
        public Builder heightRes(@DimenRes int resId){
            // getDimensionPixelSize rounds to whole pixels: for example, a 10dp resource at
            // density 2.75 gives 28 rather than 27.5.
            mConfig.height = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        /**
         * 是否循环播放动画
         */
        public Builder loop(boolean isLoop){
            mConfig.isLoop = isLoop;
            return this;
        }

        /**
         * 启动动画延迟
         */
        public Builder loopDelay(long loopDelay){
            mConfig.loopDelay = loopDelay;
            return this;
        }

        /**
         * view 切换动画间隔
         */
        public Builder loopInterval(long loopInterval){
            mConfig.loopInterval = loopInterval;
            return this;
        }

        /**
         * 每个view的距离
         */
        public Builder margin(int margin){
            mConfig.margin = margin;
            return this;
        }

        /**
         * 资源id
         */
        public Builder marginRes(@DimenRes int resId){
            // Same rounding as heightRes; this and margin() write one field, so whichever is
            // called last wins.
            mConfig.margin = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        /**
         * 方向
         */
        public Builder orientation(int orientation){
            mConfig.orientation = orientation;
            return this;
        }

        /**
         * 背景颜色
         */
        public Builder parentBgColorRes(@ColorRes int resId){
            // Resolves the colour resource immediately to an ARGB int, so the stored value does
            // not follow later resource changes.
            mConfig.containerBgColor = context.getResources().getColor(resId);
            return this;
        }

        /**
         * 每个view的宽度
         */
        public Builder width(int width){
            mConfig.width = width;
            return this;
        }

        /**
         * 资源id
         */
        public Builder widthRes(@DimenRes int resId){
            // Like heightRes, and a later width() or widthRes() call replaces the value.
            mConfig.width = context.getResources().getDimensionPixelSize(resId);
            return this;
        }
    }
}
