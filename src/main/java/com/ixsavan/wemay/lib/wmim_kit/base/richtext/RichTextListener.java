/*
 * Callback for a click on a rich-text span, giving the clicked text, its type and the message that
 * holds it.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public interface RichTextListener {
    void onClick(String textOrImageUrl, RichTextClickType type, RawMessage rawMessage);
}
