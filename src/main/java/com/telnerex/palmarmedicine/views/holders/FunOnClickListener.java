/*
 * Click listener that opens a link through the "/web/main" route with the link as base_url. When
 * preconditionFlag is 1, opening goes through AccountUtil.requireLogin.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.utils.AccountUtil;

import kotlin.Unit;

/**
 * 打开一个链接（/web/main）；功能要求登录（preconditionFlag == 1）时先登录
 */
public class FunOnClickListener implements View.OnClickListener {
    private final Context context;
    private final String funId;
    private final int preconditionFlag;
    private final String link;

    /**
     * The short form passes a null funId and flag 1, so these listeners always go through the
     * login check.
     */
    public FunOnClickListener(Context context, String link) {
        this(context, null, 1, link);
    }

    public FunOnClickListener(Context context, String funId, int preconditionFlag, String link) {
        this.context = context;
        this.funId = funId;
        this.preconditionFlag = preconditionFlag;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link makes the click do nothing, not even the login check.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Only a flag of exactly 1 triggers the login check; any other value opens the link
        // directly.
        if (preconditionFlag == 1) {
            AccountUtil.requireLogin(context, () -> {
                open();
                return Unit.INSTANCE;
            });
        } else {
            open();
        }
    }

    private void open() {
        // The link travels as the "base_url" extra, and the click's context is used for
        // navigation.
        ARouter.getInstance().build("/web/main").withString("base_url", link).navigation(context);
    }
}
