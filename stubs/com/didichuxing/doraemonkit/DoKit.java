/*
 * Stand-in for DoKit (com.didichuxing.doraemonkit.DoKit), not served: Builder(app).customKits(kits).build() installs the
 * app's kits (each kit's onAppInit) and, as DoKit does, puts its entry button on every activity; tapping it
 * (showToolPanel()) lists the kits over the top activity and a tap opens the kit (onClick).
 */
package com.didichuxing.doraemonkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DoKit {
    public static final String ENTRY_TAG = "dokit_entry";
    private static final List<AbstractKit> kits = new ArrayList<>();

    public static class Builder {
        private final Application app;
        private LinkedHashMap<String, List<AbstractKit>> custom = new LinkedHashMap<>();

        public Builder(Application app) {
            this.app = app;
        }

        public Builder customKits(LinkedHashMap<String, List<AbstractKit>> kits) {
            custom = kits;
            return this;
        }

        public void build() {
            kits.clear();
            // In this stub the map's keys are dropped and every kit goes into one flat list in map
            // order, unlike DoKit, which shows each key as the title of its group of kits.
            for (List<AbstractKit> group : custom.values()) {
                for (AbstractKit kit : group) {
                    kit.onAppInit(app);
                    kits.add(kit);
                }
            }
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) {
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    if (content == null || content.findViewWithTag(ENTRY_TAG) != null) return;
                    TextView entry = new TextView(activity);
                    entry.setTag(ENTRY_TAG);
                    entry.setText("DoKit");
                    entry.setOnClickListener(v -> showToolPanel());
                    content.addView(entry, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
                }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    public static void showToolPanel() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) return;
        String[] names = new String[kits.size()];
        for (int i = 0; i < names.length; i++) names[i] = top.getString(kits.get(i).getName());
        new AlertDialog.Builder(top).setItems(names, (d, which) -> kits.get(which).onClick(top)).show();
    }
}
