/*
 * Shows a sent custom message by delegating to the single renderer held by RendererRegistry.
 * initViews asks the renderer for a content view and adds it to the holder's content frame. bind
 * hands the renderer the raw message, long presses go to it first, and unregister tells it that
 * the right-side view is being recycled. Each step is skipped when no renderer is registered, and
 * then the content frame stays empty.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightCustomMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

public class RightCustomMessageView extends AbstractMessageView<CustomRawMessage> {

    private static final String TAG = "RightCustomMessageView";
    private static final boolean DEBUG = false;

    public RightCustomMessageView(Context context, LayoutInflater inflater, ViewGroup parent, int itemType, MessageContext pageContext) {
        super(context, new RightRootViewWrapper(context,inflater,R.layout.layout_msg_custom_r,pageContext), inflater, itemType, pageContext);
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat root) {
        root.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        return false;
    }

    @Override
    protected boolean interceptMessage(CustomRawMessage message) {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        if(null != renderer){
            try {
                // The view type is masked to its low 24 bits before it reaches the renderer; for
                // example 0x01000007 becomes 7. The renderer's boolean is returned as the
                // long-press result.
                return renderer.onLongPress(ViewDirection.RIGHT,message,(getItemViewType() & 0XFFFFFF));
            } catch (Exception ex){
                // An exception from the renderer is printed, and the base interceptMessage decides
                // instead.
                ex.printStackTrace();
            }
        }
        return super.interceptMessage(message);
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new RightCustomMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_CUSTOM_RIGHT.getCode();
    }

    @Override
    protected void initViews(Context context, @NonNull RootViewWrapper viewWrapper, LayoutInflater inflater, int itemType) {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        //noinspection all
        if(null != renderer){
            // Uses the same 24-bit mask as interceptMessage, so the renderer sees the same type
            // number in both places.
            View customView = renderer.createView(inflater.getContext(),inflater, holder,ViewDirection.RIGHT,(itemType & 0XFFFFFF));
            if(null != customView){
                // Only a non-null view is added; if the renderer returns null, this holder has no
                // custom content.
                holder.contentFrame.addView(customView);
            }
        }
    }

    @Override
    public void bind(MessageItem<CustomRawMessage> t) {
        super.bind(t);
        //  若视图非激活状态则取消展示
        if(!detached && !paused && !hidden && !selecting && t != null && isActive()){
            CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
            if(renderer != null){
                // The renderer gets the holder and the raw message, not the item, so it must find
                // its own views inside the holder.
                renderer.bindView(ViewDirection.RIGHT,holder,t.getMessage());
            }
        }
    }

    @Override
    public void unregister() {
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        if(renderer != null){
            // The renderer is notified before the base unregister runs.
            renderer.onViewRecycled(ViewDirection.RIGHT);
        }
        super.unregister();
    }

}
