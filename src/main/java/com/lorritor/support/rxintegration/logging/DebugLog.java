/*
 * Forwards a message to LogWriter.log only while RxApplication.debug is true.
 */
package com.lorritor.support.rxintegration.logging;

import com.lorritor.support.rxintegration.mvp.RxApplication;

public class DebugLog {

    public static void debug(String log)
    {
        if(RxApplication.debug) {
            LogWriter.log(log);
        }
    }
}
