package com.tordaren.android.app.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.tordaren.android.app.showui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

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
	 * Each call opens a fresh handle and overwrites db; any failure is printed and yields null. On
	 * the first open the bundled database is copied into place; an existing file is kept.
	 */
	public synchronized SQLiteDatabase openDatabase() {
		try {
			File file = new File(DATABASE_PATH, DATABASE_FILENAME);
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				InputStream in = context.getResources().openRawResource(R.raw.ceg);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
			}
			db = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH + "/"
					+ DATABASE_FILENAME, null);
			return db;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
}
