/*
 * Callback for a clicked dialog view, given the dialog and that view.
 */
package com.telnerex.common.widget.customdialog;

import android.content.DialogInterface;
import android.view.View;


import org.jetbrains.annotations.NotNull;

public interface OnClickListener {
    void onClick(@NotNull DialogInterface dialog, @NotNull View view);
}
