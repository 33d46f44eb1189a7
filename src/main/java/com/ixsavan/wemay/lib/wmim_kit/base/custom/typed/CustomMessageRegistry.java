/*
 * Keeps an ordered map from object name to typed renderer and acts as one CustomViewRenderer over
 * all of them. A message's custom element bytes are read as JSON into a CustomInfoWrapper; its
 * object name picks a renderer, and the renderer's generic type argument is instantiated by
 * reflection from the wrapper content bytes. View types are positions in the map's insertion
 * order, so getViewType, createView and adjustPosition agree as long as that order holds, and
 * register only ever appends. Unknown names fall back to the renderer stored under the empty name.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom.typed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.UnknownMessageProvider;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem.CustomInfoWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomMessageRegistry implements CustomViewRenderer {
  /**
   * Insertion order defines view types: the n-th renderer registered gets view type n, counting
   * from 0.
   */
  private final LinkedHashMap<String, TypedCustomRenderer<? extends CustomMessage>> renderers = new LinkedHashMap<>();

  /**
   * Lazy holder: the single instance is built the first time getInstance touches Holder.
   */
  static class Holder {
    static CustomMessageRegistry instance = new CustomMessageRegistry();
  }

  public static CustomMessageRegistry getInstance() {
    return Holder.instance;
  }

  @Override
  public boolean onLongPress(ViewDirection viewDirection, CustomRawMessage message, int position) {
    TypedCustomRenderer<?> renderer = null;
    int index = 0;
    // Treats position as an index into the map, e.g. position 1 picks the second renderer
    // registered; a position at or beyond the map size finds none and the press is reported as
    // handled.
    for (String key : renderers.keySet()) {
      if (index == position) {
        renderer = renderers.get(key);
        break;
      }
      index++;
    }
    if (renderer != null) {
      return renderer.onLongPress(viewDirection, message, position);
    }
    return true;
  }

  @Override
  public int getViewType(ViewDirection direction, CustomRawMessage message) {
    WMCustomElem element = message.getReferenceMessage().getMessage().getCustomElem();
    // Messages without custom data get view type 0, the slot of the renderer registered in the
    // constructor.
    if (element == null || element.getData() == null) {
      return 0;
    }
    CustomInfoWrapper wrapper = null;
    Map<String, Object> extras = message.getExtras();
    // A wrapper cached in the extras under "wrapper" saves parsing the JSON again; a value of any
    // other type there is ignored.
    if (extras != null && extras.get("wrapper") instanceof CustomInfoWrapper) {
      wrapper = (CustomInfoWrapper) extras.get("wrapper");
    }
    if (wrapper == null) {
      // The bytes are decoded with the platform default charset.
      String customMessageWrapperData = new String(element.getData());
      wrapper = new Gson().fromJson(customMessageWrapperData, CustomInfoWrapper.class);
    }
    String objectName = wrapper.getObjectName();
    int index = 0;
    // Linear scan by insertion index, e.g. with names registered as "", "a", "b", the name "b"
    // yields 2; an unregistered name yields 0.
    for (String key : renderers.keySet()) {
      if (key.equals(objectName)) {
        return index;
      }
      index++;
    }
    return 0;
  }

  @Override
  public int adjustPosition(ViewDirection viewDirection, int adapterPosition, int viewType) {
    // Maps viewType back to its key by insertion index; a viewType past the end leaves objectName
    // empty, which then resolves to the renderer under the empty name if one exists.
    String objectName = "";
    int index = 0;
    for (String key : renderers.keySet()) {
      if (index == viewType) {
        objectName = key;
        break;
      }
      index++;
    }
    if (renderers.containsKey(objectName)) {
      return renderers.get(objectName).adjustPosition(viewDirection, adapterPosition, viewType);
    }
    // With no matching renderer the adapter position passes through unchanged.
    return adapterPosition;
  }

  @Override
  public View createView(Context context, LayoutInflater inflater, MessageViewHolder holder, ViewDirection viewDirection, int viewType) {
    // Same reverse lookup from view type to object name as in adjustPosition.
    String objectName = "";
    int index = 0;
    for (String key : renderers.keySet()) {
      if (index == viewType) {
        objectName = key;
        break;
      }
      index++;
    }
    TypedCustomRenderer<?> renderer = renderers.get(objectName);
    int layout = renderer == null ? 0 : renderer.getLayoutId(context, inflater, holder, viewDirection, viewType);
    // No renderer or a layout id of 0 makes the result null; otherwise the layout is inflated
    // against holder.contentFrame without attaching it and passed to the renderer's decorateView.
    return layout == 0 ? null : renderer.decorateView(context, inflater, holder, viewDirection, viewType, inflater.inflate(layout, holder.contentFrame, false));
  }

  @Override
  public void bindView(ViewDirection viewDirection, MessageViewHolder holder, CustomRawMessage message) {
    Object object = null;
    Object renderer = null;
    Map<String, Object> extras = message.getExtras();
    if (extras != null) {
      // Fast path: the parsed object under "o" and its renderer under "provider"; unless both have
      // the expected types, everything is rebuilt from the raw bytes.
      object = extras.get("o");
      renderer = extras.get("provider");
    }
    if (!(object instanceof CustomMessage) || !(renderer instanceof TypedCustomRenderer)) {
      WMCustomElem element = message.getReferenceMessage().getMessage().getCustomElem();
      if (element != null && element.getData() != null) {
        String customMessageWrapperData = new String(element.getData());
        CustomInfoWrapper wrapper = new Gson().fromJson(customMessageWrapperData, CustomInfoWrapper.class);
        // Unregistered names use the renderer under the empty name.
        renderer = renderers.containsKey(wrapper.getObjectName()) ? renderers.get(wrapper.getObjectName()) : renderers.get("");
        // Reads T from the renderer class's direct generic superclass, e.g. a class extending
        // AbstractTypedRenderer<FooMessage> yields FooMessage, which then needs a public
        // constructor taking byte[].
        Type templateType = $Gson$Types.canonicalize(((ParameterizedType) renderer.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
          object = ((Class) templateType).getConstructor(byte[].class).newInstance(wrapper.getContent().getBytes());
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
          // On a reflection failure object keeps its earlier value, null or the one from extras,
          // and binding still goes ahead with it.
          e.printStackTrace();
        }
      }
    }
    // Any exception from binding, including a null renderer when the message has no custom data,
    // is printed and not rethrown, so one bad message does not break the caller.
    try {
      ((TypedCustomRenderer<?>) renderer).bindView(viewDirection, holder, message, (CustomMessage) object);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public TypedCustomRenderer<? extends CustomMessage> getRenderer(String objectName) {
    // An unknown name returns the renderer under the empty name, or null if none is registered
    // there.
    if (!renderers.containsKey(objectName)) {
      objectName = "";
    }
    return renderers.get(objectName);
  }

  /**
   * Same reflective construction as in bindView; returns null when T has no public byte[]
   * constructor or it throws.
   */
  public CustomMessage instantiateMessage(TypedCustomRenderer<? extends CustomMessage> provider, CustomInfoWrapper wrapper) {
    CustomMessage msgObject = null;
    try {
      Type templateType = $Gson$Types.canonicalize(((ParameterizedType) provider.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
      msgObject = (CustomMessage) ((Class) templateType).getConstructor(byte[].class).newInstance(wrapper.getContent().getBytes());
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
      e.printStackTrace();
    }
    return msgObject;
  }

  public CustomMessage parseMessage(WMMessage message) {
    TypedCustomRenderer<? extends CustomMessage> renderer;
    // Only messages of element type 2 that carry a custom element with data are parsed; all others
    // yield null.
    if (message == null ||
        message.getMessage() == null ||
        message.getMessage().getElemType() != 2 ||
        message.getMessage().getCustomElem() == null) {
      return null;
    }
    WMCustomElem customElem = message.getMessage().getCustomElem();
    if (customElem == null || customElem.getData() == null) {
      return null;
    }
    String customMessageWrapperData = new String(customElem.getData());
    Logger.log("WmCustomMessageUI", "customMessageWrapperData:" + customMessageWrapperData);
    CustomInfoWrapper wrapper = new Gson().fromJson(customMessageWrapperData, CustomInfoWrapper.class);
    // Same fallback to the empty-name renderer as getRenderer.
    if (renderers.containsKey(wrapper.getObjectName())) {
      renderer = renderers.get(wrapper.getObjectName());
    } else {
      renderer = renderers.get("");
    }
    Type templateType = $Gson$Types.canonicalize(((ParameterizedType) renderer.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    try {
      return (CustomMessage) ((Class) templateType).getConstructor(byte[].class).newInstance(wrapper.getContent().getBytes());
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Follows the same steps as parseMessage but passes the built object to the renderer's
   * toSpanned; each early exit and each reflection failure yields an empty Spanned.
   */
  public Spanned getSummary(WMMessage message) {
    TypedCustomRenderer renderer;
    if (message == null ||
        message.getMessage() == null ||
        message.getMessage().getElemType() != 2 ||
        message.getMessage().getCustomElem() == null) {
      return SpannableString.valueOf("");
    }
    WMCustomElem customElem = message.getMessage().getCustomElem();
    if (customElem == null || customElem.getData() == null) {
      return SpannableString.valueOf("");
    }
    String customMessageWrapperData = new String(customElem.getData());
    Logger.log("WmCustomMessageUI", "customMessageWrapperData:" + customMessageWrapperData);
    CustomInfoWrapper wrapper = new Gson().fromJson(customMessageWrapperData, CustomInfoWrapper.class);
    if (renderers.containsKey(wrapper.getObjectName())) {
      renderer = renderers.get(wrapper.getObjectName());
    } else {
      renderer = renderers.get("");
    }
    Type templateType = $Gson$Types.canonicalize(((ParameterizedType) renderer.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    try {
      return renderer.toSpanned((CustomMessage) ((Class) templateType).getConstructor(byte[].class).newInstance(wrapper.getContent().getBytes()));
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
      e.printStackTrace();
    }
    return SpannableString.valueOf("");
  }

  public void register(TypedCustomRenderer<? extends CustomMessage> renderer) {
    if (renderer == null) {
      return;
    }
    // The first registration wins: a later renderer with the same object name is ignored, which
    // keeps earlier view types stable.
    if (!renderers.containsKey(renderer.getObjectName())) {
      renderers.put(renderer.getObjectName(), renderer);
    }
  }

  private CustomMessageRegistry() {
    // Registered first, so this renderer always holds view type 0.
    register(new UnknownMessageProvider());
  }

  /**
   * Does nothing; recycling is not forwarded to the individual renderers.
   */
  @Override
  public void onViewRecycled(ViewDirection viewDirection) {

  }
}
