/*
 * Stand-in for the app's QR scanner screen (com.telnerex.common.third.qrcode.CaptureActivity, not in the
 * first commit): scanning needs the device camera. This screen opens and returns at once, as a scan the
 * user backs out of (RESULT_CANCELED); a scan result is {"code": text} in the result intent's extras.
 */
package com.telnerex.common.third.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static void startForResult(Activity activity, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, Bundle extras, int requestCode) {
        startForResult(activity, extras, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
