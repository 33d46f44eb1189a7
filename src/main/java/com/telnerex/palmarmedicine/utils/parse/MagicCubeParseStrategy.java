/*
 * Lays a menu's functions out according to componentStyle. For styles 1001–1004 and 1006, one
 * container item of that type is added first, and the loop then puts the function entries into the
 * container's child list. Style 1001 also groups them into pages of four, each under a type-100
 * item. Styles 1000, 1005, any unlisted value or a null style add each entry straight to the
 * caller's list instead. Every entry is an ItemBackgroundAction built from the function's first
 * icon and background URL. getType reports 100.
 */
package com.telnerex.palmarmedicine.utils.parse;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.entities.ItemBackgroundAction;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class MagicCubeParseStrategy implements IBaseComponentParseStrategy {
    @Override
    public boolean isWeb() {
        return IBaseComponentParseStrategy.DefaultImpls.isWeb(this);
    }

    @Override
    public boolean isFunctionsEnableEmpty(@NotNull ServerMenu menu) {
        return IBaseComponentParseStrategy.DefaultImpls.isFunctionsEnableEmpty(this, menu);
    }

    @Override
    public void parse(@NotNull List<ItemAction> items, @NotNull ServerMenu meMenu) {
        if (!CollectionsUtil.isEmpty(meMenu.functions)) {
            String componentStyle = meMenu.componentStyle;
            // children1 is created empty and handed to the container below; the loop later adds
            // entries or pages to this same list object.
            List children1 = new ArrayList();
            if (componentStyle != null) {
                // Only these five styles add a container; 1000, 1005 and other values add nothing
                // here.
                switch (componentStyle) {
                    case "1001": {
                        ItemAction item = ItemActionBuilder.anItemAction()
                                .type(1001)
                                .build();
                        item.setChildren(children1);
                        items.add(item);
                        break;
                    }
                    case "1002": {
                        ItemAction item = ItemActionBuilder.anItemAction()
                                .type(1002)
                                .build();
                        item.setChildren(children1);
                        items.add(item);
                        break;
                    }
                    case "1003": {
                        ItemAction item = ItemActionBuilder.anItemAction()
                                .type(1003)
                                .build();
                        item.setChildren(children1);
                        items.add(item);
                        break;
                    }
                    case "1004": {
                        ItemAction item = ItemActionBuilder.anItemAction()
                                .type(1004)
                                .build();
                        item.setChildren(children1);
                        items.add(item);
                        break;
                    }
                    case "1006": {
                        ItemAction item = ItemActionBuilder.anItemAction()
                                .type(1006)
                                .build();
                        item.setChildren(children1);
                        items.add(item);
                        break;
                    }
                    default:
                        break;
                }
            }

            List<FunctionsBean> srcs = meMenu.functions;
            ItemAction main = ItemActionBuilder.anItemAction()
                    .type(100)
                    .build();
            // In style 1001, children2 is replaced at index 0 before any add, so from then on it
            // holds the current page.
            List children2 = new ArrayList();
            main.setChildren(children2);
            int count = srcs.size();
            for (int index = 0; index < count; index += 1) {
                FunctionsBean img = srcs.get(index);
                // Missing icon or background URLs become empty strings; only the first URL of each
                // list is used.
                String iconUri = CollectionsUtil.isEmpty(img.iconUrls) ? "" : img.iconUrls.get(0);
                String bgUri = CollectionsUtil.isEmpty(img.backgroundUrls) ? "" : img.backgroundUrls.get(0);
                // shortDescription fills two constructor arguments, and the menu's category and
                // componentStyle are passed with the function's jump fields.
                ItemBackgroundAction subItem = new ItemBackgroundAction(img.funcId,
                        img.preconditionFlag,
                        img.name,
                        img.shortDescription,
                        iconUri, img.funcUrl, bgUri,
                        meMenu.category, img.jumpType,
                        img.jumpWxMiniAppId, img.jumpWxMiniId,
                        img.shortDescription,
                        meMenu.componentStyle);
                subItem.setCornerMarkUrls(img.cornerMarkUrls);
                if (componentStyle != null) {
                    switch (componentStyle) {
                        case "1000":
                            items.add(subItem);
                            break;

                        case "1001":
                            // every four functions start a new page
                            if ((index + 4) % 4 == 0) {
                                // Each page is a type-100 item carrying the id and precondition
                                // flag of its first function.
                                ItemAction subAction = ItemActionBuilder.anItemAction()
                                        .funId(img.funcId)
                                        .preconditionFlag(img.preconditionFlag)
                                        .type(100)
                                        .build();
                                children2 = new ArrayList();
                                subAction.setChildren(children2);
                                children1.add(subAction);
                            }

                            children2.add(subItem);
                            break;

                        case "1002":
                            // Styles 1002, 1003 and 1004 put every entry directly into the single
                            // container, in list order.
                            children1.add(subItem);
                            break;

                        case "1003":
                            children1.add(subItem);
                            break;

                        case "1004":
                            children1.add(subItem);
                            break;

                        case "1005":
                            // Style 1005 has no container, so each entry is retyped to 1005 and
                            // added to items by itself.
                            subItem.setType(1005);
                            items.add(subItem);
                            break;

                        case "1006":
                            // The background URL, already given to the constructor, is set again
                            // before the entry joins the 1006 container.
                            subItem.setBackgroundUrl(bgUri);
                            children1.add(subItem);
                            break;

                        default:
                            items.add(subItem);
                            break;
                    }
                } else {
                    // A null style adds each entry to items in list order, the same as an unlisted
                    // style.
                    items.add(subItem);
                }
            }
        }
    }

    @Override
    @NotNull
    public int[] getType() {
        // Each call returns a new one-element array holding 100.
        return new int[]{100};
    }
}
