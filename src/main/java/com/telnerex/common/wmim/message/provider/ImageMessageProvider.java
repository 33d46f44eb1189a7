/*
 * Renders image messages as a placeholder. It uses the kit's generic unknown-message layout and
 * binds no views, so only the preview text sets it apart from the other placeholder renderers. The
 * handled class comes from the generic parameter, and the type tag comes from the string
 * getObjectName returns.
 */
package com.telnerex.common.wmim.message.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.telnerex.common.wmim.message.WmCustomImageMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final
class ImageMessageProvider extends AbstractTypedRenderer<WmCustomImageMessage> {


    /**
     * The same placeholder layout from the kit's resources is returned whatever the context,
     * direction or item type.
     */
    @Override
    public int getLayoutId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable MessageViewHolder holder, @Nullable ViewDirection direction,
            int itemType) {
        return R.layout.wm_im_custom_layout_unknow_message;
    }


    @Override
    protected void bindMessage(@Nullable ViewDirection direction, @Nullable MessageViewHolder holder, @Nullable CustomRawMessage data,
            @Nullable WmCustomImageMessage wmCustomImageMessage) {

    }


    /**
     * A null message yields an empty span; any other message yields "[Image]".
     */
    @Override
    @NotNull
    public Spanned toSpanned(@Nullable WmCustomImageMessage wmCustomImageMessage) {
        if (wmCustomImageMessage == null) {
            return new SpannableString("");
        } else {
            return new SpannableString("[图片]");
        }
    }


    @Override
    @NotNull
    public String getObjectName() {
        return "RC:ImgMsg";
    }
}
