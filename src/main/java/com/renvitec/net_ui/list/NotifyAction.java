/*
 * Zero-argument action, used through its shared INSTANCE, that adds a launcher shortcut. The
 * shortcut uses the fixed id "id1", a fixed label, the library's ic_net icon and a view intent for
 * a fixed custom-scheme URI. The action pushes this shortcut as a dynamic shortcut and then shows
 * a short toast.
 */
package com.renvitec.net_ui.list;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotifyAction extends Lambda implements Function0 {

    public static final NotifyAction INSTANCE = new NotifyAction();

    @Override
    public Object invoke() {
        createShortcut();
        return Unit.INSTANCE;
    }

    public final void createShortcut() {
        // The fixed id means pushing again replaces the earlier shortcut with that id rather than
        // adding a second one.
        final ShortcutInfoCompat notification = new ShortcutInfoCompat.Builder(Utils.getApp(), "id1").setShortLabel("网络检测").setLongLabel(
                "网络检测").setIcon(IconCompat.createWithResource(Utils.getApp(), com.renvitec.lib_net_ui.R.drawable.ic_net)).setIntent(
                new Intent("android.intent.action.VIEW", Uri.parse("wminner://net/net"))).build();
        ShortcutManagerCompat.pushDynamicShortcut(Utils.getApp(), notification);
        ToastUtils.showShort("创建成功");
    }

    NotifyAction() {
        super(0);
    }
}
