/*
 * Lists teams from the provider, ordered by group, together with a collapsible web view that shows
 * live scores. visibility holds the state the next toggle() will apply, and toggle() flips it
 * afterwards. Showing the web view starts a Timer that reloads the page every 30 seconds on the UI
 * thread, and hiding it cancels that Timer. onPause stops the refresh, onResume restarts it if the
 * web view is visible, and onDestroy cancels and purges the Timer.
 */
package com.norvatra.android.worldcup;

import android.app.ListActivity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.norvatra.android.provider.TeamsTblInterface;

import java.util.Timer;
import java.util.TimerTask;

public class Teams extends ListActivity {

	private final static String TAG = "Teams";

	/*-- Cursor Related Stuff Starts --*/
	private Cursor mCursor;
	private TeamsAdapter mAdapter;
	/*-- Cursor Related Stuff Ends --*/

	private int mListRowResource;

	/*-- LiveScore Related Starts --*/
	private WebView webView;
	private String url = "http://m.espncricinfo.com/";
	/**
	 * Gate checked by refresh(); it is cleared while the view is hidden or the screen is paused,
	 * so a late timer tick does nothing.
	 */
	private boolean mRefreshFlag;
	/**
	 * Used as both the first delay and the period, so the first reload comes 30 seconds after the
	 * timer starts.
	 */
	private static final int mRefreshInterval = 30000; // 30 sec
	/**
	 * Holds the value toggle() applies next, not the web view's current visibility.
	 */
	private int visibility = View.GONE; /*- Initially Section will be hidden --*/
	private Timer mRefreshTimer;
	/*-- LiveScore Related Ends --*/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.teams);

		mRefreshFlag = true;

		mListRowResource = R.layout.teams_row;

		// displayTeams() ends in toggle(). With visibility GONE, that hides the web view, sets the
		// button to its show label, then flips visibility to VISIBLE, so the first button press
		// shows the live score.
		displayTeams();

		webView = (WebView) findViewById(R.id.webview_compontent);
		webView.setWebViewClient(new MyWebViewClient());
		webView.loadUrl(url);

		Log.d(TAG, "onCreate(): Drawing Teams Layout");
	}

	private void displayTeams() {
		String[] columns = { "_id", "name", "country", "groupname", "span",
				"matches", "won", "lost", "tied", "ranking" };

		Uri myUri = TeamsTblInterface.Teams.CONTENT_URI;
		myUri = Uri.withAppendedPath(myUri, "Teams");
		
		// Ordered by groupname so the teams of one group sit together.
		mCursor = managedQuery(myUri, columns, null, null, "groupname");
		mAdapter = new TeamsAdapter(this, mCursor, mListRowResource);
		setListAdapter(mAdapter);

		/* -- This is for post operations like visible live score webview -- */
		toggle();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		Log.t(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);

		// Only a switch to landscape changes the row layout here.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                	setListRowResource(R.layout.teams_row_ls);
		}
	}
	
	private void setListRowResource(int resource) {

		Log.t(TAG, "setListRowResource()");

		mListRowResource = resource;

		// A new adapter, since the list recycles rows inflated from the old layout.
		mAdapter = new TeamsAdapter(this, mCursor, mListRowResource);
		setListAdapter(mAdapter);

	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button_livescore:
			toggle();
			break;
		}
	}

	private void toggle() {

		findViewById(R.id.webview_compontent).setVisibility(visibility);

		if (visibility == View.VISIBLE) {

			((Button) findViewById(R.id.button_livescore))
					.setText("Live Score (Hide)");

			/* -- Start live score refresh -- */
			mRefreshFlag = true;

			// Needs a fresh Timer each time, since a java.util.Timer cannot schedule again after
			// cancel().
			mRefreshTimer = new Timer();
			mRefreshTimer.schedule(new RefreshTimerTask(), mRefreshInterval,
					mRefreshInterval); // X seconds of pause & X seconds interval

		} else {
			((Button) findViewById(R.id.button_livescore))
					.setText("Live Score - Click Here");

			/* -- Stop live score refresh -- */
			mRefreshFlag = false;
			if (mRefreshTimer != null)
				mRefreshTimer.cancel();
		}

		Log.d(TAG, "Before :::::::::::::::: " + visibility);
		// Flipped after applying: GONE becomes VISIBLE and VISIBLE becomes GONE.
		visibility = visibility == View.GONE ? View.VISIBLE : View.GONE;
		Log.d(TAG, "After ::::::::::::::::: " + visibility);
	}

	@Override
	public void onPause() {
		super.onPause();

		Log.t(TAG, "onPause()");
		mRefreshFlag = false;
		if (mRefreshTimer != null)
			mRefreshTimer.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.t(TAG, "onResume()");

		if (webView != null) {

			Log.d(TAG, "WebView is not null " +webView.getVisibility());
			
			// Reloads at once on return, then resumes the 30-second cycle with a new Timer,
			// because onPause cancelled the old one.
			if (webView.getVisibility() == View.VISIBLE) {
				mRefreshFlag = true;
				refresh();

				mRefreshTimer = new Timer();
				mRefreshTimer.schedule(new RefreshTimerTask(), mRefreshInterval,
						mRefreshInterval);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Log.t(TAG, "onDestroy()");

		if (mRefreshTimer != null) {
			mRefreshTimer.cancel();
			// purge() drops the cancelled tasks from the timer's queue.
			mRefreshTimer.purge();
		}
	}

	private void refresh() {
		Log.t(TAG, "refresh()");
		if (mRefreshFlag) {
			if (webView != null)
				if (webView.getVisibility() == View.VISIBLE)
					webView.reload();
		}
	}

	/**
	 * Loading the URL here and returning true keeps link navigation inside this web view.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);

			return true;
		}
	}

	public class RefreshAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			Log.t(TAG, "onPreExecute()");

		}

		@Override
		protected Void doInBackground(String... args) {

			Log.t(TAG, "doInBackground()");

			webView.reload();
			return null;
		}

		protected void onProgressUpdate(Integer... progress) {

			Log.t(TAG, "onProgressUpdate()");

		}

		@Override
		protected void onPostExecute(Void unused) {

			Log.t(TAG, "onPostExecute()");

		}
	}

	/**
	 * Runs on the Timer's background thread, so it only posts refresh() to the UI thread.
	 */
	class RefreshTimerTask extends TimerTask {
		@Override
		public void run() {

			Log.t(TAG, "RefreshTimerTask::run()");
			// The WebView may only be touched on the UI thread
			runOnUiThread(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}

}
