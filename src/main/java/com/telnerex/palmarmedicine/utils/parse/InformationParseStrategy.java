/*
 * Builds news-style list entries from a menu's functions. MenuItemHelper.addTitle first receives
 * the menu and its more-link info. Then each function that has at least one icon URL and extend
 * JSON becomes an ItemInformationAction. Its layout code is 71, 72 or 73, following the extend's
 * showStyle, and its image children come from the icon URLs: one child for styles 1 and 2, three
 * for style 3. Functions without icons or extend, or with any other showStyle, add nothing.
 * getType reports 203.
 */
package com.telnerex.palmarmedicine.utils.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ExtendInfo;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.common.entities.ServerMenuMore;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;
import com.telnerex.palmarmedicine.entities.ItemInformationAction;
import com.telnerex.palmarmedicine.utils.MenuItemHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class InformationParseStrategy implements IBaseComponentParseStrategy {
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
            List<FunctionsBean> functions = meMenu.functions;
            // Repeats the emptiness test above; both must pass before the title call is made.
            if (functions != null && functions.size() > 0) {
                ServerMenuMore more = new ServerMenuMore();
                more.hasMore = meMenu.hasMore ? 1 : 0;
                more.moreUrl = meMenu.moreUrl;
                MenuItemHelper.addTitle(meMenu, items, false, more);

                int i = functions.size();
                for (int j = 0; j < i; j++) {
                    FunctionsBean m = functions.get(j);
                    // Functions with no icon URLs are skipped without adding anything.
                    if (!CollectionsUtil.isEmpty(m.iconUrls)) {
                        List<String> urls = m.iconUrls;
                        if (!TextUtils.isEmpty(m.extend)) {
                            ExtendInfo extendInfo = new Gson().fromJson(m.extend, ExtendInfo.class);
                            int showStyle = extendInfo.showStyle;
                            // A missing author image becomes an empty string rather than null.
                            String authorImage = TextUtils.isEmpty(extendInfo.authorImageUrl) ? "" : extendInfo.authorImageUrl;
                            // This builder is reused for every child of the current function, so
                            // each child gets this function's id, precondition flag and type -1,
                            // with only iconPath changed before each build.
                            ItemActionBuilder builder = ItemActionBuilder.anItemAction().funId(m.funcId)
                                    .preconditionFlag(m.preconditionFlag)
                                    .type(-1);
                            // A showStyle other than 1, 2 or 3 matches no case, so that function
                            // adds no entry.
                            switch (showStyle) {
                                case 1:
                                    // The function URL fills two constructor arguments, and the
                                    // read count is turned into text, e.g. 1500 becomes "1500"; 71
                                    // selects the style-1 layout.
                                    ItemAction item1 = new ItemInformationAction(m.name,
                                            extendInfo.authorName,
                                            authorImage, m.funcUrl,
                                            extendInfo.actualReadCount + "",
                                            m.funcUrl, 71);
                                    List<ItemAction> child1 = new ArrayList<>();
                                    // The single child carries the first icon URL as its image.
                                    child1.add(builder.iconPath(urls.get(0)).build());
                                    item1.setChildren(child1);
                                    item1.setCornerMarkUrls(m.cornerMarkUrls);
                                    items.add(item1);
                                    break;
                                case 2:
                                    // Same as style 1 except for layout code 72.
                                    ItemAction item2 = new ItemInformationAction(m.name,
                                            extendInfo.authorName,
                                            authorImage, m.funcUrl,
                                            extendInfo.actualReadCount + "",
                                            m.funcUrl,
                                            72);
                                    List<ItemAction> child2 = new ArrayList<>();
                                    child2.add(builder.iconPath(urls.get(0)).build());
                                    item2.setChildren(child2);
                                    item2.setCornerMarkUrls(m.cornerMarkUrls);
                                    items.add(item2);
                                    break;
                                case 3:
                                    // Style 3 uses layout code 73 and expects at least three icon
                                    // URLs.
                                    ItemAction item3 = new ItemInformationAction(m.name,
                                            extendInfo.authorName,
                                            authorImage, m.funcUrl,
                                            extendInfo.actualReadCount + "",
                                            m.funcUrl,
                                            73);
                                    List<ItemAction> child3 = new ArrayList<>();
                                    child3.add(builder.iconPath(urls.get(0)).build());
                                    // With fewer than three URLs, get(1) or get(2) throws
                                    // IndexOutOfBoundsException and parse stops, keeping only the
                                    // entries added before.
                                    child3.add(builder.iconPath(urls.get(1)).build());
                                    child3.add(builder.iconPath(urls.get(2)).build());
                                    item3.setChildren(child3);
                                    item3.setCornerMarkUrls(m.cornerMarkUrls);
                                    items.add(item3);
                            }
                        } else {
                            // Without extend JSON there is no showStyle to choose a layout, so the
                            // function is skipped.
                            continue;
                        }
                    }
                }
            }
        }
    }

    @Override
    @NotNull
    public int[] getType() {
        // Each call returns a new one-element array holding 203.
        return new int[]{203};
    }
}
