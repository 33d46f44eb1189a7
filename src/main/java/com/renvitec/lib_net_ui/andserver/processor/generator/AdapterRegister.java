package com.renvitec.lib_net_ui.andserver.processor.generator;

import android.content.Context;

import com.renvitec.net_ui.export.DefaultRequestAdapter;

import e.p.a.m.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the adapters of a group, followed by the default adapters.
 */
public final class AdapterRegister implements a_2 {
  private Map<String, List<e.p.a.k.j.a_2>> mMap = new HashMap<String,List<e.p.a.k.j.a_2>>();

  public AdapterRegister() {
    List<e.p.a.k.j.a_2> defaultList = new ArrayList<>();
    defaultList.add(new DefaultRequestAdapter());
    mMap.put("default", defaultList);
  }

  @Override
  public void onRegister(Context context, String group, e.p.a.m.b_2 register) {
    List<e.p.a.k.j.a_2> arrayList = mMap.get(group);
    if (arrayList == null) arrayList = new ArrayList<>();

    List<e.p.a.k.j.a_2> defaultList = mMap.get("default");
    if (defaultList != null && !defaultList.isEmpty())
      arrayList.addAll(defaultList);

    if (arrayList.isEmpty()) return;
    for (e.p.a.k.j.a_2 adapter : arrayList) {
      register.d(adapter);
    }
  }
}
