/*
 * Base for typed renderers that supplies pass-through defaults and narrows bindView's untyped
 * message object to T before handing it to bindMessage. Subclasses still supply the layout id,
 * object name, summary text and the typed binding.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom.typed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;

public abstract class AbstractTypedRenderer<T extends CustomMessage> implements TypedCustomRenderer<T> {

  @Override
  public void bindView(ViewDirection viewDirection, MessageViewHolder holder, CustomRawMessage message, CustomMessage object) {
    if (object != null) {
      // The cast to T is unchecked: a non-null object of another CustomMessage class is not
      // rejected here and fails only once the subclass's bindMessage receives it.
      bindMessage(viewDirection, holder, message, (T) object);
    } else {
      bindMessage(viewDirection, holder, message, null);
    }
  }

  @Override
  public boolean onLongPress(ViewDirection viewDirection, CustomRawMessage message, int position) {
    // Every long press is reported as handled by default.
    return true;
  }

  @Override
  public int adjustPosition(ViewDirection viewDirection, int position, int viewType) {
    return position;
  }

  @Override
  public void onViewRecycled(ViewDirection viewDirection) {

  }

  @Override
  public View decorateView(Context context, LayoutInflater inflater, MessageViewHolder view, ViewDirection viewDirection, int position, View viewToDecorate) {
    // By default the inflated view is used as is.
    return viewToDecorate;
  }

  protected abstract void bindMessage(ViewDirection viewDirection, MessageViewHolder vh, CustomRawMessage message, @Nullable T msgObject);
}
