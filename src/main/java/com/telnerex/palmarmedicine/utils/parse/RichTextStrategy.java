/*
 * Emits one rich-text item of type 214 from the menu's richTextComponent, framed by type 104
 * spacers. A positive topMargin adds a spacer before it and a positive bottomMargin adds one after
 * it. A positive blankHeight adds a single trailing spacer only when neither margin is positive.
 * With top 0, bottom 0 and blank 12 the result is rich text, then a 12 spacer; with top 8 and
 * blank 12 it is an 8 spacer, then rich text, and blankHeight is ignored.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.RichTextItemAction;
import com.telnerex.common.entities.ServerMenu;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class RichTextStrategy implements IBaseComponentParseStrategy{

    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        if (meMenu.topMargin > 0) {
            //上方间隔
            ItemAction space = new ItemAction(104, meMenu.topMargin);
            items.add(space);
        }
        // richTextComponent is read with no null check, so it must be present for a type 214 menu.
        items.add(new RichTextItemAction(214, meMenu.richTextComponent.content,
                meMenu.richTextComponent.backgroundColor, meMenu.richTextComponent.leftMargin,
                meMenu.richTextComponent.rightMargin));
        if (meMenu.bottomMargin > 0) {
            //下方间隔
            ItemAction space = new ItemAction(104, meMenu.bottomMargin);
            items.add(space);
        }
        // 当没有上下margin的时候会使用总体mergin当做间隔
        if (meMenu.topMargin <= 0 && meMenu.bottomMargin <= 0 && meMenu.blankHeight > 0) {
            ItemAction space = new ItemAction(104, meMenu.blankHeight);
            items.add(space);
        }
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu serverMenu) {
        return true;
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{214};
    }
}
