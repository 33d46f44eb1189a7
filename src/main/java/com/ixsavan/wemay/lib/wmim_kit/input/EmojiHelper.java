/*
 * Keeps a process-wide emoji catalogue and turns emoji characters in text into inline image spans.
 * loadEmojis fills the shared list and the character-to-drawable map on a background thread,
 * reading two resource arrays that are matched by index. The list feeds the face picker, and the
 * map decides which regex matches get an image. addEmojiSpans and setEmojiText scan text with the
 * compiled pattern; containsEmoji checks against the pattern and isEmoji checks against the map.
 * All state is static and set up when the class loads, so AppContext must already hold a context
 * by then.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji helper
 * */
public class EmojiHelper {

    private static final int emojiSize                          = UIKitUtils.dpToPx(AppContext.getContext(), 32.0F);

    /**
     * Face items in resource order, handed out by reference through getEmojis; empty until the
     * background load adds to it.
     */
    private static ArrayList<ToolbarItem> emojiList             = new ArrayList<>();

    /**
     * Context captured once at class load and used for every resource lookup in this class.
     */
    private static Context context                              = AppContext.getContext();

    /**
     * Emoji character to drawable resource id; only characters present here get an image span or
     * count for isEmoji.
     */
    private static HashMap<String, Integer> emojiResources      = new HashMap<>();

    /**
     * Compiled once at class load; shared by span building, containsEmoji and the delete handling
     * in the input bar.
     */
    public static final Pattern emojiPattern                    = buildEmojiPattern();

    /**
     * Returns the emoji list
     * @return the emoji list
     * */
    public static ArrayList<ToolbarItem> getEmojis() {
        return emojiList;
    }

    /**
     * Replaces known emoji characters with image spans
     * */
    public static void addEmojiSpans(SpannableStringBuilder stringBuilder, @NonNull String inputText) {
        // Match offsets come from inputText but are applied to stringBuilder, so both must hold
        // the same characters.
        Matcher matcher = emojiPattern.matcher(inputText);

        while ( matcher.find() ) {
            String emojiChar = matcher.group();

            Integer emojiRes = emojiResources.get(emojiChar);
            // The pattern accepts more characters than the map may hold, and the map is empty
            // until loading adds entries, so such matches stay plain text.
            if ( emojiRes == null ) {
                continue;
            }

            Drawable emoji = context.getResources().getDrawable(emojiRes);

            // Each image is 22 dp square, converted to pixels for each match.
            int size = UIKitUtils.dpToPx(context, 22f);
            emoji.setBounds(0, 0, size, size);

            CenteredImageSpan span = new CenteredImageSpan(emoji);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside
            // the span; e.g. a two-char emoji at index 2 is covered from 2 to 4.
            stringBuilder.setSpan(span, matcher.start(), matcher.end(), 33);
        }

    }

    public static void setEmojiText(@NonNull TextView source, @NonNull String inputText) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(inputText);
        addEmojiSpans(stringBuilder, inputText);

        // Read before setText because replacing the text resets the selection; only an EditText
        // gets it back.
        int cursorPos = source.getSelectionStart();
        source.setText(stringBuilder);

        if ( source instanceof EditText ) {
            EditText editText = (EditText) source;
            editText.setSelection(cursorPos);
        }
    }

    public static boolean containsEmoji(String text) {
        Matcher matcher = emojiPattern.matcher(text);

        // True for any pattern match, even a character with no loaded image.
        return matcher.find();
    }

    public static boolean isEmoji(String emoji) {
        // Exact whole-string lookup, so a letter followed by an emoji gives false.
        return emojiResources.get(emoji) != null;
    }

    public static void loadEmojis() {
        // Runs off the main thread, and callers can see the list and map grow while it runs.
        // Calling it again appends a second copy of every item to the list, while the map entries
        // are just overwritten.
        new Thread(() -> {
            String[] emojis = context.getResources().getStringArray(R.array.emoji_char);
            TypedArray emojiIcons = context.getResources().obtainTypedArray(R.array.emoji_res);

            // The count comes from emoji_char, so emoji_res must have at least as many entries; a
            // missing resource id reads as 0.
            for ( int i = 0, size = emojis.length; i < size; i++ ) {
                ToolbarItem item = new ToolbarItem.ToolbarItemBuilder()
                        .withSubtitle(emojis[i])
                        .withIconRes(emojiIcons.getResourceId(i, 0))
                        .build();

                emojiList.add(item);
                emojiResources.put(item.getSubtitle(), item.getIconRes());
            }

            // A TypedArray must be recycled once read; this happens after the loop because
            // getResourceId is called inside it.
            emojiIcons.recycle();
        }).start();
    }

    /**
     * Builds the emoji pattern
     * */
    public static Pattern buildEmojiPattern() {
        return Pattern.compile("(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|" +
                "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" +
                "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|" +
                "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|" +
                "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)");
    }

}
