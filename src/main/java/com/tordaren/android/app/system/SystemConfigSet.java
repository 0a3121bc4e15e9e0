/*
 * Wraps the app-private SharedPreferences store named by SPKEY, which the constructor opens once
 * from the given Context.
 */
package com.tordaren.android.app.system;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemConfigSet {

	private SharedPreferences sp;
	private static final String SPKEY = "zbintel";

	public SystemConfigSet(Context context) {
		sp = context.getSharedPreferences(SPKEY, Context.MODE_PRIVATE);
	}	

}
