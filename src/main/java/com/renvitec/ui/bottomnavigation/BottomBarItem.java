package com.renvitec.ui.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.renvitec.ui.databinding.BottomNavigationBarItemBinding;
import com.renvitec.ui.utils.Dp2pxUtils;

/**
 * 底部导航按钮：图标（本地或网络）+ 标题 + 角标，选中时切换图标与标题颜色
 */
public class BottomBarItem extends FrameLayout {

    private final BottomNavigationBarItemBinding binding;
    private Builder config;

    private BottomBarItem(Context context, ViewGroup parent) {
        super(context);
        binding = BottomNavigationBarItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public int getPageType() {
        return config.pageType;
    }

    public void setCornerImageUrl(String url) {
        binding.redPointImageView.showCornerImage(url);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.tvText.setTextColor(selected ? config.titleSelectedColor : config.titleNormalColor);
        Drawable icon = selected ? config.selectedIcon : config.normalIcon;
        String url = selected ? config.selectedIconUrl : config.normalIconUrl;
        if (icon != null) {
            binding.ivIcon.setImageDrawable(icon);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(binding.ivIcon);
        }
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup parent;
        private Drawable selectedIcon;
        private Drawable normalIcon;
        private String selectedIconUrl;
        private String normalIconUrl;
        private String cornerImageUrl;
        private int marginTop;
        private int titleTextSize = 12;
        private int pageType;
        private int titleNormalColor = 0xFF666666;
        private int titleSelectedColor = 0xFF3D7CFF;
        private int unReadRedNum;

        public Builder(Context context, ViewGroup parent) {
            this.context = context;
            this.parent = parent;
        }

        public Builder selectedIcon(Drawable icon) {
            selectedIcon = icon;
            return this;
        }

        public Builder normalIcon(Drawable icon) {
            normalIcon = icon;
            return this;
        }

        public Builder selectedIconUrl(String url) {
            selectedIconUrl = url;
            return this;
        }

        public Builder normalIconUrl(String url) {
            normalIconUrl = url;
            return this;
        }

        public Builder cornerImageUrl(String url) {
            cornerImageUrl = url;
            return this;
        }

        /** 标题与图标的间距，单位 dp */
        public Builder marginTop(int dp) {
            marginTop = dp;
            return this;
        }

        /** 标题字号，单位 sp */
        public Builder titleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        public Builder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder titleNormalColor(int color) {
            titleNormalColor = color;
            return this;
        }

        public Builder titleSelectedColor(int color) {
            titleSelectedColor = color;
            return this;
        }

        /** 数字角标的数量，>0 时显示红底数字 */
        public Builder unReadRedNum(int num) {
            unReadRedNum = num;
            return this;
        }

        public BottomBarItem create(String title) {
            BottomBarItem item = new BottomBarItem(context, parent);
            item.config = this;
            item.binding.tvText.setText(title);
            item.binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            ViewGroup.LayoutParams lp = item.binding.tvText.getLayoutParams();
            if (lp instanceof MarginLayoutParams) ((MarginLayoutParams) lp).topMargin = Dp2pxUtils.toPx(context, marginTop);
            if (!TextUtils.isEmpty(cornerImageUrl)) item.setCornerImageUrl(cornerImageUrl);
            else if (unReadRedNum > 0) item.binding.redPointImageView.showRedPoint(unReadRedNum);
            item.setSelected(false);
            return item;
        }
    }
}
