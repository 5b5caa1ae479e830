/*
 * Lists sports grounds from the content provider in a filterable list: onCreate sets the layout
 * and row layout, then display queries the Grounds path under the teams content URI, sorted by
 * country, and hands the cursor to GroundsAdapter, which fills one row per ground.
 */
package com.norvatra.android.worldcup;

import android.app.ListActivity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.norvatra.android.provider.TeamsTblInterface;

public class Grounds extends ListActivity {
	private GroundsAdapter mAdapter;
	private Cursor mCursor;
	private int mListRowResource;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.grounds);
		
		// Must be set before display runs, because the adapter is built with this row layout.
		mListRowResource = R.layout.ground_row;
		display();
		
		getListView().setTextFilterEnabled(true);
		
	}
	
	private void display(){
			String columns[] = {"_id", "name", "country", "state", "established", "firstmatch", "capacity"};
			Uri myUri = TeamsTblInterface.Teams.CONTENT_URI;
			myUri = Uri.withAppendedPath(myUri, "Grounds");
			
			mCursor = managedQuery(myUri,
					columns, null, null,
					"country");
			
			mAdapter = new GroundsAdapter(this, mCursor, mListRowResource);
			
			setListAdapter(mAdapter);
			

	}

}
