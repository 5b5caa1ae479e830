/*
 * Shows the match fixtures in a list and lets the user narrow them by team, ground or group.
 * onCreate loads the sorted name lists for grounds, groups and teams from the provider, then shows
 * every fixture. A filter button records the filter kind in mFilter and opens a
 * SpinnerSelectDialog over the matching name list. Its ReadyListener turns the picked name into a
 * selection string in mSelection and calls display(), which requeries the fixtures and sets a new
 * ScheduleAdapter. Tapping a row opens Match with that row's date.
 */
package com.norvatra.android.worldcup;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvatra.android.provider.TeamsTblInterface;

public class Schedule extends ListActivity implements View.OnClickListener {

	private final static String TAG = "Schedule";

	/*-- Cursor Related Stuff Starts --*/
	private Cursor mCursor;
	private ScheduleAdapter mAdapter;
	/*-- Cursor Related Stuff Ends --*/

	private int mListRowResource;

	/*-- Accompanying structures Starts --*/
	private String[] mGroupList = null;
	private String[] mGroundList = null;
	private String[] mTeamsList = null;
	/*-- Accompanying structures Ends --*/

	/*-- Filter Selection Criterion Starts --*/
	private final static int NO_FILTER = 0;
	private final static int TEAMS_FILTER = 1;
	private final static int GROUPS_FILTER = 2;
	private final static int GROUNDS_FILTER = 3;

	/**
	 * Records which button opened the current dialog; ReadyListener.ready switches on it to choose
	 * the column or columns to match.
	 */
	private int mFilter;
	/*-- Filter Selection Criterion Ends --*/

