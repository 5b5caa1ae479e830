/*
 * Shows a two-group points table built from rows read through a content provider, and keeps it
 * current in two ways. When the live service can be bound, its listener callback posts refresh
 * onto the UI thread through handler. Otherwise the refresh button starts a background download
 * that compares the version strings in a start file with the in-memory DynamicData map, writes
 * changed standings, results and versions back through the provider, then requeries and redraws on
 * the UI thread. onCreate must run first, because it creates handler, dbu and mInflater and fills
 * mDynamicData, which every later path reads.
 */
package com.norvatra.android.worldcup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.norvatra.android.provider.TeamsTblInterface;
import com.norvatra.android.service.DbUtility;
import com.norvatra.android.service.ILiveCollectorApi;
import com.norvatra.android.service.ILiveScoreUpdate;
import com.norvatra.android.service.ILiveUpdateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements View.OnClickListener so the four clickable views wired in onCreate share one onClick
 * that dispatches by view id.
 */
public class PointsTable extends Activity implements View.OnClickListener {
	private static final String TAG 		= "PointsTable";
	private ProgressDialog 		mProgressDialog  = null;
	private Runnable 			mRunnable;
	private MatchStatsList 		statsList 		  = null;
	private StartNode 			startXml 		  = null;
	private DbUtility			dbu;
	/**
	 * In-memory copy of the DynamicData key/value table. syncData reads the StartURL and
	 * DownloadURL entries and the per-table versions from it. updateDynamicData rewrites Live and
	 * LastUpdate here, so the next sync compares against fresh values.
	 */
	private Map<String, String> mDynamicData      = new HashMap<String, String>();
    private LayoutInflater		mInflater;
    private Handler 			handler;
    private ILiveCollectorApi 	api;
    /**
     * Base id for generated table rows: ROW_ID is the Group A header, ROW_ID+1 is the Group B
     * header, and team rows follow from ROW_ID+2 in cursor order. A redraw therefore finds and
     * reuses rows by id instead of adding duplicates.
     */
    private static final int	ROW_ID     = 2000;  
    
    /**
     * Binder callback that the service invokes on a binder thread, so it only hands off to
     * updateView rather than touching views directly.
     */
    private final ILiveUpdateListener collectorListener 
    = new ILiveUpdateListener.Stub() {
		@Override
		public void handleLiveUpdated() throws RemoteException {
			updateView();
		}
    };
    
    private ServiceConnection serviceConnection
    = new ServiceConnection() {
		// Called when the connection with the service is established
		public void onServiceConnected(ComponentName className, 
				IBinder service) {
			Log.i(TAG, "Service connection established");
			// api stays null until here, and toggleNoti, syncData, onPause and onResume all branch
			// on it. Once it is set, syncData asks the service to sync instead of downloading
			// itself.
			api = ILiveCollectorApi.Stub.asInterface(service);
			try {
				Log.d(TAG, "addListener: " + collectorListener.toString());
				// The listener is registered before forcedSync is requested, and the view is then
				// redrawn from the data already stored.
				api.addListener(TAG, collectorListener);
				api.forcedSync();
			} catch (RemoteException e) {
				Log.e(TAG, "Failed to add listener");
				e.printStackTrace();
			}
			updateView();
		}
		
		// Called when the connection with the service disconnects unexpectedly
		public void onServiceDisconnected(ComponentName className) {
			Log.i(TAG, "Service connection closed");
		}
	};
	
