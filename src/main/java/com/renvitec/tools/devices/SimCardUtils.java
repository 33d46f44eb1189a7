/*
 * Reports whether a SIM is in the ready state. Locked or absent cards, and a missing
 * TelephonyManager, all count as false.
 */
package com.renvitec.tools.devices;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM 卡状态
 */
public final class SimCardUtils {

    private SimCardUtils() {
    }

    /** 是否插有可用的 SIM 卡 */
    public static boolean has(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
