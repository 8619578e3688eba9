package com.alsano.dhiraj.resocomni.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsReceiver extends BroadcastReceiver  {
    /**
     * Static, so one listener serves every receiver instance, and each bind replaces the previous
     * one.
     */
    private static SmsListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
    }
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