	/*-- Query related Structures Starts --*/
	private String mSelection = null;
	/**
	 * Never assigned in this class, so selection values are written into mSelection as escaped
	 * literals rather than bound as arguments.
	 */
	private String[] mSelectionArgs = null;
	/*-- Query related Structures Ends --*/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fixture);

		findViewById(R.id.button_all).setOnClickListener(this);
		findViewById(R.id.button_teams).setOnClickListener(this);
		findViewById(R.id.button_grounds).setOnClickListener(this);
		findViewById(R.id.button_groups).setOnClickListener(this);

		mListRowResource = R.layout.fixture_row;

		// The three name lists must be loaded before any filter button is pressed, since each
		// dialog is built directly on one of these arrays.
		setGroundsLists();

		setGroupsLists();

		setTeamsLists();

		/*-- Display all matches at first entry --*/
		display();

		Log.d(TAG, "onCreate(): Drawing Layout");
	}

	/**
	 * Reads all ground names, sorted by name, into mGroundList. The array is sized from
	 * getCount(), so the moveToNext loop fills it exactly; if the query returns null, the field
	 * stays null.
	 */
	private void setGroundsLists() {
		String[] columns = { "name" };

		Uri myUri = TeamsTblInterface.Grounds.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "Grounds");

		Cursor c = getContentResolver().query(myUri, columns, null, null, "name");

		if (c != null) {
			int i = 0;
			mGroundList = new String[c.getCount()];
			while (c.moveToNext()) {
				mGroundList[i++] = c.getString(c.getColumnIndex("name"));
			}
			c.close();
		}
	}

	/**
	 * Same pattern as setGroundsLists, but it puts the group names into mGroupList.
	 */
	private void setGroupsLists() {
		String[] columns = { "name" };

		Uri myUri = TeamsTblInterface.Groups.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "Groups");
		Cursor c = getContentResolver().query(myUri, columns, null, null, "name");

		if (c != null) {
			int i = 0;
			mGroupList = new String[c.getCount()];
			while (c.moveToNext()) {
				mGroupList[i++] = c.getString(c.getColumnIndex("name"));
			}
			c.close();
		}
	}

	/**
	 * Same pattern again, putting the team names into mTeamsList.
	 */
	private void setTeamsLists() {
		String[] columns = { "name" };

		Uri myUri = TeamsTblInterface.Teams.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "Teams");
		Cursor c = getContentResolver().query(myUri, columns, null, null, "name");

		if (c != null) {
			int i = 0;
			mTeamsList = new String[c.getCount()];
			while (c.moveToNext()) {
				mTeamsList[i++] = c.getString(c.getColumnIndex("name"));
			}
			c.close();
		}
	}

	/*-- Query the fixtures with the current selection and display them --*/
	private void display() {
		String[] columns = { "_id", "team1", "team2", "date", "time",
				"groupname", "groundname", "state", "country", "result",
				"team1_score", "team2_score" };

		Uri myUri = TeamsTblInterface.Fixture.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "Fixture");
		// managedQuery ties the cursor to this activity's lifecycle. Each call builds a fresh
		// adapter on the new cursor; the previous cursor is released.
		if (mCursor != null) {
			stopManagingCursor(mCursor);
			mCursor.close();
		}
		// With mSelection null, every fixture comes back; sorting by _id keeps the rows in
		// provider order.
		mCursor = managedQuery(myUri, columns, mSelection, mSelectionArgs, "_id");
		mAdapter = new ScheduleAdapter(this, mCursor, mListRowResource);
		setListAdapter(mAdapter);
	}

	/*-- Button Actions Starts --*/
	@Override
	public void onClick(View v) {
		Log.d(TAG, "Button Click acknowledged");

		switch (v.getId()) {
		case R.id.button_all:
			Log.d(TAG, "[bAll]");

			// Clearing the selection before display() is what makes this button show every match
			// again.
			mSelection = null;
			mFilter = NO_FILTER;
			display();
			break;

		case R.id.button_teams:
			Log.d(TAG, "[bTeams]");

			// Set before the dialog is shown, because the answer arrives later through
			// ReadyListener.ready, which switches on mFilter.
			mFilter = TEAMS_FILTER;

			SpinnerSelectDialog dtm = new SpinnerSelectDialog(Schedule.this,
					mTeamsList, new ReadyListener());
			dtm.show();
			break;

		case R.id.button_grounds:
			Log.d(TAG, "[bGrounds]");

			mFilter = GROUNDS_FILTER;

			SpinnerSelectDialog dgn = new SpinnerSelectDialog(Schedule.this,
					mGroundList, new ReadyListener());
			dgn.show();
			break;

		case R.id.button_groups:
			Log.d(TAG, "[bGroups]");

			mFilter = GROUPS_FILTER;
			mSelection = "groupname='?' ";

			SpinnerSelectDialog dgp = new SpinnerSelectDialog(Schedule.this,
					mGroupList, new ReadyListener());
			dgp.show();
			break;
		}
	}
	
	/**
	 * Receives the dialog's answer. On Cancel it gets null, which skips the requery so the list
	 * keeps its previous rows; otherwise it gets the chosen name.
	 */
	private class ReadyListener implements SpinnerSelectDialog.ReadyListener {

		@Override
		public void ready(String selectedItem) {
			Log.t(TAG, "ready()...");

			if (selectedItem != null) {
				// sqlEscapeString wraps the name in single quotes and doubles any quote inside it,
				// so O'Neil becomes 'O''Neil' and the selection stays valid SQL. For TEAMS_FILTER
				// with team A the result is team1='A' OR team2='A', which matches the team on
				// either side.
				String quoted = DatabaseUtils.sqlEscapeString(selectedItem);
				switch (mFilter) {
				case TEAMS_FILTER:
					mSelection = "team1=" + quoted + " OR team2="
							+ quoted;
					break;
				case GROUPS_FILTER:
					mSelection = "groupname=" + quoted;
					break;
				case GROUNDS_FILTER:
					mSelection = "groundname=" + quoted
							+ " ";
					break;
				default:
					mSelection = null;
					break;
				}
				display();
			}
		}

	}

	/*-- Button Actions Ends --*/

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Log.i(getClass().getName(), "Inside onListItemClick() ");

		// Match receives only the date text shown in the tapped row's tv_date view, not the row
		// id.
		Intent intent = new Intent(this, Match.class);
		intent.putExtra("date", 
				((TextView)v.findViewById(R.id.tv_date)).getText());

		startActivity(intent);

	}

}
