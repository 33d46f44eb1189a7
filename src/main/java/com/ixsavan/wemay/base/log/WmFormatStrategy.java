/*
 * Sends each log line to two sinks: logcat, gated only by a boolean switch, and a LogStrategy
 * printer, gated by a minimum priority. All settings are fixed when the Builder builds the
 * strategy.
 */
package com.ixsavan.wemay.base.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

/**
 * 日志格式：低于 level 的日志不写入 xlog，logcat 按开关输出
 */
public class WmFormatStrategy implements FormatStrategy {

    private final int level;
    private final boolean logcatEnabled;
    private final LogStrategy printer;

    private WmFormatStrategy(Builder builder) {
        this.level = builder.level;
        this.logcatEnabled = builder.logcatEnabled;
        this.printer = builder.printer;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        if (logcatEnabled) {
            Log.println(priority, tag, message);
        }
        // The level filter applies only to the printer; with level WARN, a DEBUG line still
        // reaches logcat when logcat is enabled, but it is not printed.
        if (priority >= level) {
            printer.log(priority, tag, message);
        }
    }

    public static class Builder {
        /**
         * The default of VERBOSE lets every priority through to the printer.
         */
        private int level = Log.VERBOSE;
        private boolean logcatEnabled = true;
        /**
         * The Builder has no setter for this field, so the printer is always the XlogPrinter
         * created along with the Builder.
         */
        private LogStrategy printer = new XlogPrinter();

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setLogcatEnabled(boolean logcatEnabled) {
            this.logcatEnabled = logcatEnabled;
            return this;
        }

        public WmFormatStrategy build() {
            return new WmFormatStrategy(this);
        }
    }
}
