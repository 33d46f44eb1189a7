/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): the SDK's hook for the platforms' activity results (the share apps answer nothing here).
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
