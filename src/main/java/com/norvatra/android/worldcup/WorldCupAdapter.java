/*
 * Binds one world cup row: year, duration, tournament, host line, final and result as text, plus a
 * winner image from PiiUtils.getImageResource called with the winner string. newView only inflates
 * the given row layout, and bindView sets every field on each reused row.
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

public class WorldCupAdapter extends CursorAdapter {

	private int mResource;

	protected LayoutInflater mInflater;

	public WorldCupAdapter(Context context, Cursor c, int resourceId) {
		// true enables auto-requery when the cursor's content changes.
		super(context, c, true);

		mInflater = LayoutInflater.from(context);
		mResource = resourceId;
	}

	@Override
	public void bindView(View view, Context context, Cursor c) {

		TextView t = null;

		t = (TextView) view.findViewById(R.id.tv_year);
		t.setText(c.getString(c.getColumnIndex("year")));

		t = (TextView) view.findViewById(R.id.tv_duration);
		t.setText(c.getString(c.getColumnIndex("duration")));

		t = (TextView) view.findViewById(R.id.tv_tournament);
		t.setText(c.getString(c.getColumnIndex("tournament")));

		t = (TextView) view.findViewById(R.id.tv_hosted);
		// Only the host country gets a prefix, giving "Hosted in X".
		t.setText("Hosted in " + c.getString(c.getColumnIndex("hostcountry")));

		t = (TextView) view.findViewById(R.id.tv_finalmatch);
		t.setText(c.getString(c.getColumnIndex("final")));

		t = (TextView) view.findViewById(R.id.tv_result);
		t.setText(c.getString(c.getColumnIndex("result")));

		ImageView iv = (ImageView) view.findViewById(R.id.iv_country);
		// Unlike TeamsAdapter, which passes the int _id, this passes the winner column's string.
		iv.setImageResource(PiiUtils.getImageResource(c.getString(c
				.getColumnIndex("winner"))));

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View view = mInflater.inflate(mResource, parent, false);

		return view;
	}

}
