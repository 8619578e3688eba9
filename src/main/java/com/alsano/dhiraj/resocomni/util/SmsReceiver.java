/*
 * Receives SMS broadcasts, joins the body of every PDU in the broadcast into one string and passes
 * it to the single listener registered through bindListener.
 */
package com.alsano.dhiraj.resocomni.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver  {
    /**
     * Static, so one listener is shared by every receiver instance; binding null stops delivery.
     */
    private static SmsListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        // With no listener bound, the broadcast is dropped before its PDUs are read.
        if (mListener == null) {
            return;
        }
        // A long message arrives in parts, one PDU each; their bodies joined are its text.
        StringBuilder messageText = new StringBuilder();
        for (Object pdu : (Object[]) data.get("pdus")) {
            messageText.append(SmsMessage.createFromPdu((byte[]) pdu, data.getString("format")).getMessageBody());
        }
        mListener.messageReceived(messageText.toString());
    }
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
