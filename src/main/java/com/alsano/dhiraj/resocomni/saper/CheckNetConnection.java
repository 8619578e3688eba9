package com.alsano.dhiraj.resocomni.saper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetConnection {
	/**
	 * Only mobile and Wi-Fi networks count. A network that is still CONNECTING,
	 * or of any other type, gives false.
	 */
	public static boolean isNetConnectted(Context context){
		ConnectivityManager ConnectMgr = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		// Devices without a mobile or Wi-Fi radio report no info for that type
		NetworkInfo mobileInfo = ConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = ConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return  ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
				|| (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
	}
}
