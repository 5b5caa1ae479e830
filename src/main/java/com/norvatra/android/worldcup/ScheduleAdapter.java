/*
 * Binds one fixture row from the cursor built in Schedule.display() into the row layout it is
 * given. newView only inflates that layout. bindView fills every field each time, because the list
 * reuses row views for other cursor positions.
 */
package com.norvatra.android.worldcup;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScheduleAdapter extends CursorAdapter {

	private int mResource;

	protected LayoutInflater mInflater;

	public ScheduleAdapter(Context context, Cursor c, int resourceId) {
		// The true flag asks CursorAdapter to requery automatically when the cursor's data
		// changes.
		super(context, c, true);

		mInflater = LayoutInflater.from(context);
		mResource = resourceId;
	}

	@Override
	public void bindView(View view, Context context, Cursor c) {

		TextView t = null;

		String t1, t2;

		t = (TextView) view.findViewById(R.id.tv_date);
		t.setText(c.getString(c.getColumnIndex("date")));

		t = (TextView) view.findViewById(R.id.tv_time);
		t.setText(c.getString(c.getColumnIndex("time")));

		t = (TextView) view.findViewById(R.id.tv_match);
		t1 = c.getString(c.getColumnIndex("team1"));
		t2 = c.getString(c.getColumnIndex("team2"));
		t.setText(t1 + " Vs " + t2);

		t = (TextView) view.findViewById(R.id.tv_group);
		t.setText("Group " + c.getString(c.getColumnIndex("groupname")));

		t = (TextView) view.findViewById(R.id.tv_venue_ground);
		t.setText(c.getString(c.getColumnIndex("groundname")));

		t = (TextView) view.findViewById(R.id.tv_venue_location);
		String venue = c.getString(c.getColumnIndex("state"));
		// An empty state leaves only the country; with state S and country C, the text is "S, C".
		if (venue.length() != 0)
			venue = c.getString(c.getColumnIndex("state")) + ", " +
				c.getString(c.getColumnIndex("country"));
		else
			venue = c.getString(c.getColumnIndex("country"));
		t.setText(venue);

		t = (TextView) view.findViewById(R.id.tv_result);
		TextView ts = (TextView) view.findViewById(R.id.tv_scorecard);

		String tmpStr = c.getString(c.getColumnIndex("result"));
		// An empty result hides the whole result block. Visibility is set on both branches because
		// a recycled view may still carry another row's state.
		if (tmpStr.length() == 0) {
			((LinearLayout) view.findViewById(R.id.ll_result))
					.setVisibility(View.GONE);
		} else {
			((LinearLayout) view.findViewById(R.id.ll_result))
					.setVisibility(View.VISIBLE);
			t.setText(tmpStr);

			// Joins each team with its score; teams A and B with scores 250 and 248 give "A:250
			// B:248".
			tmpStr = t1 + ":" + c.getString(c.getColumnIndex("team1_score"))
					+ " " + t2 + ":"
					+ c.getString(c.getColumnIndex("team2_score"));
			ts.setText(tmpStr);

		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		// attachToRoot is false: the parent only supplies layout parameters, and the list adds the
		// view itself.
		View view = mInflater.inflate(mResource, parent, false);

		return view;
	}

}
