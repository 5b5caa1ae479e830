/*
 * Binds one team row from the cursor in Teams. It sets a flag image from PiiUtils.getImageResource
 * for the row's _id, then the name, group and the matches, won and lost counts. newView only
 * inflates the row layout passed in, so Teams can swap layouts by building a new adapter.
 */
package com.norvatra.android.worldcup;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class TeamsAdapter extends CursorAdapter {

	private int mResource;

	protected LayoutInflater mInflater;

	public TeamsAdapter(Context context, Cursor c, int resourceId) {
		// true turns on auto-requery when the cursor's content changes.
		super(context, c, true);

		mInflater = LayoutInflater.from(context);
		mResource = resourceId;
	}

	@Override
	public void bindView(View view, Context context, Cursor c) {

		ImageView iv = (ImageView) view.findViewById(R.id.iv_1);
		iv.setImageResource(PiiUtils.getImageResource(c.getInt(c
				.getColumnIndex("_id"))));

		TextView t = null;

		t = (TextView) view.findViewById(R.id.tv_team);
		t.setText(c.getString(c.getColumnIndex("name")));

		t = (TextView) view.findViewById(R.id.tv_groupname);
		t.setText(c.getString(c.getColumnIndex("groupname")));

		t = (TextView) view.findViewById(R.id.tv_matches);
		t.setText(String.valueOf(c.getInt(c.getColumnIndex("matches"))));

		t = (TextView) view.findViewById(R.id.tv_won);
		t.setText(String.valueOf(c.getInt(c.getColumnIndex("won"))));

		t = (TextView) view.findViewById(R.id.tv_lost);
		t.setText(String.valueOf(c.getInt(c.getColumnIndex("lost"))));

		t = (TextView) view.findViewById(R.id.tv_tied);
		// The view with id tv_tied shows the ranking column. A ranking of 0 is drawn as "_" and
		// any other value as its number, so 3 shows "3".
		int r = c.getInt(c.getColumnIndex("ranking"));
		if (r == 0)
			t.setText("_");
		else
			t.setText(String.valueOf(r));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		
		View view = mInflater.inflate(mResource, parent, false);
		
		return view;
	}

}
