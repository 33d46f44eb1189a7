/*
 * Turns a component of type 103 into one background item per function, appended directly to the
 * list with no group.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemBackgroundAction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 横幅组件：每张图一项（图片、链接）
 */
public final class BannerParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{103};
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // A null or empty function list adds nothing.
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        }
        for (FunctionsBean f : meMenu.functions) {
            String icon = CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0);
            // Without background urls, the background falls back to the first icon url, or to an
            // empty string if there is no icon either.
            String bg = CollectionsUtil.isEmpty(f.backgroundUrls) ? icon : f.backgroundUrls.get(0);
            // shortDescription is passed in two argument positions, and the menu's componentStyle
            // goes to every item.
            ItemBackgroundAction item = new ItemBackgroundAction(f.funcId, f.preconditionFlag, f.name, f.shortDescription, icon, f.funcUrl, bg,
                    103, f.jumpType, f.jumpWxMiniAppId, f.jumpWxMiniId, f.shortDescription, meMenu.componentStyle);
            item.setCornerMarkUrls(f.cornerMarkUrls);
            items.add(item);
        }
    }
}
