/*
 * Shows a loading layout in a LoadingDialog2-styled dialog that closes when the root view is
 * tapped but not when the content panel is tapped.
 */
package com.renvitec.ui_library.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;

public class LoadingDialog2 extends AlertDialog implements View.OnClickListener {

    public LoadingDialog2(Context context) {
        super(context, R.style.LoadingDialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.default_loading, null);
        setView(view);
        view.findViewById(R.id.layout_content).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both the root and the content panel send clicks here, and only the panel's id is
        // ignored. A tap on the panel is consumed without dismissing the dialog.
        if (v.getId() != R.id.layout_content) {
            dismiss();
        }
    }

}
