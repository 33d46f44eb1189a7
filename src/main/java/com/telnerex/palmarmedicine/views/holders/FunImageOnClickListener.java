/*
 * Opens a web page through ARouter when a view is clicked, using a link URL and a link type fixed
 * at construction. An empty URL makes the click do nothing. A link type of "2" opens the page at
 * once, and any other type, null included, routes the open through AccountUtil.requireLogin.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.utils.AccountUtil;

import kotlin.Unit;

public final class FunImageOnClickListener implements android.view.View.OnClickListener {
    @org.jetbrains.annotations.NotNull
    private final android.content.Context context;
    @org.jetbrains.annotations.Nullable
    private final java.lang.String functionId;
    @org.jetbrains.annotations.Nullable
    private final java.lang.String linkType;
    @org.jetbrains.annotations.NotNull
    private final java.lang.String linkUrl;
    
    public FunImageOnClickListener(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.Nullable
    java.lang.String functionId, @org.jetbrains.annotations.Nullable
    java.lang.String linkType, @org.jetbrains.annotations.NotNull
    java.lang.String linkUrl) {
        super();
        this.context = context;
        this.functionId = functionId;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
    }
    
    /**
     * Navigates to the "/web/main" route with the URL passed as the base_url extra.
     */
    private final void jump(java.lang.String url) {
        ARouter.getInstance().build("/web/main").withString("base_url", url).navigation();
    }
    
    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.NotNull
    android.view.View view) {
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        if ("2".equals(linkType)) {
            jump(linkUrl);
        } else {
            // The lambda returns Unit.INSTANCE because the callback type that requireLogin takes
            // returns Kotlin's Unit.
            AccountUtil.requireLogin(null, () -> {
                jump(linkUrl);
                return Unit.INSTANCE;
            });
        }
    }
}
