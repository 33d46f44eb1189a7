/*
 * Stand-in for Getui's GTIntentService (com.igexin.sdk.GTIntentService), not served: the service the push
 * SDK hands its events to. Here the events come in as the service's start intents: EXTRA_CLIENT_ID (the
 * client id the cloud gave this install) or EXTRA_PAYLOAD (a transmitted message's bytes).
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_CLIENT_ID = "clientid", EXTRA_PAYLOAD = "payload", EXTRA_MESSAGE_ID = "messageid";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(EXTRA_CLIENT_ID)) onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            if (intent.hasExtra(EXTRA_PAYLOAD))
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This stub has only two callbacks; Getui's service also reports online state, command results
     * and notifications.
     */
    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);
}
