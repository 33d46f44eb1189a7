/*
 * Converts a "my doctor" menu into one ItemAction per function, in list order. After these it adds
 * a trailing item of the menu's category and, when hasMore is set and H5 info exists, a link item
 * of type 9206. Each function's description comes from the data of its JSON extend string when
 * that string is non-empty, else from its short description. Its icon is the first icon URL, and
 * every function item carries the menu's category and component style.
 */
package com.telnerex.palmarmedicine.utils.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ExtendInfo;
import com.telnerex.common.entities.FunctionsBean;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.entities.ItemActionBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.UUID;

/**
 * 我的医生
 */
public final class MyDoctorParseStrategy implements IBaseComponentParseStrategy{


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
        List<FunctionsBean> list = meMenu.functions;
        if (list != null && list.size() > 0) {
            for (int i = 0, size = list.size(); i < size; i++) {
                FunctionsBean bean = list.get(i);
                // 有 extend 时优先取其中的 data 作为描述
                String desc;
                // TextUtils.isEmpty treats null and "" alike, so both fall back to
                // shortDescription. A non-empty extend is parsed with a fresh Gson instance for
                // each function.
                if (!TextUtils.isEmpty(bean.extend)) {
                    ExtendInfo extendInfo = new Gson().fromJson(bean.extend, ExtendInfo.class);
                    desc = extendInfo.data;
                } else {
                    desc = bean.shortDescription;
                }
                // A null or empty icon list yields an empty string, not null.
                String ceil = CollectionsUtil.isEmpty(bean.iconUrls) ? "" : bean.iconUrls.get(0);
                ItemAction action = new ItemAction(bean.funcId, bean.preconditionFlag, bean.name
                        , desc, ceil, bean.funcUrl, meMenu.category, meMenu.componentStyle);
                items.add(action);
            }
        }
        // This trailing item is added even when functions is null or empty. It uses the menu's
        // count as its height and gets a new random UUID as funId on each call.
        ItemAction more = ItemActionBuilder.anItemAction()
                .type(meMenu.category)
                .height(meMenu.count)
                .funId(UUID.randomUUID().toString())
                .build();
        items.add(more);
        // Without H5 info the link item is skipped even if hasMore is true, and its link is the
        // DOCTOR_ADD_MORE address from that info.
        if (meMenu.hasMore && BaseApplication.getH5Info() != null) {
            ItemAction item = ItemActionBuilder.anItemAction()
                    .type(9206)
                    .link(BaseApplication.getH5Info().DOCTOR_ADD_MORE)
                    .build();
            items.add(item);
        }
    }

    @NotNull
    @Override
    public int[] getType() {
        return new int[]{206};
    }
}
