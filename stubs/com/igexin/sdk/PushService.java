/* Stand-in for Getui's PushService (com.igexin.sdk.PushService), not served: the SDK's long-lived service that holds the push connection; with no push cloud it only runs. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
