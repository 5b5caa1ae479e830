/*
 * Exposes the app's SQLite tables to other components through ContentResolver URIs under one
 * authority. A static UriMatcher turns each URI path into an int code, and getType, insert, query
 * and write each switch on that code to pick a table and, for the "/#" item paths, an _id filter.
 * onCreate must run before the others, since it builds the helper and opens the one writable
 * database that every other method reaches through the db field. update and delete both go through
 * write, which calls db.update or db.delete depending on whether values is null. Inserts and
 * writes call notifyChange, and query registers its cursor on the queried URI so observers of that
 * URI hear of changes.
 */
package com.norvatra.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.norvatra.android.worldcup.Log;
import com.norvatra.android.worldcup.PiiDatabaseHelper;
import com.norvatra.android.worldcup.PiiUtils;

public class TeamsContentProvider extends ContentProvider {
	private static final String TAG = "TeamsContentProvider";
	
	/**
	 * Match codes returned by sUriMatcher; each must stay distinct because every switch below
	 * dispatches on them, and the three *ITEM codes mark paths whose second segment is a numeric
	 * row id.
	 */
	private static final int TEAMS = 1;
	private static final int GROUNDS = 2;
	private static final int PLAYERS = 3;
	private static final int FIXTURES = 4;	
	private static final int GROUPS = 5;
	private static final int WORLDCUP = 6;
	private static final int POINTSTABLE = 7;
	private static final int POINTSTABLEITEM = 8;
	private static final int SCHEDULEITEM = 9;
	private static final int DYNAMICDATA = 10;
	private static final int DYNAMICDATA_ITEM = 11;
	private static final int SCHEDULE = 12;
	private static final int COMMENTARY = 13;

	/**
	 * The same string every CONTENT_URI in TeamsTblInterface parses, so such a URI plus a table
	 * path matches a pattern registered in the static block.
	 */
	public static final String AUTHORITY = "com.norvatra.android.provider.TeamsContentProvider";
	
	// Name of the default table.
	private static final String TABLE_NAME = "Teams";
	/**
	 * Built once in the static block; an unregistered URI yields NO_MATCH (-1), which reaches the
	 * default case of each switch and raises IllegalArgumentException.
	 */
	private static final UriMatcher sUriMatcher;
	
	/**
	 * Opened writable once in onCreate and shared by query, insert and write.
	 */
	private SQLiteDatabase db;

	// Database open/upgrade helper
	private PiiDatabaseHelper openHelper;
	
