/*
 * Adds one title row of type 99 for a server menu component to an item list; both addMenuItems
 * overloads only delegate to addTitle.
 */
package com.telnerex.palmarmedicine.utils;

import android.text.TextUtils;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.ServerMenuMore;

import java.util.List;

/**
 * 组件标题行（类型 99，ItemTitleHolder；ItemPageHolder 也按 99 展示其中的标题）：标题、“更多”按钮及其链接
 */
public final class MenuItemHelper {

    public static final int TYPE_TITLE = 99;

    private MenuItemHelper() {
    }

    /**
     * 加入组件的标题行；more 为空时按组件自身的 hasMore/moreUrl
     *
     * @param hasTuoMin 标题行带脱敏开关
     */
    public static void addTitle(ServerMenu menu, List<ItemAction> items, boolean hasTuoMin, ServerMenuMore more) {
        // A menu without a title adds no row at all.
        if (TextUtils.isEmpty(menu.title)) {
            return;
        }
        ItemAction title = new ItemAction(menu.title, menu.subTitle, "", null, TYPE_TITLE);
        // The numeric category becomes the row's fun id as a string.
        title.setFunId(String.valueOf(menu.category));
        // A non-null more replaces the menu's own flags: its link is used only when hasMore is
        // exactly 1, with null counting as no, while its button name is copied even when null.
        if (more != null) {
            if (more.hasMore != null && more.hasMore == 1) {
                title.setLink(more.moreUrl);
            }
            title.setButtonName(more.moreButtonName);
        } else if (menu.hasMore) {
            title.setLink(menu.moreUrl);
        }
        title.setHasTuoMin(hasTuoMin);
        title.setDefaultTitleFontSize(menu.defaultTitleFontSize);
        title.setDefaultTitleLineHeight(menu.defaultTitleLineHeight);
        items.add(title);
    }

    public static void addMenuItems(ServerMenu menu, List<ItemAction> items, boolean hasTuoMin, ServerMenuMore more) {
        addTitle(menu, items, hasTuoMin, more);
    }

    public static void addMenuItems(ServerMenu menu, List<ItemAction> items, boolean hasTuoMin) {
        addTitle(menu, items, hasTuoMin, null);
    }
}
