/* Stand-in for the carrier gateway (Geetest OneLogin operator.sdk.YJYZ): the carrier knows the SIM's own number
 * (the device's line number); its token carries that number, readable by the app's backend. */
package com.geetest.onelogin.operator.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.geetest.onelogin.model.TaskParams;

import java.util.UUID;

public class YJYZ {
    private static String lineNumber() {
        TelephonyManager tm = (TelephonyManager) TaskParams.context().getSystemService(Context.TELEPHONY_SERVICE);
        String n = tm.getLine1Number();
        if (n != null && n.startsWith("+86")) n = n.substring(3);
        return n == null || !n.matches("1\\d{10}") ? null : n;
    }

    public static void preLogin(JYPreLoginCallback callback) {
        String n = lineNumber();
        if (n == null) callback.onFailure(new JYException(-10001, "无法获取本机号码"));
        else callback.onComplete(new JYPreLoginResult(n.substring(0, 3) + "****" + n.substring(7)));
    }

    public static void login(JYLoginCallback callback) {
        String n = lineNumber();
        if (n == null) callback.onFailure(new JYException(-10001, "无法获取本机号码"));
        else callback.onComplete(new JYLoginResult(UUID.randomUUID().toString(),
                Base64.encodeToString(n.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }
}