	/**
	 * Passes null values so write takes its db.delete branch; the returned count is the number of
	 * rows deleted.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return write(uri, null, selection, selectionArgs);
	}

	/**
	 * Maps a matched URI to a MIME type from TeamsTblInterface, CONTENT_ITEM_TYPE for the three /#
	 * paths and CONTENT_TYPE otherwise; the initial Teams value is always replaced, or the default
	 * case throws first.
	 */
	@Override
	public String getType(Uri uri) {
		String type = TeamsTblInterface.Teams.CONTENT_TYPE;
        switch (sUriMatcher.match(uri)) {
        case TEAMS:
            type = TeamsTblInterface.Teams.CONTENT_TYPE;
            break;

        case GROUNDS:
            type = TeamsTblInterface.Grounds.CONTENT_TYPE;
            break;

        case POINTSTABLE:
            type = TeamsTblInterface.PointsTable.CONTENT_TYPE;
            break;
            
        case PLAYERS:
            type = TeamsTblInterface.Players.CONTENT_TYPE;
            break;

        case FIXTURES:
            type = TeamsTblInterface.Fixture.CONTENT_TYPE;
            break;
            
        case GROUPS:
            type = TeamsTblInterface.Grounds.CONTENT_TYPE;
            break;
            
        case WORLDCUP:
            type = TeamsTblInterface.WorldCups.CONTENT_TYPE;
            break;
            
        case POINTSTABLEITEM:
            type = TeamsTblInterface.PointsTable.CONTENT_ITEM_TYPE;
            break;
            
        case DYNAMICDATA:
            type = TeamsTblInterface.DynamicData.CONTENT_TYPE;
            break;
            
        case DYNAMICDATA_ITEM:
            type = TeamsTblInterface.DynamicData.CONTENT_ITEM_TYPE;
            break;
            
        case SCHEDULE:
            type = TeamsTblInterface.Schedule.CONTENT_TYPE;
            break;
            
        case SCHEDULEITEM:
            type = TeamsTblInterface.Schedule.CONTENT_ITEM_TYPE;
            break;
            
        case COMMENTARY:
            type = TeamsTblInterface.Commentary.CONTENT_TYPE;
            break;
            
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId;
		Uri finalUri = TeamsTblInterface.Teams.CONTENT_URI;
		String tableName;
		
		switch(sUriMatcher.match(uri)) {
		case TEAMS:
			tableName = TeamsTblInterface.Teams.TABLE_NAME;
			break;
			
		case PLAYERS:
			tableName = TeamsTblInterface.Players.TABLE_NAME;
			break;
			
		case POINTSTABLE:
			tableName = TeamsTblInterface.PointsTable.TABLE_NAME;
			break;
			
		case GROUNDS:
			tableName = TeamsTblInterface.Grounds.TABLE_NAME;
			break;

		case FIXTURES:
			tableName = TeamsTblInterface.Fixture.TABLE_NAME;
			break;
			
		case GROUPS:
			tableName = TeamsTblInterface.Groups.TABLE_NAME;
			break;
			
		case WORLDCUP:
			tableName = TeamsTblInterface.WorldCups.TABLE_NAME;
			break;
			
		case SCHEDULE:
			tableName = TeamsTblInterface.Schedule.TABLE_NAME;
			break;
			
		case COMMENTARY:
			tableName = TeamsTblInterface.Commentary.TABLE_NAME;
			break;
		// A DynamicData/# URI is accepted, but its id is not used; the new row's id comes from the
		// insert, as for the plain DynamicData path.
		case DYNAMICDATA:
		case DYNAMICDATA_ITEM:
			tableName = TeamsTblInterface.DynamicData.TABLE_NAME;
			break;
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// Built from Teams.CONTENT_URI, which holds only the authority, so the result is authority
		// plus table name rather than the incoming URI.
		finalUri = Uri.withAppendedPath(finalUri, tableName);
		// SQLiteDatabase.insert returns -1 on failure; the empty string is passed as its
		// nullColumnHack argument.
		rowId = db.insert(tableName, "", values);
		// Only a positive rowId counts as success; the change is announced on the new row's URI,
		// and any other result ends in the SQLException below.
		if (rowId > 0) {
			Uri _uri = ContentUris.withAppendedId(finalUri, rowId);
			getContext().getContentResolver().notifyChange(_uri, null);
			return _uri;
		}

		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * Creates the helper, calls initializeDataBase on it before opening, and keeps the writable
	 * database in db; returning false on SQLiteException tells the platform the provider failed to
	 * load.
	 */
	@Override
	public boolean onCreate() {
		Log.t(TAG, "onCreate()");
		try {
			openHelper = new PiiDatabaseHelper(getContext());
			openHelper.initializeDataBase();
			db = openHelper.getWritableDatabase();
		} catch (SQLiteException e) {
			Log.e(TAG, "Exception in opening Database " + e.getMessage());
			e.getStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Picks the table from the URI and, for /# paths, an _id restriction; projection, selection,
	 * args and sort pass through unchanged, and SQLiteQueryBuilder ANDs the caller's selection
	 * with that restriction.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionargs, String sort) {
		Log.t(TAG, "query()...");
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		switch(sUriMatcher.match(uri)) {
		case TEAMS:
			qb.setTables(TeamsTblInterface.Teams.TABLE_NAME);
			break;
			
		case PLAYERS:
			qb.setTables(TeamsTblInterface.Players.TABLE_NAME);
			break;
			
		case POINTSTABLE:
			qb.setTables(TeamsTblInterface.PointsTable.TABLE_NAME);
			break;
			
		case POINTSTABLEITEM:
			qb.setTables(TeamsTblInterface.PointsTable.TABLE_NAME);
			// Segment 1 is the number matched by '#' in "PointsTable/#"; e.g. PointsTable/3 gives
			// the where clause _id = 3.
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		case GROUNDS:
			qb.setTables(TeamsTblInterface.Grounds.TABLE_NAME);
			break;

		case FIXTURES:
			qb.setTables(TeamsTblInterface.Fixture.TABLE_NAME);
			break;
			
		case GROUPS:
			qb.setTables(TeamsTblInterface.Groups.TABLE_NAME);
			break;
			
		case WORLDCUP:
			qb.setTables(TeamsTblInterface.WorldCups.TABLE_NAME);
			break;

		case SCHEDULE:
			qb.setTables(TeamsTblInterface.Schedule.TABLE_NAME);
			break;

		case SCHEDULEITEM:
			qb.setTables(TeamsTblInterface.Schedule.TABLE_NAME);
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;

		case COMMENTARY:
			qb.setTables(TeamsTblInterface.Commentary.TABLE_NAME);
			break;
			
		case DYNAMICDATA:
			qb.setTables(TeamsTblInterface.DynamicData.TABLE_NAME);
			break;
			
		case DYNAMICDATA_ITEM:
			qb.setTables(TeamsTblInterface.DynamicData.TABLE_NAME);
			qb.appendWhere("_id = " + uri.getPathSegments().get(1));
			break;
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		Cursor c = qb.query(db, projection, selection, selectionargs, null, null, sort);
		// Registering the request URI lets later notifyChange calls on it reach observers of this
		// cursor.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	/**
	 * Non-null values send write down its db.update branch; null values would make write delete
	 * the selected rows instead.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return write(uri, values, selection, selectionArgs);
	}

	/**
	 * Updates the rows of the URI's table that the selection names with values, or deletes them
	 * when values is null.
	 */
	private int write(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The three /# paths put the URI's id in front of the caller's selection; every other path
		// uses the selection as given.
		int count;
		String tableName;
		String lSelection = selection;
		String[] lSelectionArgs = selectionArgs;
		
		switch(sUriMatcher.match(uri)) {
		case POINTSTABLE:
			tableName = TeamsTblInterface.PointsTable.TABLE_NAME;
			break;

		case POINTSTABLEITEM:
			tableName = TeamsTblInterface.PointsTable.TABLE_NAME;
			// E.g. PointsTable/4 with selection "team = ?" becomes "_id = 4 AND (team = ?)"; the
			// parentheses keep an OR in the caller's text inside the id filter. When
			// PiiUtils.empty reports the selection empty, it is just "_id = 4". The args array is
			// passed unchanged, so its placeholders must all belong to the caller's selection.
			lSelection = "_id = " + uri.getPathSegments().get(1) + (!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
			
		case SCHEDULEITEM:
			tableName = TeamsTblInterface.Schedule.TABLE_NAME;
			lSelection = "_id = " + uri.getPathSegments().get(1) + (!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
			
		case PLAYERS:
			tableName = TeamsTblInterface.Players.TABLE_NAME;
			break;
			
		case TEAMS:
			tableName = TeamsTblInterface.Teams.TABLE_NAME;
			break;

		case GROUNDS:
			tableName = TeamsTblInterface.Grounds.TABLE_NAME;
			break;

		case FIXTURES:
			tableName = TeamsTblInterface.Fixture.TABLE_NAME;
			break;
			
		case GROUPS:
			tableName = TeamsTblInterface.Groups.TABLE_NAME;
			break;
			
		case WORLDCUP:
			tableName = TeamsTblInterface.WorldCups.TABLE_NAME;
			break;

		case SCHEDULE:
			tableName = TeamsTblInterface.Schedule.TABLE_NAME;
			break;

		case COMMENTARY:
			tableName = TeamsTblInterface.Commentary.TABLE_NAME;
			break;

		case DYNAMICDATA:
			tableName = TeamsTblInterface.DynamicData.TABLE_NAME;
			break;
			
		case DYNAMICDATA_ITEM:
			tableName = TeamsTblInterface.DynamicData.TABLE_NAME;
			lSelection = "_id = " + uri.getPathSegments().get(1) + (!PiiUtils.empty(selection) ? " AND (" + selection + ")" : "");
			break;
			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// Both calls return the number of affected rows; a null lSelection applies to every row of
		// the table.
		count = values == null ? db.delete(tableName, lSelection, lSelectionArgs)
				: db.update(tableName, values, lSelection, lSelectionArgs);
		// Notifies the request URI even when count is zero.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	static {
		// Registers each path under AUTHORITY; '#' matches one all-digit segment, so "Schedule/12"
		// maps to SCHEDULEITEM while "Schedule/abc" gives NO_MATCH.
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(AUTHORITY, "Teams", TEAMS);
		sUriMatcher.addURI(AUTHORITY, "Grounds", GROUNDS);
		// The path is "Player", the same string as Players.TABLE_NAME.
		sUriMatcher.addURI(AUTHORITY, "Player", PLAYERS);
		sUriMatcher.addURI(AUTHORITY, "Fixture", FIXTURES);
		sUriMatcher.addURI(AUTHORITY, "Groups", GROUPS);
		sUriMatcher.addURI(AUTHORITY, "WorldCups", WORLDCUP);
		sUriMatcher.addURI(AUTHORITY, "PointsTable", POINTSTABLE);
		sUriMatcher.addURI(AUTHORITY, "Schedule", SCHEDULE);
		sUriMatcher.addURI(AUTHORITY, "Commentary", COMMENTARY);
		sUriMatcher.addURI(AUTHORITY, "PointsTable/#", POINTSTABLEITEM);
		sUriMatcher.addURI(AUTHORITY, "Schedule/#", SCHEDULEITEM);
		sUriMatcher.addURI(AUTHORITY, "DynamicData", DYNAMICDATA);
		sUriMatcher.addURI(AUTHORITY, "DynamicData/#", DYNAMICDATA_ITEM);
	}

}
