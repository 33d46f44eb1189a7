/*
 * Shows the loading layout in a dialog with the LoadingDialog2 style and closes it when a tap
 * lands outside the content area.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.telnerex.common.R;

public class LoadingDialog extends AlertDialog implements View.OnClickListener {
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog2);
        View v = LayoutInflater.from(context).inflate(R.layout.default_loading, null);
        setView(v);
        // Both the content and the root get this listener, so a tap on either reaches onClick,
        // where the view id decides whether to close.
        v.findViewById(R.id.layout_content).setOnClickListener(this);
        v.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // clicks inside the content area keep the dialog open
        if (viewId != R.id.layout_content) {
            this.dismiss();
        }
    }
}
