/*
 * Produces a device identifier in UUID form. It prefers a name-based UUID of ANDROID_ID, falls
 * back to a hash of Build fields and the serial, and returns a random UUID when there is no
 * context or reading fails.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtils {

    static final String FAKE_ANDROID_ID = "9774d56d682e549c";

    public static String getDeviceId(Context ctx) {
        // A null context yields a new random UUID, so the result differs on every such call.
        if (ctx == null) return UUID.randomUUID().toString();
        try {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The same ANDROID_ID always maps to the same UUID. A null ID throws here and ends in
            // the random fallback.
            if (!FAKE_ANDROID_ID.equals(androidId)) return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            return buildHardwareId();
        } catch (Exception e) {
            return UUID.randomUUID().toString();
        }
    }

    public static String buildHardwareId() {
        // Each Build field adds one digit, its length mod 10. For example, a 12-character BRAND
        // adds 2.
        String s = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;

        //使用serial
        try {
            String serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(s.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(s.hashCode(), "serial".hashCode()).toString();
        }
    }
}
