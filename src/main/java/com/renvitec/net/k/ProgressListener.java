/*
 * Reports a key's progress value, byte counts and completion flag.
 */
package com.renvitec.net.k;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
    void onProgress(@NotNull String key, int progress, long currentLength, long fileLength, boolean done);
}
