package com.tordaren.android.app.system;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemConfigSet {

	private SharedPreferences sp;
	private static final String SPKEY = "zbintel";

	public SystemConfigSet(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so the "zbintel" file is readable only by this app.
		sp = context.getSharedPreferences(SPKEY, 0);
	}	

}
