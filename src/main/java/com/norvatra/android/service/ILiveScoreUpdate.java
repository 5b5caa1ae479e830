/*
 * Runs in the background and polls a remote update feed on a timer. It applies the returned
 * database queries through DbUtility and, when rows change, tells the user with a status-bar
 * notification and bound clients through ILiveUpdateListener callbacks. Polling starts in onCreate
 * only while the database reports the tournament as live, and it stops in onDestroy. Clients bind
 * with an intent whose action is this class's name and get an ILiveCollectorApi binder to read the
 * last fetched result, register listeners or force a sync. The timer thread, binder threads and
 * the handler share mLatestResult, dbMgr and mListeners, and updates to each are made under its
 * own lock.
 */
package com.norvatra.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;

import com.norvatra.android.worldcup.Log;
import com.norvatra.android.worldcup.Match;
import com.norvatra.android.worldcup.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ILiveScoreUpdate extends Service {
    private static final String TAG = ILiveScoreUpdate.class.getSimpleName();
    /**
     * Created in onCreate without a looper argument, so it posts to the thread that creates the
     * service; runnables queued by sync run there rather than on the timer or binder threads.
     */
    Handler handler;
     private static final int NOTI_SCORE_UPDATE_ID = 100;
    
    /**
     * Static and non-final, so a changed interval carries over to any later instance in the same
     * process; 60 makes the timer fire once a minute.
     */
    private static int REFRESH_INTERVAL_INSEC = 60;     //60 seconds
    
    private final Object mLatestResultLock = new Object();
    /**
     * Replaced as a whole under mLatestResultLock. It starts as an empty result, and it is
     * assigned only after getQueries() has been called on the new value, so it never holds null.
     */
    private IResultQuery mLatestResult = new IResultQuery();

    private DbUtility dbMgr;
    private Timer mTimer;
    /**
     * Pairs a client-chosen key with its callback, so addListener(id, ...) can reject a second
     * registration under the same key and removeListener(id, ...) can find the entry.
     */
    private class ListenerIdentity {
        public String key;
        public ILiveUpdateListener listener;
    }
    private ArrayList<ListenerIdentity> mListeners = new ArrayList<ListenerIdentity>();
    private String mDestDir;
    private String mPrimaryURL;
    private NotificationManager mNotiMgr;
    
    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = null;
        String action = intent.getAction();
        if (ILiveScoreUpdate.class.getName().equals(action)) {
            Log.d(TAG, "Bound by intent " + intent);
            ret = mBinder;
        }
        return ret;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service creating");
        handler = new Handler();
        dbMgr = new DbUtility(this);
        int version = dbMgr.getVersion();
        Log.d(TAG, "Current Version : " + version);
       // Downloads go to the app-private directory "dnfiles", which getDir creates if it is
       // absent; this path and the feed address below are read once and used by every later fetch.
       mDestDir = getApplicationContext().getDir("dnfiles", MODE_PRIVATE).getPath();
       mPrimaryURL = dbMgr.getExtra("StartURL");
       
        // When the database says the tournament is not live, no timer is created, so mTimer stays
        // null and the service sits idle.
        if (!dbMgr.isLive()) {
            Log.d(TAG, "Tournament is over. No need to start the service");
        } else {
            this.mTimer = new Timer("ILiveScoreUpdate");
            // The first fetch runs 1 second after creation and later ones every
            // REFRESH_INTERVAL_INSEC seconds (60 * 1000L = 60000 ms); with fixed-delay scheduling
            // each gap is measured from the end of the previous run.
            this.mTimer.schedule(updateTask, 1 * 1000L, REFRESH_INTERVAL_INSEC * 1000L);
        }
        // notifyUser depends on mNotiMgr, which is assigned here after the timer has already been
        // scheduled.
        mNotiMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Service destroying");
        // mTimer is null when onCreate found the tournament over, hence the check; cancel stops
        // future runs but lets a run already in progress finish.
        if (mTimer != null) {
            mTimer.cancel();
        }
       mTimer = null;
    }
    
    /**
     * One polling cycle, run on the Timer's thread: fetch, publish as latest, apply to the
     * database, then notify.
     */
    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            Log.fd(TAG, "Timer Task in run()... listeners: [" + mListeners.size() + "] (" + Calendar.getInstance().getTime() + ")");
            boolean notify = false;

             try {
                DownloadManager mgr = new DownloadManager(mDestDir);
                IResultQuery newSearchResult = mgr.checkUpdate(mPrimaryURL, dbMgr.getVersion());
                Log.d(TAG, "Retrieved " + newSearchResult.getQueries().size() + " queries");
                // The result is published before it is applied, so a client can see its queries
                // through getLatestSearchResult even when execute later changes nothing.
                synchronized (mLatestResultLock) {
                    mLatestResult = newSearchResult;
                }

                // An empty query list skips the database lock and leaves notify false.
                if (newSearchResult.getQueries().size() != 0) {
                    synchronized (dbMgr) {
                        // A non-zero return from execute counts as a change. Only then does the
                        // user get a notification and the stored version advance to the feed's
                        // version; otherwise the stored version is left as it was.
                        if(0 != dbMgr.execute(newSearchResult)){
                            Log.d(TAG, "Need to notify listeners...");
                            notify = true;
                            notifyUser();
                            dbMgr.setVersion(newSearchResult.getVersion());
                        }
                    }
                }
                if (notify) {
                    Log.d(TAG, "Notify user........");
                    // Callbacks run while the mListeners lock is held, so add and remove calls
                    // from binder threads wait until every callback returns; a RemoteException
                    // from one listener is logged and the loop goes on to the next.
                    synchronized (mListeners) {
                        for (ListenerIdentity listener : mListeners) {
                            try {
                                listener.listener.handleLiveUpdated();
                            } catch (RemoteException e) {
                                Log.w(TAG, "Failed to notify listener " + listener);
                                e.printStackTrace();
                            }
                        }
                    }
                }
               } catch (Throwable t) {
                // Catching Throwable keeps any failure from escaping run(), which would otherwise
                // end the Timer's thread for good. A message of exactly "Update not required" is
                // treated as the normal up-to-date case and only logged.
                String reason =  t.getMessage();
                if(reason != null && reason.equals("Update not required")){
                    Log.d(TAG, "Upto date, no update required...");
                }else{
                    t.printStackTrace();
                }
             }
           
        }
    };
    
    private void selfAdjust() {
        int live = Integer.valueOf(dbMgr.getExtra("livestate"));
         switch (live) {
            case 0 :
                Log.e(TAG,"Tournament is over, stopping service...");
                dbMgr.setExtra("servicestate","1");
                mTimer.cancel();
                stopSelf();
                break;
                
            case 1 :
                Log.e(TAG,"Match is over, increasing refresh time.");
                live = Integer.valueOf(dbMgr.getExtra("sleeptime"));
                Log.d(TAG, "Setting refresh time (seconds). Current[" + REFRESH_INTERVAL_INSEC + "] New[" + live + "]");
                REFRESH_INTERVAL_INSEC = live;
                mTimer.cancel();
                mTimer = new Timer("ILiveScoreUpdate");
                mTimer.schedule(updateTask, 1 * 1000L, REFRESH_INTERVAL_INSEC * 1000L);
                dbMgr.setExtra("livestate", "3");
                break;
            case 2 :
                Log.e(TAG,"Match is live, setting proper refresh interval.");
                live = Integer.valueOf(dbMgr.getExtra("refreshtime"));
                Log.d(TAG, "Setting refresh time (seconds). Current[" + REFRESH_INTERVAL_INSEC + "] New[" + live + "]");
                mTimer.cancel();
                mTimer.schedule(updateTask, 1 * 1000L + REFRESH_INTERVAL_INSEC * 1000L,  live * 1000L);
                REFRESH_INTERVAL_INSEC = live;
                dbMgr.setExtra("livestate", "3");
                break;

            default:
                break;

        }
    }
    
    
    /**
     * Posts or replaces the single score notification when notifications are enabled in the
     * database and a live-score text is stored; otherwise it only logs. The fixed id 100 makes
     * each new notification overwrite the last.
     */
    private void notifyUser(){
        Log.d(TAG,"notifyUser()...");
        if(!dbMgr.getNotiState()){
            Log.d(TAG,"Notification disabled");
        }else{
            String nContent = dbMgr.getLive();
            if(nContent !=null){
                Log.d(TAG,"title:"+nContent);
                int icon = R.drawable.launch_wc_trophy;
                CharSequence tickerText =  nContent;
                long when = System.currentTimeMillis();
                Context context = getApplicationContext();
                CharSequence contentTitle = "Today's Live Score";
                // The stored text is HTML: the ticker shows it raw, while the expanded body
                // renders it through Html.fromHtml.
                CharSequence contentText = Html.fromHtml(nContent);
                Intent notiIntent = new Intent(this,Match.class);
                // Tapping the notification opens the Match activity.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notiIntent,0);
                
                Notification noti = new Notification( icon, tickerText, when);
                // Vibrates with the default pattern and removes itself from the status bar once
                // tapped.
                noti.defaults |= Notification.DEFAULT_VIBRATE;
                noti.flags |= Notification.FLAG_AUTO_CANCEL;
                noti.setLatestEventInfo(context, contentTitle, contentText,contentIntent);
                
                mNotiMgr.notify(NOTI_SCORE_UPDATE_ID, noti);
                Log.d(TAG,"Sent score update notification");
            }
        }
    }

    /**
     * These methods are called on binder threads, so each one touches shared state under the
     * matching lock.
     */
    private ILiveCollectorApi.Stub mBinder = new ILiveCollectorApi.Stub() {
        public IResultQuery getLatestSearchResult() throws RemoteException {
            synchronized (mLatestResultLock) {
                return mLatestResult;
            }
        }

        // Returns at once; the fetch itself is queued on the handler by sync.
        public void forcedSync() throws RemoteException {
            ILiveScoreUpdate.this.sync();
        }
        
        // Registration is keyed by id: a call with an id already present returns without replacing
        // the earlier callback.
        public void addListener(String id, ILiveUpdateListener listener) throws RemoteException {
            synchronized (mListeners) {
                Log.d(TAG,"Before Add::" + mListeners.size() );
                for(int i=0;i<mListeners.size();i ++){
                    if(mListeners.get(i).key.equals(id)){
                        Log.d(TAG,"Listener already exists::" + mListeners.size() );
                        return;
                    }
                }
                ListenerIdentity l = new ListenerIdentity();
                l.key = id;
                l.listener = listener;
                mListeners.add(l);
                Log.d(TAG,"After Add::" + mListeners.size() );
            }
        }
        
        // Matching is by id alone; an unknown id leaves the list unchanged.
        public void removeListener(String id, ILiveUpdateListener listener) throws RemoteException {
            synchronized (mListeners) {
                Log.d(TAG,"Before Remove::" + mListeners.size() );
                for(int i=0;i<mListeners.size();i ++){
                    if(mListeners.get(i).key.equals(id)){
                        mListeners.remove(i);
                        break;
                    }
                }
                Log.d(TAG,"After Remove::" + mListeners.size() );
            }
        }
        
        public void addListener(ILiveUpdateListener listener) throws RemoteException {
            synchronized (mListeners) {
                Log.d(TAG,"addListener(): Before Added listener [" + mListeners.size() + "]");
                Log.d(TAG,"Adding: " + listener.toString());
                Log.d(TAG,"addListener(): After Added listener [" + mListeners.size() + "]");
            }
        }
        // Matches by the underlying IBinder, because a remote client's listener can arrive as a
        // different proxy object on each call while its binder stays the same. If several entries
        // match, the last one found is removed; with no match, found stays null and the remove
        // reports failure.
        public void removeListener(ILiveUpdateListener listener) throws RemoteException {
            synchronized (mListeners) {
                Log.d(TAG,"removeListener(): Before Removed listener [" + mListeners.size() + "]");
                try {
                    Log.d(TAG, "Removing: " + listener.toString());
                    ListenerIdentity found = null;
                    for (ListenerIdentity l : mListeners) {
                        if (l.listener.asBinder() == listener.asBinder()) found = l;
                    }
                    if (!mListeners.remove(found)) {
                        Log.e(TAG,"FAILED: Failed to remove........");
                    } else {
                        Log.e(TAG,"SUCCESS: Successfully removed listener...");
                    }
                } catch (UnsupportedOperationException e) {
                    Log.e(TAG, "FAILED: Caught exception.");
                    e.printStackTrace();
                }
                Log.d(TAG,"removeListener(): After Removed listener [" + mListeners.size() + "]");
            }
        }

        @Override
        public void configDataUpdated() throws RemoteException {
            dbMgr.refresh();
            
        }
    };
    
    
    /**
     * Runs the same fetch, apply and notify cycle as updateTask, once per call, on the handler's
     * thread. Unlike the timer path, notifyUser is called after the version is stored and inside
     * the mListeners lock.
     */
    public void sync(){
        Log.i(TAG, "forcedSync()... listeners: [" + mListeners.size() + "] (" + Calendar.getInstance().getTime() + ")");
        handler.post(new Runnable() {
            public void run() {
                boolean notify = false;

                 try {
                    DownloadManager mgr = new DownloadManager(mDestDir);
                    IResultQuery newSearchResult = mgr.checkUpdate(mPrimaryURL, dbMgr.getVersion());
                    Log.d(TAG, "Retrieved " + newSearchResult.getQueries().size() + " queries");
                    synchronized (mLatestResultLock) {
                        mLatestResult = newSearchResult;
                    }

                    if (newSearchResult.getQueries().size() != 0) {
                        synchronized (dbMgr) {
                            if(0 != dbMgr.execute(newSearchResult)){
                                Log.d(TAG, "Need to notify listeners...");
                                notify = true;
                                dbMgr.setVersion(newSearchResult.getVersion());
                            }
                        }
                    }
                    if (notify) {
                        synchronized (mListeners) {
                            notifyUser();
                            for (ListenerIdentity l : mListeners) {
                                try {
                                    l.listener.handleLiveUpdated();
                                } catch (RemoteException e) {
                                    Log.w(TAG, "Failed to notify listener " + l.listener);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                   } catch (Throwable t) {
                   String reason =  t.getMessage();
                    if(reason != null && reason.equals("Update not required")){
                        Log.d(TAG, "Upto date, no update required...");
                    }else{
                        t.printStackTrace();
                    }
                   }
            }
        });
    }
    
    /**
     * Checks whether there is an internet connection and it is connected.
     *
     * @return true if internet is connected, false otherwise
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) 
            getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Wi-Fi is checked before mobile. getNetworkInfo returns null for a network type the
            // device lacks, and the catch turns that, or any other exception, into false.
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
                return true;
            } else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
