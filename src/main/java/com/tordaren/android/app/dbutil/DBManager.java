package com.tordaren.android.app.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class DBManager {
	private final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/ceg";
	private String DATABASE_FILENAME = "ceg.db";
	private Context context;
	SQLiteDatabase db;

	public DBManager(Context context) {
		this.context = context;
	}

	/**
	 * Each call opens a fresh handle and overwrites db; any failure is printed and yields null.
	 */
	public synchronized SQLiteDatabase openDatabase() {
		try {

			db = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH + "/"
					+ DATABASE_FILENAME, null);
			return db;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
}
