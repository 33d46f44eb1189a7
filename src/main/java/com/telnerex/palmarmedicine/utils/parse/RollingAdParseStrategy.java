/*
 * Turns a rolling-ad component, code 102, into one group item whose children are carousel entries,
 * one per function; nothing is added when the function list is empty. Each entry combines the
 * function's name, first icon, URL, id and precondition flag with the component's roll speed and
 * the advert image's height and side margins.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemRollAction;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动广告组件：一组轮播图（图片、链接、滚动速度、图片高度与左右边距）
 */
public final class RollingAdParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{102};
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        }
        ItemAction group = new ItemAction(102, meMenu.blankHeight);
        List<ItemAction> children = new ArrayList<>();
        // A missing imageAdvertisement is replaced by a newly built default object, so the size
        // fields below can be read without a null check.
        ServerMenu.ImageAdvertisement ad = meMenu.imageAdvertisement != null ? meMenu.imageAdvertisement : new ServerMenu.ImageAdvertisement();
        for (FunctionsBean f : meMenu.functions) {
            // Only the first icon URL is used; a function with no icons gets an empty string.
            String icon = CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0);
            ItemRollAction roll = new ItemRollAction(f.name, icon, f.funcUrl, 102, meMenu.rollSpeed, ad.imageHeight, ad.leftMargin, ad.rightMargin);
            roll.setFunId(f.funcId);
            roll.setPreconditionFlag(f.preconditionFlag);
            children.add(roll);
        }
        group.setChildren(children);
        items.add(group);
    }
}
