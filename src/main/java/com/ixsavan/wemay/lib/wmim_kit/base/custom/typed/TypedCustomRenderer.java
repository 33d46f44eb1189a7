/*
 * Contract for a renderer tied to one custom message class T and one object name: it supplies the
 * layout and optional decoration for a view type, binds a message with its parsed object, and
 * turns a T into summary text.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom.typed;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;

public interface TypedCustomRenderer<T extends CustomMessage> {

  int getLayoutId(Context context, LayoutInflater inflater, MessageViewHolder vh, ViewDirection direction, int viewType);

  /**
   * The name under which the registry stores this renderer and matches incoming wrappers.
   */
  String getObjectName();

  View decorateView(Context context, LayoutInflater inflater, MessageViewHolder vh, ViewDirection direction, int viewType, View viewToDecorate);

  /**
   * The object is typed as CustomMessage rather than T, so implementations cast it themselves and
   * may receive null.
   */
  void bindView(ViewDirection viewDirection, MessageViewHolder holder, CustomRawMessage message, CustomMessage object);

  Spanned toSpanned(T msgObject);

  int adjustPosition(ViewDirection viewDirection, int position, int viewType);

  void onViewRecycled(ViewDirection viewDirection);

  boolean onLongPress(ViewDirection viewDirection, CustomRawMessage message, int position);
}
