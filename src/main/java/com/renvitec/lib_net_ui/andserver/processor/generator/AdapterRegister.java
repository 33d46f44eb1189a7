/*
 * Supplies AndServer with request adapters per group. A map from group name to adapter list is
 * seeded with one DefaultRequestAdapter under "default", and onRegister hands the group's adapters
 * and then the default ones to the Register.
 */
package com.renvitec.lib_net_ui.andserver.processor.generator;

import android.content.Context;

import com.renvitec.net_ui.export.DefaultRequestAdapter;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the adapters of a group, followed by the default adapters.
 */
public final class AdapterRegister implements OnRegister {
  private Map<String, List<HandlerAdapter>> mMap = new HashMap<String,List<HandlerAdapter>>();

  public AdapterRegister() {
    List<HandlerAdapter> defaultList = new ArrayList<>();
    defaultList.add(new DefaultRequestAdapter());
    mMap.put("default", defaultList);
  }

  @Override
  public void onRegister(Context context, String group, Register register) {
    // An unknown group starts from an empty list, so it still receives the default adapters.
    List<HandlerAdapter> arrayList = mMap.get(group);
    if (arrayList == null) arrayList = new ArrayList<>();

    List<HandlerAdapter> defaultList = mMap.get("default");
    if (defaultList != null && !defaultList.isEmpty())
      arrayList.addAll(defaultList);

    // The list is empty only when neither the group nor "default" holds adapters, and then nothing
    // is registered.
    if (arrayList.isEmpty()) return;
    for (HandlerAdapter adapter : arrayList) {
      register.addAdapter(adapter);
    }
  }
}