	/**
	 * Posts refresh to handler, which was created on the UI thread in onCreate, so callers on
	 * binder threads get the redraw run there. Any Throwable from refresh is logged and does not
	 * escape the posted runnable.
	 */
	private void updateView() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {				
					refresh();
				} catch (Throwable t) {
					Log.e(TAG, "Error while updating the UI with Live score");
					t.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Reads every key/value row of DynamicData into mDynamicData; for a duplicate key, the later
	 * row's value replaces the earlier one. A null cursor only logs and leaves the map as it was.
	 */
	private void initDynamicData() {
		// Load the DynamicData table into memory
		String[] columns = new String[] { 
				"_id", 
				"key",
				"value" };
		Uri mUri = TeamsTblInterface.PointsTable.CONTENT_URI;
		mUri = Uri.withAppendedPath(mUri, "DynamicData");
	
		Cursor c = getContentResolver().query(mUri, columns, 
				null, null, null);
		if (c == null) {
			Log.e(TAG, "ERROR: NULL cursor returned - DynamicData ");
		} else {
			c.moveToFirst();
			do {
				mDynamicData.put(
						c.getString(c.getColumnIndex("key")),
						c.getString(c.getColumnIndex("value")) );
			} while (c.moveToNext());
			c.close();
		}
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_table);
		handler = new Handler();
		dbu = new DbUtility(this);

		initDynamicData();
		mInflater = LayoutInflater.from(this);
	    ((Button)findViewById(R.id.button_refresh)).setOnClickListener(this);
	    ((Button)findViewById(R.id.button_exit)).setOnClickListener(this);
	    ((TextView)findViewById(R.id.tv_live)).setOnClickListener(this);
	    ((Button)findViewById(R.id.button_noti)).setOnClickListener(this);
	    String notiStr; 
	    // getExtra's result is compared with equals, so it must be non-null. The value "1" means
	    // notifications are on, and the button then offers to disable them.
	    if (dbu.getExtra("notification").equals("1")) {
	    	notiStr = "Disable Noti";
	    } else {
	    	notiStr = "Enable  Noti";
	    }
	    ((Button)findViewById(R.id.button_noti)).setText(notiStr);
	    // getItems opens the managed cursor before buildView, which draws nothing while mCursor is
	    // null; the service is started only after this first draw from stored data.
	    getItems();
	    buildView();
	    startService();
    }
    
    /**
     * Without a network connection, only the dialog is shown. With one, the service is started and
     * bound only while dbu.isLive() reports true. bindService gets flags 0, so binding does not
     * create the service; that is why the started-service check comes first.
     */
    private void startService() {
		if (!PiiUtils.isConnected(this)) {
			processNoNetConnected();
			Log.e(TAG, "You are not connected to internet...");
		} else {
			if (dbu.isLive()) {
				Intent intent = new Intent(ILiveScoreUpdate.class.getName()).setPackage(getPackageName());
				ComponentName cn = getApplicationContext().startService(intent);
				Log.d(TAG, "Service component name: " + cn);
				if(startService(
						new Intent(ILiveScoreUpdate.class.getName()).setPackage(getPackageName())) == null) {
					Log.e(TAG, "ERROR: Service not started...");
				}else {
					if (!getApplicationContext().bindService(intent, 
							serviceConnection, 0)) {
						Log.e(TAG, "ERROR: Service not bound...");
					} else {
						Log.d(TAG, "SUCCESS: Service bound to current activity...");
					}
				}
			} else {
				Log.d(TAG, "Tournament is over. No need to start service...");
				Toast.makeText(this, "Tournament is over.", Toast.LENGTH_SHORT).show();
			}
		}
    }
    
