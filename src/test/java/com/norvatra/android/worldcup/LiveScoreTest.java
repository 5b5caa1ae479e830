/*
 * Exercises the live-score update path under Robolectric. Each test first stores a version-2 feed
 * location as the StartURL extra. It then binds the service, opens the Stats tab or calls the
 * parsing and download classes directly, and checks the database, notifications and views. The
 * service works in the background, so tests wait with Host.idleUntil on a condition instead of a
 * fixed delay. After each test, any bound service is destroyed. Versions order the feeds: the
 * database starts at 1, feedV2 brings it to 2, and feedV3 rewrites the same file at version 3.
 */
package com.norvatra.android.worldcup;

import static com.norvatra.android.worldcup.Host.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.widget.TableLayout;
import android.widget.TextView;

import com.norvatra.android.service.DbUtility;
import com.norvatra.android.service.DownloadManager;
import com.norvatra.android.service.ILiveScoreUpdate;
import com.norvatra.android.service.IQuery;
import com.norvatra.android.service.IResultQuery;
import com.norvatra.android.service.Update;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayInputStream;
import java.util.List;

/** The live-score service, its update feed and the Stats tab bound to it. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    /**
     * Each test gets a fresh folder for its feed files, removed when the test ends.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Reads and writes the app's extras and feed version; built in setup from the test
     * application.
     */
    private DbUtility db;
    /**
     * Set only by tests that bind the service, so stopService can tell whether there is one to
     * destroy.
     */
    private ServiceController<ILiveScoreUpdate> service;
    /**
     * Location of the version-2 feed, kept so feedThatIsNotNewerIsRefused can offer it again at
     * version 2.
     */
    private String start;

    /** Version 2: match 2 is played today, Pakistan goes top of group A; its dn link adds group C. */
    private String feedV2() throws Exception {
        // The linked file is written first because its returned location goes into the start
        // feed's dn element, and applying that feed is what adds group C.
        String linked = Host.feed(dir.getRoot(), "linked.xml",
                "<start ver=\"2\"><insert tbl=\"Groups\" _id=\"3\" name=\"C\"/></start>");
        // Match 2 gets today's date and the scores 72/0 and 69, which the notification text later
        // shows; points row 10 gets 2 points, which the tab shows as Pakistan on top of group A;
        // commentary 4 is deleted.
        return Host.feed(dir.getRoot(), "start.xml", "<start ver=\"2\">"
                + "<update tbl=\"Fixture\" cond=\"_id=2\" date=\"" + Host.today()
                + "\" team1_score=\"72/0\" team2_score=\"69\"/>"
                + "<update tbl=\"PointsTable\" cond=\"_id=10\" played=\"1\" won=\"1\" points=\"2\" runrate=\"5.0\"/>"
                + "<delete tbl=\"Commentary\" cond=\"_id=4\"/>"
                + "<dn ver=\"2\" link=\"" + linked + "\"/></start>");
    }

    /**
     * Reuses the name start.xml, so the StartURL stored in setup now reaches version 3; row 14
     * gaining 3 points is read later as Zimbabwe leading group A. The return value is not needed
     * for that reason.
     */
    private void feedV3() throws Exception {
        Host.feed(dir.getRoot(), "start.xml", "<start ver=\"3\">"
                + "<update tbl=\"PointsTable\" cond=\"_id=14\" played=\"2\" won=\"1\" points=\"3\" runrate=\"0.1\"/></start>");
    }

    /**
     * Runs before every test, so the StartURL points at the version-2 feed before any service or
     * tab reads it.
     */
    @Before
    public void pointTheFeedSettingsHere() throws Exception {
        db = new DbUtility(app());
        start = feedV2();
        db.setExtra("StartURL", start);
    }

    /**
     * Destroys a bound service so its timer does not keep polling into the next test.
     */
    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Returns the team name cell of a group A row; row 0 is the top of the table.
     */
    private String groupA(PointsTable stats, int row) {
        TableLayout table = (TableLayout) stats.findViewById(R.id.table_grpa);
        return ((TextView) table.getChildAt(row).findViewById(R.id.tv_10)).getText().toString();
    }

    /**
     * Every notification the shadowed NotificationManager has recorded, so tests can count posts.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }


    /**
     * Waits until version 2 is applied and the redrawn table shows Pakistan first. It then checks
     * each change the feed made and that exactly one notification was posted with match 2's score.
     * It also checks that a second refresh at the same version leaves a hand-changed row alone,
     * and that version 3 reaches the tab.
     */
    @Test
    public void boundStatsTabSyncsAppliesTheFeedOnceNotifiesAndRedrawsOnRefresh() throws Exception {
        service = Host.bindableService();
        final PointsTable stats = Robolectric.buildActivity(PointsTable.class).setup().get();
        Host.idleUntil(() -> db.getVersion() == 2 && "Pakistan".equals(groupA(stats, 0)));

        assertEquals(1, Host.count("Fixture", "_id=2 AND team1_score='72/0' AND date='" + Host.today() + "'"));
        assertEquals(0, Host.count("Commentary", "_id=4"));
        assertEquals(1, Host.count("Groups", "name='C'"));
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("Today's Live Score", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("2. NZ-72/0 v KEN-69 ", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The same feed is not applied twice.
        Host.update("PointsTable", "_id=10", "points", "1");
        stats.findViewById(R.id.button_refresh).performClick();
        Host.idle();
        assertEquals(1, Host.count("PointsTable", "_id=10 AND points=1"));

        // A newer feed reaches the tab through its listener.
        feedV3();
        stats.findViewById(R.id.button_refresh).performClick();
        Host.idleUntil(() -> "Zimbabwe".equals(groupA(stats, 0)));
        assertEquals(3, db.getVersion());
    }

    /**
     * No tab is opened, so reaching version 2 shows that the service fetched and applied the feed
     * by itself.
     */
    @Test
    public void serviceAppliesTheFeedOnItsTimer() throws Exception {
        service = Host.bindableService();
        Host.idleUntil(() -> db.getVersion() == 2);
        assertEquals(1, Host.count("PointsTable", "_id=10 AND points=2"));
    }

    /**
     * With servicestate 1 the tournament counts as over; after two seconds and an idle the version
     * is still 1, so nothing was applied.
     */
    @Test
    public void serviceCreatedAfterTheTournamentPollsNothing() throws Exception {
        db.setExtra("servicestate", "1");
        service = Host.bindableService();
        Thread.sleep(2000);
        Host.idle();
        assertEquals(1, db.getVersion());
    }

    /**
     * Writes a version-2 result with one delete query into a Parcel and reads it back with
     * CREATOR; the copy must keep the version and the condition.
     */
    @Test
    public void resultSentThroughAParcelKeepsItsVersion() {
        IResultQuery result = new IResultQuery();
        result.setVersion(2);
        result.addQuery(new IQuery(DbUtility.DELETE, "Commentary", "_id=4", new ContentValues()));
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so reading starts only after
        // rewinding to 0.
        parcel.setDataPosition(0);
        IResultQuery copy = IResultQuery.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.getVersion());
        assertEquals("_id=4", copy.getQueries().get(0).getCond());
    }

    /**
     * A root of feed instead of start must not hang search. The parse gets five seconds on a
     * daemon thread, which cannot keep the JVM alive. A thread still alive afterwards fails the
     * test, and a finished parse must give an empty list.
     */
    @Test
    public void pullParserStopsAtTheEndOfAFeedWithoutStart() throws Exception {
        final IResultQuery[] result = new IResultQuery[1];
        Thread parse = new Thread(() -> {
            try {
                result[0] = new Update().search(1, new ByteArrayInputStream("<feed/>".getBytes("UTF-8")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        parse.setDaemon(true);
        parse.start();
        parse.join(5000);
        assertFalse(parse.isAlive());
        assertEquals(0, result[0].getQueries().size());
    }

    /**
     * Turning notifications off flips the label and stores 0 in the notification extra, so
     * applying version 3 adds no notification and the count stays 1. Turning them on again stores
     * 1, and the exit button finishes the tab.
     */
    @Test
    public void notificationButtonFlipsTheSettingAndTheServiceFollowsItThenExitCloses() throws Exception {
        service = Host.bindableService();
        PointsTable stats = Robolectric.buildActivity(PointsTable.class).setup().get();
        Host.idleUntil(() -> db.getVersion() == 2);
        assertEquals(1, notifications().size());
        TextView noti = (TextView) stats.findViewById(R.id.button_noti);
        assertEquals("Disable Noti", noti.getText().toString());

        noti.performClick();
        assertEquals("Enable  Noti", noti.getText().toString());
        assertEquals("0", db.getExtra("notification"));
        feedV3();
        stats.findViewById(R.id.button_refresh).performClick();
        Host.idleUntil(() -> db.getVersion() == 3);
        assertEquals(1, notifications().size());

        noti.performClick();
        assertEquals("Disable Noti", noti.getText().toString());
        assertEquals("1", db.getExtra("notification"));

        stats.findViewById(R.id.button_exit).performClick();
        assertTrue(stats.isFinishing());
    }

    /**
     * checkUpdate with the version-2 feed and current version 2 must throw with the message Update
     * not required; returning normally fails the test.
     */
    @Test
    public void feedThatIsNotNewerIsRefused() throws Exception {
        try {
            new DownloadManager(dir.newFolder().getPath()).checkUpdate(start, 2);
            fail("an update at the same version");
        } catch (Exception e) {
            assertEquals("Update not required", e.getMessage());
        }
    }

    /**
     * One connectivity broadcast must start exactly one service, named by the ILiveScoreUpdate
     * class as action and bound to this app's package; the second call returning null proves there
     * was no other.
     */
    @Test
    public void connectivityChangeStartsTheService() {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ILiveScoreUpdate.class.getName(), started.getAction());
        assertEquals(app().getPackageName(), started.getPackage());
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
