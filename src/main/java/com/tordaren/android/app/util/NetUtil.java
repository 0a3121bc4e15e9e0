/*
 * Turns the system's active-network state into an int flag.
 */
package com.tordaren.android.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

	/**
	 * 0 when there is no connected network, otherwise 1.
	 */
	public static int getNetState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which also answers 0.
		return info != null && info.isConnected() ? 1 : 0;
	}
}
