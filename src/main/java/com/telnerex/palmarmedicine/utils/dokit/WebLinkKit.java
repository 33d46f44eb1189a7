package com.telnerex.palmarmedicine.utils.dokit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.widget.customdialog.BorderInterface;
import com.telnerex.common.widget.customdialog.ClickListenerBean;
import com.telnerex.common.widget.customdialog.CustomDialog;
import com.telnerex.common.widget.customdialog.OnClickListener;
import com.telnerex.common.utils.ClipboardUtils;
import com.telnerex.common.utils.ToastUtils;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.common.web.WebUrlProvider;
import com.telnerex.palmarmedicine.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u0010\u000f\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u001a\u0010\u0010\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\u000e2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0002R\u0014\u0010\u0003\u001a\u00020\u00048VX\u0096\u0004¢\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e¢\u0006\u0002\n\u0000R\u0014\u0010\t\u001a\u00020\u00048VX\u0096\u0004¢\u0006\u0006\u001a\u0004\b\n\u0010\u0006¨\u0006\u0014", d2 = {"Lcom/telnerex/palmarmedicine/utils/dokit/WebLinkKit;", "Lcom/didichuxing/doraemonkit/kit/AbstractKit;", "()V", "icon", "", "getIcon", "()I", "mDialog", "Lcom/renvitec/ui/customdialog/base/CustomDialog;", "name", "getName", "onAppInit", "", "context", "Landroid/content/Context;", "onClick", "showDialog", "ctx", "link", "", "app_productJinhuaRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class WebLinkKit extends AbstractKit {

    @Nullable
    private CustomDialog dialog;

    @Override
    public void onAppInit(@Nullable Context context) {
        XLog.d("WebLinkKit has added succ");
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_hospital_more;
    }

    @Override
    public int getName() {
        return R.string.dokit_web_link;
    }

    @Override
    public void onClick(@Nullable Context context) {
        if (context == null) {
            return;
        }
        String url = null;
        if (context instanceof WebUrlProvider) {
            url = ((WebUrlProvider) context).url();
        }
        showLinkDialog(context, url);
    }

    private final void showLinkDialog(final Context context, final String link) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            this.dialog = null;
        }
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.dialog_page_info, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvName);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvSimpleName);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tvUrl);
        textView.setText(Intrinsics.stringPlus("类名: ", context.getClass().getName()));
        textView2.setText(Intrinsics.stringPlus("文件名:", context.getClass().getSimpleName()));
        textView3.setText(Intrinsics.stringPlus("H5地址：", link));
        Intrinsics.checkNotNullExpressionValue(inflate, "dialogView");
        CustomDialog.Builder params = new CustomDialog.Builder(context)
                .setView(inflate)
                .setBorder(BorderInterface.obtain(android.R.color.white, 0, UIUtils.dp2px(12.0f)))
                .setCancelable(true)
                .setParams(UIUtils.dp2px(270.0f), -2);
        ClickListenerBean.Companion companion = ClickListenerBean.Companion;
        CustomDialog build = params.addClickListener(companion.obtain(R.id.tvNo, true, null))
                .addClickListener(companion.obtain(R.id.tvYes, true, new OnClickListener() {
                    @Override
                    public void onClick(@NotNull DialogInterface dialogInterface, @NotNull View view) {
                        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                        Intrinsics.checkNotNullParameter(view, "view");
                        ClipboardUtils.copyText(view.getContext(), link);
                        ToastUtils.show(context, "连接已复制!");
                    }
                })).build();
        this.dialog = build;
        if (build != null) {
            build.show();
        }
    }
}
