/*
 * Shows the fixtures for one date with their scores, results and commentary. onCreate takes the
 * date from the "date" intent extra or builds it from today's calendar fields. readLiveMatches
 * loads the matching fixture rows into mLiveMatches and, when any exist, initCommentory replaces
 * their default text with stored commentary. Only then is MatchAdapter attached, so the list reads
 * a fully built mLiveMatches. The back button finishes the activity.
 */
package com.norvatra.android.worldcup;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.norvatra.android.provider.TeamsTblInterface;

import java.util.ArrayList;
import java.util.Calendar;

public class Match extends ListActivity implements View.OnClickListener{

	private String mToday;
	private ArrayList<LiveMatch> mLiveMatches;
	private MatchAdapter mAdapter;
	private AdView ad;
	
	/**
	 * One fixture row as shown in the list; the Log.d calls in dump print nothing while Log.LOG is
	 * false.
	 */
	private class LiveMatch{
		public int mMatchId;
		public String mHeader;
		public String team1;
		public String team2;
		public String t1Score;
		public String t2Score;
		public String result;
		public String mCommentary;
		
		LiveMatch(int matchId) {
			mMatchId = matchId;
		}
		public void dump(){
			Log.d("Match::::::::::","---------------------------------");
			Log.d("Match::::::::::","      Match: " + mMatchId);
			Log.d("Match::::::::::","     Header: " + mHeader);
			Log.d("Match::::::::::","      Team1: " + team1);
			Log.d("Match::::::::::","      Team2: " + team2);
			Log.d("Match::::::::::"," Team1Score: " + t1Score);
			Log.d("Match::::::::::"," Team2Score: " + t2Score);
			Log.d("Match::::::::::","     Result: " + result);
			Log.d("Match::::::::::","---------------------------------");
			
		}
	}
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match);
        
        setAd();
    		
    	Button bt = (Button)findViewById(R.id.bt_back);
    	bt.setOnClickListener(this);
        
    	//date passed in the intent extras
        if(getIntent().hasExtra("date")) {
        	// readLiveMatches matches this string exactly against the fixture's date column, so
        	// both this extra and the fallback built through PiiUtils from today's DAY_OF_WEEK,
        	// MONTH and DAY_OF_MONTH must use the format stored there.
        	mToday = getIntent().getStringExtra("date");
        	Log.d("Match", "Intent has extras.. date:" + mToday);
        } else {
        	//otherwise use the current date
        	mToday = PiiUtils.getDayStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK),0) + 
        	" " + PiiUtils.getMonStr(Calendar.getInstance().get(Calendar.MONTH),0) +
        	" " + String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        
        mLiveMatches = new ArrayList<LiveMatch>();
        
        readLiveMatches();
        
        mAdapter = new MatchAdapter(this);
		
	    setListAdapter(mAdapter);
    }
	
	private void setAd(){
    	Log.t("Match", "setAd()");
    	ad = (AdView)findViewById(R.id.ad);
        ad.setVisibility(View.INVISIBLE);
    }
	
	private void readLiveMatches(){
    	
        Uri uri = Uri.withAppendedPath(TeamsTblInterface.Fixture.CONTENT_URI, "Fixture");
        // Filters with date=? and mToday as the bound argument, and passes no sort order, so rows
        // come in the provider's order.
        Cursor c = getContentResolver().query(uri, 
        		new String[]{"_id", "team1", "team2", "team1_score", "team2_score", "result", "date", "time"},
        		"date=?" , 
        		new String[]{ mToday }, 
        		null);
        
        // The count check matters because the do-while reads a row before testing moveToNext, so
        // an empty cursor must never enter it; both branches close the cursor.
        if(c != null && c.getCount() != 0) {
        	c.moveToFirst();
        
        	do{        	
        		LiveMatch m = new LiveMatch(c.getInt( c.getColumnIndex("_id")) );
        		m.team1 = c.getString( c.getColumnIndex("team1") );
        		m.team2 = c.getString( c.getColumnIndex("team2") );
        		m.t1Score = c.getString( c.getColumnIndex("team1_score") );
        		m.t2Score = c.getString( c.getColumnIndex("team2_score") );
        		m.result = c.getString( c.getColumnIndex("result") );
        	
        		// The header joins the date and time columns, so date D and time T give "D, T".
        		m.mHeader = c.getString(c.getColumnIndex("date")) + ", " + 
        					c.getString( c.getColumnIndex("time"));
        	
        		// Commentary defaults to the result. When that is null or empty it becomes a
        		// schedule line, for example "Match scheduled at 15:00" for a time of 15:00, and
        		// initCommentory may still overwrite it.
        		m.mCommentary = c.getString( c.getColumnIndex("result"));
        		if(m.mCommentary == null
        		  || m.mCommentary.equals("")) {
        			m.mCommentary = "Match scheduled at " + c.getString( c.getColumnIndex("time"));
        		}
        		mLiveMatches.add(m);
        	
        	
        	} while(c.moveToNext());

        	c.close();
        
        	// Commentary is looked up only when at least one fixture was read.
        	initCommentory();
        } else if (c != null) {
        	c.close();
        }
    }
	
	/**
	 * Runs one commentary query per loaded match; matches without non-empty comment rows keep the
	 * text set in readLiveMatches.
	 */
	private void initCommentory(){
		String[] columns = {"_id", "rowId", "comment"};
		
        Uri uri = Uri.withAppendedPath(TeamsTblInterface.Commentary.CONTENT_URI, "Commentary");
		
		for(LiveMatch match : mLiveMatches) {
	        // The selection is built by concatenating the numeric match id and keeps only
	        // non-empty comments; sorting by _id then rowId returns the comments in stored row
	        // order.
	        Cursor c = getContentResolver().query(uri, columns,
					 "_id=" + match.mMatchId + " AND comment!=''", null,
					 "_id, rowId");
	        
	        if(c == null) {
	        	continue;
	        }
	        
	        if(c.getCount() == 0) {
	        	c.close();
	        	continue;
	        }
	        
	        c.moveToFirst();
	        // Each comment is prefixed with "<br>" and the leading one is removed after the loop,
	        // so comments "A" and "B" become "<br>A<br>B" and then "A<br>B", which the adapter
	        // renders as two lines.
	        match.mCommentary = "";
	        do {
	        	match.mCommentary += "<br>" + c.getString(c.getColumnIndex("comment"));
	        } while(c.moveToNext());
	        c.close();
	        // drop the leading "<br>"
	        match.mCommentary = match.mCommentary.substring(4);
		}
		
	}
	
	/**
	 * Builds a non-cancelable alert whose only button, labelled "Cancel", dismisses it.
	 */
	private void handleNoLiveMatches(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("Oops!! No Live Matches...")
    	       .setCancelable(false)           
    	       .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	                dialog.dismiss();
    	           			}
    	       			});
    	
    	AlertDialog alert = builder.create();
		alert.show();
	}
    public class MatchAdapter extends BaseAdapter {

    	protected LayoutInflater mInflater;
    	
    	public MatchAdapter(Context context) { 
    		mInflater = LayoutInflater.from(context);
    	}
        @Override
        public View getView(int position, View cv, ViewGroup parent) {
            
        	// A new row inflates matchinfo once and stores its child views in a ViewHolder tag, so
        	// reused rows skip the findViewById calls.
        	if (cv == null) {
        		cv = mInflater.inflate(R.layout.matchinfo, null);
        		 
        		ViewHolder vHolder = new ViewHolder();
        		vHolder.mHeaderV = (TextView)cv.findViewById(R.id.tv_mheader);
        		
        		vHolder.mImg1V = (ImageView)cv.findViewById(R.id.iv_1);
        		vHolder.mImg2V = (ImageView)cv.findViewById(R.id.iv_2);
        		
        		vHolder.mTeam1V = (TextView)cv.findViewById(R.id.tv_1);
        		vHolder.mTeam2V = (TextView)cv.findViewById(R.id.tv_2);
        		
        		vHolder.mT1ScoreV = (TextView)cv.findViewById(R.id.tv_score1);
        		vHolder.mT2ScoreV = (TextView)cv.findViewById(R.id.tv_score2);
        		
        		vHolder.mResultV = (TextView)cv.findViewById(R.id.tv_result);
        		vHolder.mComV = (TextView)cv.findViewById(R.id.tv_commentary);
        		
        		cv.setTag(vHolder);
        	}
        	
        	ViewHolder vHolder = (ViewHolder)cv.getTag();
            
            LiveMatch m = mLiveMatches.get(position);
            
            // Match id 7 with header "D, T" shows " 7. D, T".
            vHolder.mHeaderV.setText(" " + m.mMatchId + ". " + m.mHeader);
            
            vHolder.mImg1V.setImageResource( PiiUtils.getImageResource(m.team1) );
            vHolder.mImg2V.setImageResource( PiiUtils.getImageResource(m.team2) );
            
            vHolder.mTeam1V.setText(m.team1);
            vHolder.mTeam2V.setText(m.team2);
            vHolder.mT1ScoreV.setText(m.t1Score);
            vHolder.mT2ScoreV.setText(m.t2Score);
            vHolder.mResultV.setText(m.result);
            
            // Empty commentary shows "Not yet started"; other text goes through Html.fromHtml, so
            // the "<br>" separators become line breaks.
            if(m.mCommentary.equals("")
                    || m.mCommentary == null) {
            	vHolder.mComV.setText("Not yet started");
            } else {
            	vHolder.mComV.setText(Html.fromHtml(m.mCommentary));
            }
            
            return cv;

        }

		@Override
		public int getCount() {
			return mLiveMatches.size();
		}

		@Override
		public Object getItem(int position) {
			return mLiveMatches.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, not the fixture _id.
			return position;
		}
    }

	
	static class ViewHolder{
		TextView mHeaderV;
		
		ImageView mImg1V;
		ImageView mImg2V;
		
		TextView mTeam1V;
		TextView mTeam2V;
		
		TextView mT1ScoreV;
		TextView mT2ScoreV;
		
		TextView mResultV;
		TextView mComV;
	}


	/**
	 * Only the back button is registered with this listener in onCreate; other ids fall through
	 * the switch.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_back:
			finish();
			break;
		}
		
	}
}
