package com.renvitec.net_ui.list;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
final class NotifyAction extends Lambda implements Function0 {

    public static final NotifyAction INSTANCE = new NotifyAction();

    @Override
    public Object invoke() {
        createShortcut();
        return Unit.INSTANCE;
    }

    public final void createShortcut() {
        final ShortcutInfoCompat notification = new ShortcutInfoCompat.Builder(Utils.getApp(), "id1").t("网络检测").n(
                "网络检测").setIcon(IconCompat.createWithResource(Utils.getApp(), com.renvitec.lib_net_ui.R.drawable.ic_net)).setIntent(
                new Intent("android.intent.action.VIEW", Uri.parse("wminner://net/net"))).build();
        ShortcutManagerCompat.s(Utils.getApp(), notification);
        ToastUtils.W("创建成功");
    }

    NotifyAction() {
        super(0);
    }
}
