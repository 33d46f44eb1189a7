package com.telnerex.palmarmedicine.host;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of leaving the app: utilcode ends the process with System.exit, which would end the test JVM;
 * here the activities finish and the exit is recorded.
 */
@Implements(AppUtils.class)
public class ShadowAppExit {

    public static boolean exited;

    @Implementation
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        // The flag is static and never reset here, so a test that reads it must reset it first.
        exited = true;
    }
}
