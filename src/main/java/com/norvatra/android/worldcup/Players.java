/*
 * Lists players from the content provider, optionally limited to one country, and lets the user
 * switch that limit at runtime. The current filter lives in mWhere, which display() reads each
 * time it rebuilds the cursor and adapter. A "COUNTRY" extra sets the starting filter, the all
 * button clears it, and the teams button opens a SpinnerSelectDialog over team names loaded once
 * in onCreate. ReadyListener then uses mFilter to decide how the chosen item changes mWhere.
 */
package com.norvatra.android.worldcup;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norvatra.android.provider.TeamsTblInterface;

public class Players extends ListActivity implements View.OnClickListener {

    /**
     * Records which button opened the dialog, so ReadyListener knows how to read the selected
     * item.
     */
    private int mFilter;

    private Cursor mCursor;

    private static final int NO_FILTER = 0;
    private static final int TEAMS_FILTER = 1;
    private PlayersAdapter mAdapter;
    /**
     * SQL selection passed to managedQuery; null means every player row.
     */
    private String mWhere;
    private int mListRowResource;
    private String[] mTeamsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.players);

        if (getIntent().hasExtra("COUNTRY")) {
            setWhereCondition(getIntent().getStringExtra(
                    "COUNTRY"));
        }

        findViewById(R.id.button_all).setOnClickListener(this);
        findViewById(R.id.button_teams).setOnClickListener(this);

        // Team names are loaded once here, before any click can open the dialog that needs them.
        mTeamsList = getTeamsLists();
        // Set before display(), because display() hands it to the adapter as the row layout.
        mListRowResource = R.layout.player_row;
        display();
    }

    private void display() {
        String[] columns = new String[] { "_id", "name",
                "age", "batting", "bowling",
                "role", "specialrole", "country" };
        Uri myUri = TeamsTblInterface.Players.CONTENT_URI;
        myUri = Uri.withAppendedPath(myUri, "Player");

        // The previous cursor is released from activity management before it is closed, so the
        // activity does not touch it again later.
        if (mCursor != null) {
            stopManagingCursor(mCursor);
            mCursor.close();
        }
        // Rows come back sorted by name.
        mCursor = managedQuery(myUri, columns, mWhere, null, "name");
        mAdapter = new PlayersAdapter(this, mCursor, mListRowResource);
        setListAdapter(mAdapter);
    }

    /**
     * Queries team names sorted by name and copies them into an array sized from the row count;
     * returns null if the query returns no cursor.
     */
    private String[] getTeamsLists() {
        String[] list = null;
        String[] columnList = new String[] { "name" };
        Uri myUri = TeamsTblInterface.Groups.CONTENT_URI;
        myUri = Uri.withAppendedPath(myUri, "Teams");

        Cursor cursor = getContentResolver().query(myUri, columnList, null, null,
                "name");
        if (cursor != null) {
            int index = 0;
            list = new String[cursor.getCount()];
            while (cursor.moveToNext()) {
                int columnIdx = cursor.getColumnIndex("name");
                list[index] = cursor.getString(columnIdx);
                index++;
            }
            cursor.close();
        }
        return list;
    }

    private void setWhereCondition(String country) {
        if (country == null) {
            mWhere = null;
        } else {
            // sqlEscapeString quotes the value, so "Sri Lanka" gives country='Sri Lanka' and any
            // embedded quote is doubled.
            mWhere = "country=" + DatabaseUtils.sqlEscapeString(country) + " ";
        }
    }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.button_teams:
                // Set before the dialog shows, since the filter type is read only later in
                // ready().
                mFilter = TEAMS_FILTER;
                SpinnerSelectDialog dialog = new SpinnerSelectDialog(this,
                        mTeamsList, new ReadyListener());
                dialog.show();
                break;

            case R.id.button_all:
                mWhere = null;
                mFilter = NO_FILTER;
                display();
                break;
            }

        }

    private class ReadyListener implements SpinnerSelectDialog.ReadyListener {

        @Override
        public void ready(String selectedItem) {
            // A null selection leaves the filter and the list as they are.
            if (selectedItem != null) {
                switch (mFilter) {
                case TEAMS_FILTER:
                    setWhereCondition(selectedItem);
                    break;
                default:
                    mWhere = null;
                }
                display();
            }
        }

    }

}
