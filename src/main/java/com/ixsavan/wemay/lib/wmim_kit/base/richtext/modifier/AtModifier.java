/*
 * Reports whether the text contains a match of AgentManager.atPattern. apply leaves the builder
 * untouched, so at-text passes through rendering without spans.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext.modifier;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.input.AgentManager;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;

public class AtModifier implements Modifier {

    private static final String TAG = "WMIMAtModifier";
    private static final boolean DEBUG = false;
    private final int color = ContextCompat.getColor(AppContext.getContext(), R.color.color_wm_blue);

    @Override
    public boolean match(String text) {
        // A null or empty text returns false without running the pattern.
        return !TextUtils.isEmpty(text) && AgentManager.atPattern.matcher(text).find();
    }

    @Override
    public void apply(TextView textView, String aims, SpannableStringBuilder builder, RawMessage rawMessage, Map<String, Object> extra) {
    }
}
