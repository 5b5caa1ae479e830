/*
 * Hosts the app's main tabs: onCreate inflates the layout, prepares the TabHost, adds five tabs
 * that each launch an activity, selects the first and hides the ad view. setupTabHost must run
 * before any setupTab call, since setupTab uses mTabHost, and setAd must run before onPause, which
 * asks the ad view for a fresh ad.
 */
package com.norvatra.android.worldcup;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.admob.android.ads.AdView;

public class Main extends TabActivity {
	private static final String TAG="Main";
	private TabHost mTabHost;
	private AdView ad;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Set Preset stuff
		onPreset();		
    
		//Set content
		setContentView(R.layout.main);
		
		//Setup TabHost
		setupTabHost();
		
		//Setup tabs in TabHost
		setupTab(new Intent(this, PointsTable.class), "Stats");
		setupTab(new Intent(this, Teams.class), "Teams");
		setupTab(new Intent(this, Schedule.class), "Fixture");
		setupTab(new Intent(this, WorldCup.class), "History");
		setupTab(new Intent(this, Players.class), "Players");
		
		
		
		// Index 0 is the first tab added, "Stats", showing PointsTable; tab order follows the
		// setupTab calls.
		mTabHost.setCurrentTab(0);
		
		setAd();
			
	} 
	
	private void setAd(){
    	Log.t(TAG, "setAd()");
    	ad = (AdView)findViewById(R.id.ad);
        ad.setVisibility(View.INVISIBLE);
    }
	
	private void onPreset(){
			
	}

	/**
	 * The tab name serves as both the tab spec's tag and the label text drawn by createTabView.
	 */
	private void setupTab(final Intent targetIntent, final String tabName) {
	    mTabHost.addTab(
	      mTabHost.newTabSpec(tabName).setIndicator(createTabView(
	        mTabHost.getContext(), tabName))
	        .setContent(targetIntent));
	}

	private void setupTabHost() {
	    mTabHost = (TabHost)findViewById(android.R.id.tabhost);
	    mTabHost.setup();
	    mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
	}

	private static View createTabView(final Context context, final String text) {
	    final View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	    final TextView tv = (TextView)view.findViewById(R.id.tabsText);
	   
	    tv.setText(text);
	    return view;
	}
	
	public void onResume(){
		super.onResume();
		Log.t(TAG, "onResume()");
		
	}
	
	public void onPause(){
		super.onPause();
		Log.t(TAG, "onPause()");
		// Relies on ad having been set by setAd in onCreate.
		ad.requestFreshAd();
		
		
	}
	
	public void onDestroy(){
		super.onDestroy();
		Log.t(TAG, "onDestroy()");
	}
}
