/*
 * Reads and writes app data through the content resolver. It uses a key/value DynamicData table
 * for the data version, the service state and string extras, and a Fixture table to build
 * summaries of today's matches. It also applies parsed insert, update and delete queries to tables
 * addressed by name. The constructor caches the version and the notification flag, and refresh()
 * re-reads the flag. execute(IResultQuery) runs each query through execute(IQuery) and reports the
 * batch as all-or-nothing.
 */
package com.norvatra.android.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.norvatra.android.provider.TeamsTblInterface;
import com.norvatra.android.worldcup.Log;
import com.norvatra.android.worldcup.PiiUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DbUtility {
	private static final String TAG = DbUtility.class.getSimpleName();

	/**
	 * Command codes stored in IQuery by ICheckUpdate and switched on in execute(IQuery).
	 */
	public static final int INSERT = 0;
	public static final int UPDATE = 1;
	public static final int DELETE = 2;
	public static final int SELECT = 4;
	/**
	 * Updated only when setVersion succeeds, and returned by setVersion when the update matches no
	 * row.
	 */
	private int mVersion;
	private Context mContext;
	private boolean mNotiStat;
	
	public DbUtility(Context context) {
		this.mContext = context;
		mVersion = readVersion();
		// The flag is true only when the stored "notification" value is exactly "1".
		mNotiStat = getExtra("notification").equals("1");
	}

	/**
	 * Returns 0 when the query yields no cursor or when anything throws, such as an empty cursor
	 * or a non-numeric value.
	 */
	private int readVersion() {
		int ver = 0;
		String cols[] = { "key", "value" };

		Uri tUri = TeamsTblInterface.DynamicData.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "DynamicData");

		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(tUri, cols,
					"key='version'", null, null);
			if (c != null) {
				c.moveToFirst();
				ver = Integer.valueOf(c.getString(c.getColumnIndex("value")));
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR: Row not found in table");
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}
		return ver;
	}

	/**
	 * Queries the table on every call instead of returning the cached mVersion.
	 */
	public int getVersion() {
		return readVersion();
	}

	/**
	 * Updates the existing 'version' row and never inserts one. For example, with 3 cached,
	 * setVersion(5) against a table lacking the row returns 3 and leaves the cache unchanged.
	 */
	public int setVersion(int version) {
		ContentValues cv = new ContentValues();
		cv.put("value", version);
		Uri tUri = TeamsTblInterface.DynamicData.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "DynamicData");
		int rc = mContext.getContentResolver().update(tUri, cv, "key='version'",
				null);
		if (rc != 0)
			mVersion = version;
		else
			version = mVersion;
		return version;
	}

	/**
	 * Queries that succeed before a failure stay applied. The result is the query count if all
	 * succeed and 0 otherwise, so 4 queries with one failure return 0, and an empty list also
	 * returns 0.
	 */
	public int execute(IResultQuery resQ) {
		int rc = 0;
		ArrayList<IQuery> qList = resQ.getQueries();
		for (IQuery q : qList) {
			int status = execute(q);
			if (status == 0) {
				Log.e(TAG, "FAILED: execute() - update failed");
				rc++;
			}
		}

		if (rc == 0) {
			Log.d(TAG, "SUCCESS: execute() - All queries executed");
			rc = qList.size();
		} else {
			Log.d(TAG, "FAILED: execute() - " + rc + " queries failed");
			rc = 0;
		}
		return rc;
	}

	public int execute(IQuery q) {
		Uri tUri;
		int rc = 0;

		// The base URI is PointsTable's, with the query's own table name appended as the path.
		tUri = TeamsTblInterface.PointsTable.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, q.getTable());

		Log.d(TAG, "execute() - " + q.getCommand() + ", " + q.getTable() + ", "
				+ q.getCond());

		q.dump();

		switch (q.getCommand()) {
		case INSERT:
			// An insert counts as one affected row when the provider returns a URI.
			Uri fUri = mContext.getContentResolver().insert(tUri, q.mCv);
			if (fUri != null)
				rc = 1;
			break;

		case UPDATE:
			rc = mContext.getContentResolver().update(tUri, q.mCv, q.getCond(),
					null);
			break;

		case DELETE:
			rc = mContext.getContentResolver().delete(tUri, q.getCond(), null);
			break;

		case SELECT:
			// Leaves rc at 0, so a SELECT counts as a failure in the batch.
			Log.e(TAG, "SELECT is not valid here.....");
			break;

		default:
			// Unknown command codes return without logging the failure message below.
			return 0;
		}

		if (rc == 0)
			Log.d(TAG, "FAILED: execute() - Failed " + q.getTable() + ", "
					+ q.getCond());

		return rc;
	}

	/**
	 * Only a stored servicestate of 1 returns false. A missing row, a query error or any other
	 * value leaves servicestate at 0 and returns true.
	 */
	public boolean isLive() {
		Log.d(TAG, "isLive() - DynamicData, ");
		int servicestate = 0;

		String cols[] = { "key", "value" };

		Uri tUri = TeamsTblInterface.DynamicData.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "DynamicData");

		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(tUri, cols,
					"key='servicestate'", null, null);
			if (c != null) {
				c.moveToFirst();
				int idx = c.getColumnIndex("value");
				servicestate = Integer.valueOf(c.getString(idx));
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR: Row not found in table");
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}
		if (servicestate == 1) {
			Log.d(TAG, "Tournament is over. Stop service forever...");
			return false;
		} else
			return true;
	}

	/**
	 * Returns null when there is no cursor or the lookup throws, such as for a missing key.
	 */
	public String getExtra(String ex) {
		String str = null;
		String cols[] = { "key", "value" };

		Uri tUri = TeamsTblInterface.DynamicData.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "DynamicData");

		Cursor c = null;
		try {
			c = mContext.getContentResolver().query(tUri, cols,
					"key='" + ex + "'", null, null);
			if (c != null) {
				c.moveToFirst();
				int idx = c.getColumnIndex("value");
				str = c.getString(idx);
			}
		} catch (Exception e) {
			Log.e(TAG, "ERROR: Row not found in table");
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}
		return str;
	}

	/**
	 * Only updates an existing key, and a key with no row is just logged as failed.
	 */
	public void setExtra(String key, String value) {
		ContentValues cv = new ContentValues();
		cv.put("value", value);
		Uri tUri = TeamsTblInterface.DynamicData.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "DynamicData");
		int rc = mContext.getContentResolver().update(tUri, cv, "key='" + key + "'",
				null);
		if (rc != 0)
			Log.d(TAG, "setExtra(): SUCCESS");
		else
			Log.e(TAG, "setExtra(): FAILED ["+key+", "+value+"]");
	}

	public String[] getNotiContent() {
		String mToday;
		Cursor c;
		String[] rc;

		// Builds today's date from day-of-week, month and day-of-month, using the same form as
		// getLive, to match the Fixture date column exactly.
		mToday = PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
				0);
		mToday = mToday +" "+ PiiUtils.getMonStr(
				Calendar.getInstance().get(Calendar.MONTH), 0)
				+" "+ String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

		
		Uri tUri = TeamsTblInterface.Fixture.CONTENT_URI;
		tUri = Uri.withAppendedPath(tUri, "Fixture");

		c = mContext.getContentResolver().query(
				tUri,
				new String[] { "_id", "team1", "team2", "team1_score",
						"team2_score", "result", "date", "time" },
				"date='" + mToday + "'", null, null);
		// Both no cursor and no matching rows give null, so callers treat null as no matches
		// today.
		if (c == null) 
			return null;

		if (c.getCount() == 0) {
			c.close();
			return null;
		}

		rc = new String[2];
		rc[0] = "Today's Live Match(s)";
		rc[1] = "";

		c.moveToFirst();
		// Each match adds "team1-score v team2-score" followed by "<br>", so the text ends with a
		// trailing "<br>".
		do {
			rc[1] += c.getString(c.getColumnIndex("team1")) + "-"
					+ c.getString(c.getColumnIndex("team1_score")) 
					+ " v "
					+ c.getString(c.getColumnIndex("team2")) + "-"
					+ c.getString(c.getColumnIndex("team2_score")) + "<br>";	
		} while (c.moveToNext());
		c.close();
		return rc;
	}

	public String getLive() {
		String mToday;
		Cursor c = null;
		String rc = null;

		mToday = PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
				0);
		mToday = mToday +" "+ PiiUtils.getMonStr(
				Calendar.getInstance().get(Calendar.MONTH), 0)
				+" "+ String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

		try {
			Uri tUri = TeamsTblInterface.Fixture.CONTENT_URI;
			tUri = Uri.withAppendedPath(tUri, "Fixture");

			c = mContext.getContentResolver().query(
					tUri,
					new String[] { "_id", "team1", "team2", "team1_score",
							"team2_score", "result", "date", "time" },
					"date='" + mToday + "'", null, null);
			if (c == null)
				return null;

			if (c.getCount() == 0) {
				c.close();
				return null;
			}

			// Each row is prefixed with "<br>" and the first is stripped afterwards. The lines
			// carry the row id, short team names, scores and the result.
			rc = "";
			c.moveToFirst();
			do {
				rc += "<br>" +c.getInt(c.getColumnIndex("_id"))+ ".  "
						+ PiiUtils.getShortName(c.getString(c.getColumnIndex("team1")))
						+ "-" + c.getString(c.getColumnIndex("team1_score"))+ "  v  "
						+ PiiUtils.getShortName(c.getString(c.getColumnIndex("team2"))) + "-"
						+ c.getString(c.getColumnIndex("team2_score")) + " "
						+ c.getString(c.getColumnIndex("result"));	
			} while (c.moveToNext());

			// drop the leading "<br>"
			rc = rc.substring(4);
			c.close();
		} catch (Exception e) {
			// Any exception while reading rows discards the partial text and returns null.
			rc = null;
			if (c != null)
				c.close();
		}
		return rc;
	}

	public void refresh() {
		mNotiStat = getExtra("notification").equals("1");
	}

	/**
	 * Returns the flag as of construction or the last refresh(), without querying.
	 */
	public boolean getNotiState() {
		return mNotiStat;
	}
}
