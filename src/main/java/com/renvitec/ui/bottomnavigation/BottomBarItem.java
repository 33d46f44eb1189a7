package com.renvitec.ui.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.renvitec.ui.databinding.BottomNavigationBarItemBinding;

/**
 * 底部导航项：图标（本地或网络）、标题、角标
 */
public class BottomBarItem extends LinearLayout {

    private final BottomNavigationBarItemBinding binding;
    private Builder builder;
    private boolean selectedState;

    private BottomBarItem(Context context, ViewGroup parent) {
        super(context);
        binding = BottomNavigationBarItemBinding.inflate(LayoutInflater.from(context), this, true);
        setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public String getTitle() {
        return binding.tvText.getText().toString();
    }

    public int getPageType() {
        return builder.pageType;
    }

    public int getUnReadRedNum() {
        return builder.unReadRedNum;
    }

    public BottomNavigationBarItemBinding getBinding() {
        return binding;
    }

    public void setCornerImageUrl(String url) {
        binding.redPointImageView.setCornerImageUrl(url);
    }

    public void setUnread(int count, boolean showNumber) {
        binding.redPointImageView.setUnread(count, showNumber);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        selectedState = selected;
        binding.tvText.setTextColor(selected ? builder.titleSelectedColor : builder.titleNormalColor);
        if (builder.selectedIconUrl != null || builder.normalIconUrl != null) {
            Glide.with(getContext()).load(selected ? builder.selectedIconUrl : builder.normalIconUrl).into(binding.ivIcon);
        } else {
            binding.ivIcon.setImageDrawable(selected ? builder.selectedIcon : builder.normalIcon);
        }
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup parent;
        private Drawable selectedIcon;
        private Drawable normalIcon;
        private String selectedIconUrl;
        private String normalIconUrl;
        private int marginTop;
        private int titleTextSize = 12;
        private int pageType;
        private int titleNormalColor;
        private int titleSelectedColor;
        private String cornerImageUrl;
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

        public Builder marginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder titleTextSize(int size) {
            titleTextSize = size;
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

        public Builder cornerImageUrl(String url) {
            cornerImageUrl = url;
            return this;
        }

        public Builder unReadRedNum(int num) {
            unReadRedNum = num;
            return this;
        }

        public BottomBarItem create(String title) {
            BottomBarItem item = new BottomBarItem(context, parent);
            item.builder = this;
            item.binding.tvText.setText(title);
            item.binding.tvText.setTextSize(titleTextSize);
            ((MarginLayoutParams) item.binding.ivIcon.getLayoutParams()).topMargin = marginTop;
            item.setSelected(false);
            return item;
        }
    }
}
