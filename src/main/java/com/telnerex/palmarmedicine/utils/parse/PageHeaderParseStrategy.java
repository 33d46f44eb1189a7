/*
 * Handles the page-header component, code 107, by building one header item and handing it to the
 * OnPageHeader callback instead of adding it to items, which is left unchanged. The title prefers
 * appTitle and falls back to title. The subtitle holds the background colour, and the whole
 * ServerMenu rides along as data.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 页头组件：不进列表，交给页面作为头部数据（标题、背景色、是否显示消息/搜索）
 */
public final class PageHeaderParseStrategy implements IBaseComponentParseStrategy {

    public interface OnPageHeader {
        void onPageHeader(ItemAction header);
    }

    /**
     * Receives the header item; it is called synchronously inside parse, once per header component
     * parsed.
     */
    private final OnPageHeader onPageHeader;

    public PageHeaderParseStrategy(OnPageHeader onPageHeader) {
        this.onPageHeader = onPageHeader;
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{107};
    }

    /**
     * Returns true so the header is delivered even when the component carries no functions.
     */
    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return true;
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        onPageHeader.onPageHeader(ItemActionBuilder.anItemAction()
                .type(107)
                .title(meMenu.appTitle != null ? meMenu.appTitle : meMenu.title)
                .subTitle(meMenu.backgroundColor)
                .data(meMenu)
                .build());
    }
}
