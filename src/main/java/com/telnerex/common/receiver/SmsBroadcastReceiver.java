/*
 * Reads incoming SMS broadcasts, turns the raw PDUs into messages, and hands a verification code
 * taken from each message body to one static listener. The listener is shared across instances, so
 * the latest setMessageListener call wins, and a message without a code is delivered as null.
 */
package com.telnerex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private final String tag = getClass().getSimpleName();
    public static final  String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Matches exactly four digits not touching other digits: "code 4821." yields "4821", while
     * "123456" yields nothing.
     */
    private String verifyCodePattern = "(?<!\\d)\\d{4}(?!\\d)";

    public interface MessageListener {
        void OnReceived(String message);
    }

    private static MessageListener messageListener;

    /**
     * Returns the first match in the given text, or null when the text is empty or nothing
     * matches.
     */
    private String extractCode(String pattern) {
        if(TextUtils.isEmpty(pattern)) return null;
        Pattern p = Pattern.compile(verifyCodePattern);
        Matcher m = p.matcher(pattern);
        if(m.find()) {
            return m.group();
        }
        return null;
    }


    /**
     * Returns null when the intent has no "pdus" extra; otherwise one message per PDU, in the
     * order received.
     */
    public final SmsMessage[] parsePdus(Intent intent) {
        SmsMessage[] szMsg = null;
        Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
        if (pdus != null) {
            byte[][] pdusObj = new byte[pdus.length][];
            for (int i = 0; i < pdus.length; i++) {
                pdusObj[i] = (byte[]) pdus[i];
            }
            byte[][] pdusObjx = new byte[pdusObj.length][];
            szMsg = new SmsMessage[pdusObj.length];
            for (int i = 0; i < pdusObj.length; i++) {
                pdusObjx[i] = pdusObj[i];
                szMsg[i] = SmsMessage.createFromPdu(pdusObjx[i]);
            }
        }
        return szMsg;
    }


    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ACTION_SMS_RECEIVED)) {
            SmsMessage[] msgs = parsePdus(intent);
            for (SmsMessage msg : msgs) {
                Log.i(tag, msg.getOriginatingAddress() + " : " + msg.getDisplayOriginatingAddress() + " : " + msg.getTimestampMillis());
                String content = msg.getDisplayMessageBody();
                // The listener is called once per message part, even when the extracted code is
                // null.
                if(messageListener != null) messageListener.OnReceived(extractCode(content));

            }

        }

    }
}
