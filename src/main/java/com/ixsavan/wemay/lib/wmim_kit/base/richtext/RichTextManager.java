/*
 * Holds the named Modifiers that RichTextRenderer runs over message text. It starts with at,
 * emoji, hyperlink, phone and email entries, and callers can add, replace or remove entries by
 * key.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext;

import android.text.TextUtils;

import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.AtModifier;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.EmailModifier;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.EmojiModifier;
import com.ixsavan.wemay.lib.wmim_kit.base.manager.richtext.modifier.HyperlinkModifier;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.Modifier;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier.PhoneModifier;

import java.util.Collection;
import java.util.Map;

public enum RichTextManager {
    INSTANCE;

    public static final String TAG = "WMIMRichTextManager";
    public static final boolean DEBUG = false;

    /**
     * ArrayMap iterates in its internal hash order rather than insertion order, so rendering
     * should not depend on the order in which modifiers were put.
     */
    private final Map<String, Modifier> modifiers = new androidx.collection.ArrayMap<>();

    RichTextManager() {
        modifiers.put("at", new AtModifier());
        modifiers.put("emoji", new EmojiModifier());
        modifiers.put("hyperlink", new HyperlinkModifier());
        modifiers.put("phone", new PhoneModifier());
        modifiers.put("email", new EmailModifier());
    }

    /**
     * Also removes the built-in entries, and nothing restores them because the constructor runs
     * only once for the enum instance.
     */
    public void clear() {
        modifiers.clear();
    }

    public Collection<Modifier> getModifiers() {
        return modifiers.values();
    }

    /**
     * A key that is already present has its modifier replaced. A null or empty key, or a null
     * modifier, is ignored.
     */
    public void addModifier(String key, Modifier modifier) {
        if (!TextUtils.isEmpty(key) && null != modifier) {
            modifiers.put(key, modifier);
        }
    }

    public void removeModifier(String key) {
        if (!TextUtils.isEmpty(key)) {
            modifiers.remove(key);
        }
    }
}
