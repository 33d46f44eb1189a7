/*
 * Shows a loading dialog built from a fixed style and layout, and handles clicks on its own views:
 * tapping the area around the content acts like pressing back, while tapping the content does
 * nothing.
 */
package com.renvitec.frame.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.frame.R;

import org.jetbrains.annotations.NotNull;

public class LoadingDialog extends AlertDialog implements View.OnClickListener {

    public LoadingDialog(@NotNull Context context) {
        super(context, R.style.frame_loading_dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.frame_default_loading_dialog, null);
        setView(view);
        // Giving the content its own listener lets it consume taps, so they never reach the root
        // view's handler.
        view.findViewById(R.id.layout_content).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(@NotNull View v) {
        VdsAgent.onClick(this, v);
        // Clicks outside the content area cancel the dialog if it is cancelable
        if (v.getId() != R.id.layout_content) {
            onBackPressed();
        }
    }
}
