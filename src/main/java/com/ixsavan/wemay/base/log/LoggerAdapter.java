/*
 * Adapts the orhanobut Logger pipeline to a FormatStrategy. Every level and tag is accepted, and
 * each message is forwarded to the wrapped strategy with a null or empty tag replaced by "WM".
 */
package com.ixsavan.wemay.base.log;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.base.log.uuid.LogHelper;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

/**
 * @Description: log打印adapter
 */
public class LoggerAdapter implements LogAdapter {

    @NonNull
    private final FormatStrategy logger;

    /**
     * default constructor
     */
    public LoggerAdapter() {
        logger = WmFormatStrategy.builder().build();
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        // Accepts every call, so nothing is filtered at this stage.
        return true;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {

        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(tag)) {
            tag = "WM";
        }

        logger.log(level, tag, message);
    }

    public LoggerAdapter(@NonNull FormatStrategy logger) {
        // The supplied strategy passes through LogHelper.prepare, and the value it returns is what
        // log() writes to.
        this.logger = LogHelper.prepare(logger);
    }
}
