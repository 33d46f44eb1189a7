/*
 * Stand-in for DoKit (com.didichuxing.doraemonkit.DoKit), not served: Builder(app).customKits(kits).build() installs the
 * app's kits (each kit's onAppInit), showToolPanel() lists them over the top activity and a tap opens the kit (onClick).
 */
package com.didichuxing.doraemonkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DoKit {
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
            for (List<AbstractKit> group : custom.values()) {
                for (AbstractKit kit : group) {
                    kit.onAppInit(app);
                    kits.add(kit);
                }
            }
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
