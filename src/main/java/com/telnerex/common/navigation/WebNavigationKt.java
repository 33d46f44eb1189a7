package com.telnerex.common.navigation;

import android.text.TextUtils;

import kotlin.Metadata;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001c\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\u001a:\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032(\b\u0002\u0010\u0004\u001a\"\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005j\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0006\u0018\u0001`\u0007\u00a8\u0006\b"
        , d2 = {"direct2WebPage", ""
        , "url", ""
        , "extraParams", "Ljava/util/HashMap;", ""
        , "Lkotlin/collections/HashMap;"
        , "palmar_common_release"}
        , k = 2
        , mv = {1, 6, 0}
        , xi = 48
)
public final class WebNavigationKt
{
    /**
     * @param url the url need open in WebView.
     */
    public static final void direct2WebPage(@Nullable final String url, @Nullable final HashMap<String, Object> extraParams) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/main").withString("base_url", url).navigation();
    }

    public static void direct2WebPage$default(final String s, HashMap hashMap, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            hashMap = null;
        }
        direct2WebPage(s, hashMap);
    }
}
