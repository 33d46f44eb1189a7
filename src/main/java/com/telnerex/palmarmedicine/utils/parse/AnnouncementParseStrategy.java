/*
 * Turns a component of type 105 into one group item whose children are roll items, one per
 * function, each carrying the menu's roll speed.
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
 * 公告组件：一组滚动公告（标题、链接）
 */
public final class AnnouncementParseStrategy implements IBaseComponentParseStrategy {
    @NotNull
    @Override
    public int[] getType() {
        return new int[]{105};
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        // A null or empty function list adds nothing, not even the group.
        if (CollectionsUtil.isEmpty(meMenu.functions)) {
            return;
        }
        ItemAction group = new ItemAction(meMenu.title, "", "", 105);
        List<ItemAction> children = new ArrayList<>();
        for (FunctionsBean f : meMenu.functions) {
            // Uses the first icon url, or an empty string when there is none.
            children.add(new ItemRollAction(f.name, CollectionsUtil.isEmpty(f.iconUrls) ? "" : f.iconUrls.get(0), f.funcUrl, meMenu.rollSpeed, 105));
        }
        group.setChildren(children);
        items.add(group);
    }
}