	/**
	 * Shows a non-cancelable dialog whose single button only dismisses it; it does not retry the
	 * connection.
	 */
	private void processNoNetConnected() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Oops!! You are not connected to internet... Please "
				+ "connect to internet to get the updates.")
		       .setCancelable(false)
		       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.dismiss();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Writes each parsed PointsTableValue back by appending its _id to the PointsTable URI; the
     * team name is not among the updated columns. A non-numeric _id makes Long.valueOf throw
     * NumberFormatException, which returnRes catches, so the remaining rows and updateResults are
     * skipped.
     */
    private void updatePointsTable() {
    	if (statsList == null) {
    		Log.e(TAG, "Nothing to update");
    	} else {
    		Uri uri = TeamsTblInterface.PointsTable.CONTENT_URI;
    		uri = Uri.withAppendedPath(uri, "PointsTable");
    		ArrayList<PointsTableValue> vec = statsList.getList();
    		for (PointsTableValue ptv: vec) {
    			ContentValues values = new ContentValues();
    			values.put("groupname", ptv.group);
    			values.put("played", ptv.played);
    			values.put("won", ptv.won);
    			values.put("lost", ptv.lost);
    			values.put("tied", ptv.tied);
    			values.put("noresult", ptv.noresult);
    			values.put("points", ptv.points);
    			values.put("runrate", ptv.runrate);
    			long id = Long.valueOf(ptv._id);
    			getContentResolver().update(ContentUris.withAppendedId(uri, id), 
    					values, null, null);
    		}
    	}
    }
    
    /**
     * Follows the same pattern for the Schedule table: only the two scores and the result text are
     * updated, with each row addressed by its _id.
     */
    private void updateResults() {
    	if (statsList == null) {
    		Log.e(TAG, "Nothing to update");
    	} else {
    		Uri uri = TeamsTblInterface.PointsTable.CONTENT_URI;
    		uri = Uri.withAppendedPath(uri, "Schedule");
    		ArrayList<MatchResult> vec = statsList.getResultList();
    		for (MatchResult res : vec) {
    			ContentValues values = new ContentValues();
    			values.put("team1_score", res.team1_score);
    			values.put("team2_score", res.team2_score);
    			values.put("result", res.result);
    			
    			long id = Long.valueOf(res._id);
    			getContentResolver().update(ContentUris.withAppendedId(uri, id), 
    					values, null, null);
    		}
    	}
    }
    
    /**
     * Updates each table-version row by id, then writes Live and LastUpdate by key through a where
     * clause. Both values are mirrored into mDynamicData so the next syncData compares against
     * them.
     */
    private void updateDynamicData() {
    	if (startXml != null) {
    		Uri uri = TeamsTblInterface.PointsTable.CONTENT_URI;
    		uri = Uri.withAppendedPath(uri, "DynamicData");
    		ArrayList<UpdateInfo> vec = startXml.getList();
    		for (UpdateInfo res : vec) {
    			ContentValues values = new ContentValues();
    			values.put("key", res.table);
    			values.put("value", res.version);

    			long id = Long.valueOf(res._id);
    			getContentResolver().update(ContentUris.withAppendedId(uri, id), 
    					values, null, null);
    		}
    		// Save the Live info 
			ContentValues values = new ContentValues();
			values.put("value", startXml.getExtraString());
			getContentResolver().update(uri, values, 
					"key='Live' ", null);
			
			mDynamicData.remove("Live");
    		mDynamicData.put("Live", startXml.getExtraString());
    		
    		values.clear();
    		// LastUpdate is stored as epoch milliseconds in the provider and as its decimal string
    		// in the map.
    		long tm = Calendar.getInstance().getTimeInMillis();
			values.put("value", tm);
			getContentResolver().update(uri, values, 
					"key='LastUpdate' ", null);

			mDynamicData.remove("LastUpdate");
    		mDynamicData.put("LastUpdate", String.valueOf(tm));
			
    		
    	} else {
    		Log.e(TAG, "Nothing to update");
    	}
    }
    
	/**
	 * Managed cursor over the PointsTable rows; when it is null, refresh must query again before
	 * drawing.
	 */
	private Cursor mCursor;
	
	private void getItems() {
		// Query the points table rows, sorted by group, points and run rate
		String[] columns = new String[] { 
				"_id",
				"groupname",
				"team",
				"played",
				"won",
				"lost",
				"points",
				"tied",
				"runrate"};
		Uri myUri = TeamsTblInterface.PointsTable.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "PointsTable");
		
		// Sort order is group name ascending, then points and run rate descending, so each group's
		// rows arrive together with the leader first. Row ids follow this order, so a redraw
		// writes each position's current team into the same row.
		mCursor = managedQuery(myUri, columns, null, null, 
				"groupname" + "," + 
				"points" + " DESC, "+ 
				"runrate" + " DESC");
	}
	
	/**
	 * Requeries the existing cursor. If requery fails, the cursor is dropped and nothing is drawn
	 * this time; the next refresh queries afresh through getItems.
	 */
	private void refresh() {
		if (mCursor == null) {
			getItems();
		} else if (!mCursor.requery()) {
			mCursor = null;
		}
		
		if (mCursor != null) {
			buildView();
		}
	}
	
	/**
	 * Looks up rows by id first and only inflates and adds them when missing, so repeated calls
	 * overwrite the text of existing rows instead of growing the tables. For example, with six
	 * teams the first call creates ids ROW_ID to ROW_ID+7, and later calls find all eight.
	 */
	private void buildView() {
		if (mCursor != null) {
			// Populate the points table
			TableLayout tA  = (TableLayout)findViewById(R.id.table_grpa);
			TableLayout tB = (TableLayout)findViewById(R.id.table_grpb);

			// Header tables
			TableLayout tAH  = (TableLayout)findViewById(R.id.table_grpaH);
			TableLayout tBH = (TableLayout)findViewById(R.id.table_grpbH);
			// rowId counts positions across both headers and all teams, and it reaches 2 once the
			// two headers are done.
			int rowId = 0;
			TableRow rH = (TableRow)findViewById(rowId+ROW_ID);
			boolean isAdd = false;
			if (rH == null) {
				rH     = (TableRow)mInflater.inflate(R.layout.table_row, tAH, false);
				rH.setId(rowId+ROW_ID);
				isAdd	   = true;
			}
			rowId++;
	    	ImageView iv = (ImageView)rH.findViewById(R.id.iv);
	    	iv.setVisibility(View.GONE);

			TextView tH = (TextView)rH.findViewById(R.id.tv_10);
	    	tH.setText("Group A");
	    	tH = (TextView)rH.findViewById(R.id.tv_11);
	    	tH.setText("Pl");
	    	tH = (TextView)rH.findViewById(R.id.tv_12);
	    	tH.setText("Wn");
	    	tH = (TextView)rH.findViewById(R.id.tv_13);
	    	tH.setText("Lt");
	    	tH = (TextView)rH.findViewById(R.id.tv_14);
	    	tH.setText("Td");
	    	tH = (TextView)rH.findViewById(R.id.tv_15);
	    	tH.setText("Pt");
	    	tH = (TextView)rH.findViewById(R.id.tv_16);
	    	tH.setText("Rr");
	    	if (isAdd){
				tAH.addView(rH);
			}

			isAdd = false;
			TableRow rbH = (TableRow)findViewById(ROW_ID+1);
			if (rbH == null) {
				rbH     = (TableRow)mInflater.inflate(R.layout.table_row, tBH, false);
				rbH.setId(ROW_ID+1);
				isAdd	   = true;
			}
			rowId++;
	    	iv = (ImageView)rbH.findViewById(R.id.iv);
	    	iv.setVisibility(View.GONE);

			tH = (TextView)rbH.findViewById(R.id.tv_10);
	    	tH.setText("Group B");
	    	tH = (TextView)rbH.findViewById(R.id.tv_11);
	    	tH.setText("Pl");
	    	tH = (TextView)rbH.findViewById(R.id.tv_12);
	    	tH.setText("Wn");
	    	tH = (TextView)rbH.findViewById(R.id.tv_13);
	    	tH.setText("Lt");
	    	tH = (TextView)rbH.findViewById(R.id.tv_14);
	    	tH.setText("Td");
	    	tH = (TextView)rbH.findViewById(R.id.tv_15);
	    	tH.setText("Pt");
	    	tH = (TextView)rbH.findViewById(R.id.tv_16);
	    	tH.setText("Rr");
	    	if (isAdd){
				tBH.addView(rbH);
			}

	    	// Team rows start at rowId 2, that is, at id ROW_ID+2.
	    	mCursor.moveToFirst();
			do {
				TableRow row;
				isAdd  = false;
				String grp = mCursor.getString(mCursor.getColumnIndex("groupname"));
				
				row     = (TableRow)findViewById(rowId+ROW_ID);

				if (row == null) {
					// New team rows are inflated against tA for layout params, even when they end
					// up in tB.
					row     = (TableRow)mInflater.inflate(R.layout.table_row, tA, false);
					row.setId(rowId+ROW_ID);
					isAdd	   = true;
				}
				rowId++;
				String tStr = mCursor.getString(mCursor.getColumnIndex("team"));
				TextView tv = (TextView)row.findViewById(R.id.tv_10);
				tv.setText(tStr);

				// Populate the LOGO
				iv = (ImageView)row.findViewById(R.id.iv);
				int id = mCursor.getInt(mCursor.getColumnIndex("_id"));
				// The logo is chosen from the row's _id.
				iv.setImageResource(PiiUtils.getImageResource(id));

				// Populate the stats columns
				tStr = String.valueOf(mCursor.getInt(mCursor.getColumnIndex("played")));
				tv = (TextView)row.findViewById(R.id.tv_11);
				tv.setText(tStr);
				tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex("won")));
				tv = (TextView)row.findViewById(R.id.tv_12);
				tv.setText(tStr);
				tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex("lost")));
				tv = (TextView)row.findViewById(R.id.tv_13);
				tv.setText(tStr);
				tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex("tied")));
				tv = (TextView)row.findViewById(R.id.tv_14);
				tv.setText(tStr);

				tStr = String.valueOf(mCursor.getString(mCursor.getColumnIndex("points")));
				tv = (TextView)row.findViewById(R.id.tv_15);
				tv.setText(tStr);

				// Positive run rates get an explicit plus sign, and other values print as
				// String.valueOf gives them: 0.5 shows "+0.5", -0.25 shows "-0.25" and 0.0 shows
				// "0.0".
				float rr = mCursor.getFloat(mCursor.getColumnIndex("runrate"));
				tStr = (rr > 0)? "+": "";
				tStr += String.valueOf(rr);
				tv = (TextView)row.findViewById(R.id.tv_16);
				tv.setText(tStr);
				// Rows with group "A" go to the Group A table, and every other group name goes to
				// Group B. An existing row stays in whichever table it was first added to.
				if (isAdd) {
					if (grp.compareTo("A") == 0) {
						tA.addView(row);
					} else {
						tB.addView(row);
					}
				}
			} while (mCursor.moveToNext());
			// Check if the match is LIVE
			TextView tv = (TextView)findViewById(R.id.tv_live);
			// The live text is HTML. A null or empty value hides the banner, which also opens
			// Match through onClick.
			String str = dbu.getLive();
			if (str == null || str.equals("")) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setText(Html.fromHtml(str));
				tv.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
    /**
     * Runs on the UI thread after the sync thread finishes: it persists whatever was parsed and
     * redraws. It then dismisses the progress dialog even when persisting threw, because the catch
     * covers only the try body.
     */
    private Runnable returnRes = new Runnable() {
        @Override
        public void run() {
        	try {
	        	if (startXml != null) {
	        		updateDynamicData();
	        	}
        		if (statsList != null) {
    	   			updatePointsTable();
    	   			updateResults();
    	   		}
        		refresh();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	mProgressDialog.dismiss();
        }
    };

	@Override
	public void onClick(View view) {
		Log.d(TAG, "Button Click acknowledged");
		switch (view.getId()) {
		case R.id.button_refresh:
			Log.d(TAG, "[bRefresh]");
			syncData();
			break;
		case R.id.button_exit:
			Log.d(TAG, "[bExit]");
			finish();
			break;
		case R.id.button_noti:
			Log.d(TAG, "[bNoti]");
			toggleNoti();
			break;
		case R.id.tv_live:
			Log.d(TAG, "[tv_live]");
			Intent intent = new Intent(this, Match.class); 
			startActivity(intent);
			break;
		}
		
	}
	/**
	 * Flips the stored notification flag between "0" and "1", tells a bound service to reread its
	 * config, and relabels the button to offer the opposite action.
	 */
	private void toggleNoti() {
		String notiStatus;
		String notiStr; 
	    if (dbu.getExtra("notification").equals("1")) {
	    	notiStatus = "0";
	    	notiStr = "Enable  Noti";
	    } else {
	    	notiStatus = "1";
	    	notiStr = "Disable Noti";
	    }
	    dbu.setExtra("notification", notiStatus);
	    if (api != null) {
	    	try {
				api.configDataUpdated();
			} catch (RemoteException e) {
				Log.e(TAG, "FAILED: Failed to notify config change to service");
				e.printStackTrace();
			}
	    }
	    ((Button)findViewById(R.id.button_noti)).setText(notiStr);
	}
	
	/**
	 * With a bound service, the sync is delegated and no dialog is shown. Otherwise a worker
	 * thread downloads start.xml, and only when some table's version differs from the stored one
	 * does it download and parse match_stat.xml.
	 */
	private void syncData() {
		if (api != null)	 {
			try {
				api.forcedSync();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			if (!PiiUtils.isConnected(this)) {
				processNoNetConnected();
			} else {
				mProgressDialog = ProgressDialog.show(this,     
						"Please wait...", "Loading data ...", true);
				
				mRunnable = new Runnable(){ 
					public void run() {  
				        boolean needUpdate = false;
				        // Both fields are cleared first so returnRes never persists results from
				        // an earlier sync.
				        startXml = null;
				        statsList = null;
				        
						try {
							MatchStats ms = new MatchStats();
					        if (ms.DownloadFromUrl(mDynamicData.get("StartURL"), "start.xml")) {
					        	startXml = ms.ParseStartXmlFile("start.xml");  
					        	if (startXml != null) {
						        	// Check if the tables need update
						        	ArrayList<UpdateInfo> vec = startXml.getList();
						        	for (UpdateInfo u : vec) {
						        		String val = mDynamicData.get(u.table);
						        		// A table missing from mDynamicData does not count as
						        		// changed. For example, stored "3" against downloaded "4"
						        		// sets needUpdate, but a stored null does not.
						        		if (val != null) {
						        			if (u.version.compareTo(val) != 0) {
						        				needUpdate = true;
						        				break;
						        			}
						        		}
						        	}
					        	} else {
					        		Log.d(TAG, "Start XML returned Null");
					        	}
					        }
					        if (needUpdate) {
					        	if (ms.DownloadFromUrl(mDynamicData.get("DownloadURL"), "match_stat.xml")) {
					        		statsList = ms.ParseXmlFile("match_stat.xml");
					        		if (statsList != null) {
					        			Log.d(TAG, "SUCCESS: XML Parsed successfully");
					        		} else {
					        			Log.d(TAG, "ERROR: XML Parsing Failed");
					        		}
					        	}
					        }
						} catch (Exception e) {
						}
			        	// Posted even after a failure, so the dialog is dismissed; returnRes
			        	// simply skips any field left null.
			        	runOnUiThread(returnRes);
				    }     
				};     
				Thread thread =  new Thread(null, mRunnable, "SyncData");
				thread.start(); 
			}
		}
	}
    
    /**
     * Cancels a pending progress dialog and detaches the listener. The binding itself stays until
     * onDestroy, and the service is stopped once dbu.isLive() returns false.
     */
    public void onPause() {
    	super.onPause();
		Log.e(TAG, TAG + " onPause()......");
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.cancel();
		}
		if (api != null) {
			try {
				Log.d(TAG, "removeListener: " + collectorListener.toString());
				api.removeListener(TAG, collectorListener);
				if (!dbu.isLive()){
					getApplicationContext().stopService(
							new Intent(ILiveScoreUpdate.class.getName()).setPackage(getPackageName()));
				}
			} catch (Throwable t) {
				Log.w(TAG, "Failed to unbind from the service");
				t.printStackTrace();
			}
		}
	}
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// If the service was never bound, unbindService throws and the catch below absorbs it.
			if (api != null)
				api.removeListener(TAG, collectorListener);
			getApplicationContext().unbindService(serviceConnection);
			if (!dbu.isLive()){
				getApplicationContext().stopService(
						new Intent(ILiveScoreUpdate.class.getName()).setPackage(getPackageName()));
			}
		} catch (Throwable t) {
			Log.w(TAG, "Failed to unbind from the service");
			t.printStackTrace();
		}
	}
	
	/**
	 * Re-adds the listener removed in onPause and refreshes the live banner from stored data. On
	 * the first resume api is usually still null, because binding completes asynchronously.
	 */
	public void onResume() {
		super.onResume();
		// Updating of the score now happens automatically
		if (api != null) {
			try {
				Log.d(TAG, "addListener: " + collectorListener.toString());
				api.addListener(TAG, collectorListener);
			} catch (Throwable t) {
				Log.w(TAG, "Failed to unbind from the service");
				t.printStackTrace();
			}
		}
		// Check if the match is LIVE
		if (dbu != null) {
			TextView tv = (TextView)findViewById(R.id.tv_live);
			String str = dbu.getLive();
			if (str == null || str.equals("")) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setText(Html.fromHtml(str));
				tv.setVisibility(View.VISIBLE);
			}
		}
	}

}
