/*
 * Maps Android log priorities onto the matching XlogCore call, so formatted Logger output ends up
 * in the native xlog writer.
 */
package com.ixsavan.wemay.base.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.xlog.XlogCore;

import com.orhanobut.logger.LogStrategy;

public class XlogPrinter implements LogStrategy {


    public void log(int logPriority, @Nullable String tag, @NonNull String msg){

        switch (logPriority){
            case Log.DEBUG:
                XlogCore.debug(tag, msg);
                break;
            case Log.INFO:
                XlogCore.info(tag, msg);
                break;
            case Log.WARN:
                XlogCore.warn(tag, msg);
                break;
            case Log.ERROR:
                XlogCore.error(tag, msg);
                break;
            // ASSERT, the priority Logger.wtf produces, goes to fatal.
            case Log.ASSERT:
                XlogCore.fatal(tag, msg);
                break;
            // Log.VERBOSE and any unrecognised priority both fall through to verbose.
            default:
                XlogCore.verbose(tag, msg);
                break;
        }

    }

}
