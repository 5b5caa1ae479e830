/*
 * Reads the selected calendars from the calendar provider and shows each one's id and name in a
 * single TextView; getCalendars must run before the text is set, since it fills mString.
 * insertEvent builds an edit intent for a new all-day yearly event.
 */
package com.norvatra.android.worldcup;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;

public class MyCalendarMngr extends Activity {
	private static final String TAG="MyCalendarMngr";
	private Cursor mCursor = null;
	private String calName;
	private String calId;
	private String mString = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dummy);
		
		getCalendars();
		
		TextView tv = (TextView)findViewById(R.id.tv_dummy);
		tv.setText(mString);
		
	}
	
	private void getCalendars(){
	  
	    String[] projection = new String[] { "_id", "name" };
	    Uri calendars = Uri.parse("content://calendar/calendars");
	    
	    // Only calendars with selected=1 are returned; managedQuery ties the cursor to this
	    // activity's lifecycle.
	    mCursor = managedQuery(calendars, projection, "selected=1", null, null);
	    
	    if(mCursor == null) {
	    	Log.d(TAG, "NULL cursor returned..........");
	    }
	    
	    // Read the selected calendars.
	    if (mCursor != null && mCursor.moveToFirst()) {
	      
	      final int nameColumn = mCursor.getColumnIndex("name"); 
	      
	      final int idColumn = mCursor.getColumnIndex("_id"); 
	      
	          do {
	            // calName and calId are overwritten for each row, so after the loop they hold the
	            // last calendar read.
	            calName = mCursor.getString(nameColumn);
	            calId = mCursor.getString(idColumn);
	            Log.d(TAG, "Calendar " + calId + " " +calName);
	            // Rows (1, Home) and (2, Work) give " 1 - Home 2 - Work".
	            mString += " " + calId + " - " + calName;
	            
	          } while (mCursor.moveToNext());
	    }
	    
	  }
	
	private void insertEvent(){
		Calendar cal = Calendar.getInstance();
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		intent.putExtra("beginTime", cal.getTimeInMillis());
		intent.putExtra("allDay", true);
		intent.putExtra("rrule", "FREQ=YEARLY");
		// The end is one hour after the start: 60 * 60 * 1000 = 3,600,000 ms.
		intent.putExtra("endTime", cal.getTimeInMillis() + 60 * 60 * 1000);
		intent.putExtra("title", "A Test Event from android app");
		startActivity(intent);
	}
}
