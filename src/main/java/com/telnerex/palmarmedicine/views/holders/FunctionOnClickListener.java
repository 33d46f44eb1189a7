/*
 * Opens an item's link in the web route when a view is clicked, and asks for login first when the
 * item requires it. onClick reads the link and stops if it is empty. Otherwise it either calls
 * open at once or hands open to AccountUtil.requireLogin as a callback. open builds an ARouter
 * request to /web/main that carries the link as base_url and needParam as a string.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.AccountUtil;

import kotlin.Unit;

/**
 * 功能项点击：打开其 H5（/web/main）；功能要求登录（preconditionFlag == 1）时先登录
 */
public class FunctionOnClickListener implements View.OnClickListener {
    private final Context context;
    private final ItemAction itemAction;
    /** 打开页面时是否附带用户参数 */
    private final boolean needParam;
    /** 是否按功能的前置条件要求登录 */
    private final boolean checkLogin;

    /**
     * Defaults: user parameters are attached and the item's login precondition is honoured.
     */
    public FunctionOnClickListener(Context context, ItemAction itemAction) {
        this(context, itemAction, true, true);
    }

    public FunctionOnClickListener(Context context, ItemAction itemAction, boolean needParam) {
        this(context, itemAction, needParam, true);
    }

    public FunctionOnClickListener(Context context, ItemAction itemAction, boolean needParam, boolean checkLogin) {
        this.context = context;
        this.itemAction = itemAction;
        this.needParam = needParam;
        this.checkLogin = checkLogin;
    }

    @Override
    public void onClick(View v) {
        String link = itemAction.getLink();
        // A null or empty link makes the click do nothing, not even a login prompt.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Only a precondition flag of exactly 1 requires login. With checkLogin false, the item
        // opens whatever its flag is.
        if (checkLogin && itemAction.getPreconditionFlag() == 1) {
            AccountUtil.requireLogin(context, () -> {
                open(link);
                // The callback must return Unit, so the lambda ends with Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        } else {
            open(link);
        }
    }

    private void open(String link) {
        // needParam travels as the text "true" or "false", not as a boolean extra.
        ARouter.getInstance().build("/web/main")
                .withString("base_url", link)
                .withString("need_param", String.valueOf(needParam))
                .navigation(context);
    }
}
