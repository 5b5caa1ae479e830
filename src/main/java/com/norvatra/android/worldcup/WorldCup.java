/*
 * Shows past world cups in a list. onCreate sets the layout and row layout, then display() queries
 * the provider and binds the rows through WorldCupAdapter.
 */
package com.norvatra.android.worldcup;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.norvatra.android.provider.TeamsTblInterface;

public class WorldCup extends ListActivity {

	/*-- Cursor Related Stuff Starts --*/
	private Cursor mCursor;
	private WorldCupAdapter mAdapter;
	/*-- Cursor Related Stuff Ends --*/

	private int mListRowResource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.worldcups);

		mListRowResource = R.layout.worldcup_row;

		display();

	}

        /*-- Query all world cups, newest first, and display them --*/
	private void display() {
		String[] columns = { "_id", "year", "tournament", "hostcountry",
				"duration", "final", "winner", "result"};

		// The base is the Teams content URI with "WorldCups" appended as the path, the same way
		// the other screens append their own table names.
		Uri myUri = TeamsTblInterface.Teams.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "WorldCups");
		// managedQuery lets the activity manage this cursor along with its own lifecycle.
		mCursor = managedQuery(myUri, columns, null, null, "year DESC");
		mAdapter = new WorldCupAdapter(this, mCursor, mListRowResource);
                setListAdapter(mAdapter);
        }
}
