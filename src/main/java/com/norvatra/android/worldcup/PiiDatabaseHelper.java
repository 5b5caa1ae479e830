package com.norvatra.android.worldcup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's database. The shipped database (schema and seed rows) is the SQL script
 * assets/worldcup.sql, whose statements each end with ";" at the end of a line.
 */
public class PiiDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "PiiDatabaseHelper";
	private static final String DATABASE_NAME = "worldcup.db";
	private static final String SHIPPED_SQL = "worldcup.sql";

	private final Context mContext;

	public PiiDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null,
				Integer.parseInt(context.getString(R.string.databaseVersion)));
		mContext = context;
	}

	/**
	 * Puts the shipped database in place when there is none yet, stamped with the current
	 * version, so that the first open finds its tables and rows.
	 */
	public void initializeDataBase() {
		File file = mContext.getDatabasePath(DATABASE_NAME);
		if (file.exists()) {
			return;
		}
		Log.d(TAG, "Creating the shipped database " + file);
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			onCreate(db);
			db.setVersion(Integer.parseInt(mContext.getString(R.string.databaseVersion)));
		} finally {
			db.close();
		}
	}

	/** Loads the shipped SQL, which drops and recreates every table. */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String script;
		try {
			InputStream in = mContext.getAssets().open(SHIPPED_SQL);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			script = out.toString("UTF-8");
		} catch (IOException e) {
			throw new SQLiteException("Cannot read " + SHIPPED_SQL + ": " + e.getMessage());
		}
		db.beginTransaction();
		try {
			for (String statement : script.split(";\\s*\n")) {
				if (statement.trim().length() != 0) {
					db.execSQL(statement);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** A new database version ships new data: it replaces the old. */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
