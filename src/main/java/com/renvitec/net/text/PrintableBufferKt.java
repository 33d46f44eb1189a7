/*
 * Guesses whether a buffer holds readable text by checking its start. It copies at most the first
 * 64 bytes into a separate buffer, so the caller's buffer is not consumed.
 */
package com.renvitec.net.text;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class PrintableBufferKt {
    /**
     * Looks at up to 16 code points from the first 64 bytes and treats the buffer as text
     * unless a non-whitespace control character shows up.
     */
    public static final boolean isPrintableText(@NotNull Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, RangesKt.coerceAtMost(buffer.size(), 64L));
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                // An empty buffer, or a prefix read to its end with no control characters found,
                // counts as text.
                if (prefix.exhausted()) {
                    return true;
                }
                int readUtf8CodePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    return false;
                }
                // For example, after the 16th acceptable code point it returns true, even if more
                // bytes remain in the prefix.
                if (i3 >= 16) {
                    return true;
                }
                i2 = i3;
            }
        } catch (EOFException e) {
            return false;
        }
    }
}
