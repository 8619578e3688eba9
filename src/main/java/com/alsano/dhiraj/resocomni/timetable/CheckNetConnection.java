/*
 * Reports whether the device currently has a mobile or Wi-Fi network in the CONNECTED state,
 * asking ConnectivityManager about each type separately.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetConnection {
    public static boolean isNetConnectted(Context context) {

        boolean mobile = false;
        boolean wifi = false;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // either network type may be missing on the device
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobile = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
        wifi = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;

        // Only these two types are checked, so a connection of any other type returns false.
        return wifi || mobile;
    }
}
