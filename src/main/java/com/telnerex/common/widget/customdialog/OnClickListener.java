package com.telnerex.common.widget.customdialog;

import android.content.DialogInterface;
import android.view.View;

import h.h0;

import k.c.a.d_2;

@h0(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b", d2 = {"Lcom/telnerex/common/widget/customdialog/OnClickListener;", "", "onClick", "", "dialog", "Landroid/content/DialogInterface;", "view", "Landroid/view/View;", "palmar_common_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public interface OnClickListener {
    void onClick(@d_2 DialogInterface dialog, @d_2 View view);
}
