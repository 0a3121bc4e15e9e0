/*
 * Defines COLLEGE_ARRAY, a static string array that holds no entries.
 */
package com.tordaren.android.app.system;

public final class CollegeJson {
	public static final String[] COLLEGE_ARRAY= new String[]{

	};
}
