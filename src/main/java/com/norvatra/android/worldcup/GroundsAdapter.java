/*
 * Binds each cursor row of grounds to an inflated row view: newView only inflates the layout
 * passed to the constructor, and bindView then fills the flag image, name, venue, capacity,
 * established and first-match fields, hiding the optional ones when their column holds no value.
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

public class GroundsAdapter extends CursorAdapter {

    protected LayoutInflater mInflater;
    private int mResource;

    public GroundsAdapter(Context context, Cursor c, int resource) {
        // Passing true asks CursorAdapter to requery automatically when the cursor's data changes.
        super(context, c, true);
        mInflater = LayoutInflater.from(context);
        mResource = resource;  
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        //get the views used in the row view
        ImageView iv = (ImageView)view.findViewById(R.id.iv_flag);
        iv.setImageResource(PiiUtils.getGroundResourceId(
        		cursor.getInt(cursor.getColumnIndex("_id"))));
        
        TextView t = (TextView)view.findViewById(R.id.tv_name);
        t.setText(cursor.getString(cursor.getColumnIndex("name")));
        
        t = (TextView)view.findViewById(R.id.tv_venue);
        String venue = cursor.getString(cursor.getColumnIndex("state"));
        // With a state, the venue reads state then country, such as "Victoria, Australia"; an
        // empty state gives the country alone.
        if(venue.length() != 0) {
            venue = cursor.getString(cursor.getColumnIndex("state"))+ ", "+
            cursor.getString(cursor.getColumnIndex("country"));
        } else {
        	venue = cursor.getString(cursor.getColumnIndex("country"));
        }
        t.setText(venue);
        
        
        
        t = (TextView)view.findViewById(R.id.tv_capacity);
        int capacity = cursor.getInt(cursor.getColumnIndex("capacity"));
        // A capacity of -1 hides the field; each branch sets visibility explicitly because row
        // views are reused and may still be hidden from an earlier row.
        if(capacity != -1) {
        	t.setText(String.valueOf(capacity));
        	t.setVisibility(View.VISIBLE);
        } else {
        	t.setVisibility(View.GONE);
        }
        
        
        t = (TextView)view.findViewById(R.id.tv_established);
        String established = cursor.getString(cursor.getColumnIndex("established"));
        // A null or empty value hides the line; otherwise it is prefixed, so the value 1853 shows
        // "Established in 1853".
        if(established != null && established.length() != 0) {
        	t.setText( "Established in " + established );
        	t.setVisibility(View.VISIBLE);
        } else {
        	t.setVisibility(View.GONE);
        }
        
        
        
        t = (TextView)view.findViewById(R.id.tv_firstmatch);
        established = cursor.getString(cursor.getColumnIndex("firstmatch"));
        if(established != null && established.length() != 0) {
        	t.setText("First official match " + established);
        	t.setVisibility(View.VISIBLE);
        } else {
        	t.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params without the view being
        // added; the list adds it and bindView fills it.
        final View view = mInflater.inflate(mResource, parent, false);
        return view;
    }
}
