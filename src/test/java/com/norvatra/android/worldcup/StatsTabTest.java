/*
 * Tests the Stats tab by itself: its two group tables, its behaviour with no network, a refresh
 * that downloads files itself when the service is off, and the banner of today's matches. Feeds
 * are written to a temporary folder before the tab opens, and their locations are stored in the
 * StartURL and DownloadURL extras. This order matters because the tab reads those extras as it
 * starts or refreshes. Setting servicestate to 1 keeps the service from being started, and any
 * service a test binds is destroyed afterwards.
 */
package com.norvatra.android.worldcup;

import static com.norvatra.android.worldcup.Host.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.norvatra.android.service.DbUtility;
import com.norvatra.android.service.ILiveScoreUpdate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Stats tab (PointsTable) on its own: tables, network, refresh without the service, live banner. */
@RunWith(RobolectricTestRunner.class)
public class StatsTabTest {
    /**
     * Fresh folder per test for the feed files.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this helper is built once per test against that
     * test's application.
     */
    private final DbUtility db = new DbUtility(app());
    /**
     * Set only where a test binds the service, so stopService can skip the rest.
     */
    private ServiceController<ILiveScoreUpdate> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * The view with the given id in one table row; tv_10 holds the team name and tv_16 the run
     * rate.
     */
    private static TextView cell(TableLayout table, int row, int id) {
        return (TextView) table.getChildAt(row).findViewById(id);
    }

    /**
     * A version-1 feed changes nothing, so the tables show the starting data. Group A must be
     * ordered with the leader's flag, and each rate shown with a sign and one decimal, as in +4.2,
     * 0.0 and -4.2. Group B must have seven rows under its header. Opening the tab must also start
     * the service with an explicit package and bind exactly one connection.
     */
    @Test
    public void opensWithBothGroupsSortedByPointsThenRunRateAndBindsTheService() throws Exception {
        db.setExtra("StartURL", Host.feed(dir.getRoot(), "start.xml", "<start ver=\"1\"/>"));
        service = Host.bindableService();
        PointsTable stats = Robolectric.buildActivity(PointsTable.class).setup().get();
        Host.idle();

        TableLayout a = (TableLayout) stats.findViewById(R.id.table_grpa);
        String[] groupA = { "Sri Lanka", "New Zealand", "Australia", "Pakistan", "Zimbabwe", "Kenya", "Canada" };
        String[] rates = { "+4.2", "+2.4", "+1.8", "0.0", "-1.8", "-2.4", "-4.2" };
        assertEquals(groupA.length, a.getChildCount());
        for (int i = 0; i < groupA.length; i++) {
            assertEquals(groupA[i], cell(a, i, R.id.tv_10).getText().toString());
            assertEquals(rates[i], cell(a, i, R.id.tv_16).getText().toString());
        }
        assertEquals(R.drawable.srilanka_f, Host.image(a.getChildAt(0), R.id.iv));
        TableLayout b = (TableLayout) stats.findViewById(R.id.table_grpb);
        assertEquals(7, b.getChildCount());
        assertEquals("India", cell(b, 0, R.id.tv_10).getText().toString());
        assertEquals("2", cell(b, 0, R.id.tv_15).getText().toString());
        assertEquals("Bangladesh", cell(b, 6, R.id.tv_10).getText().toString());
        TableLayout header = (TableLayout) stats.findViewById(R.id.table_grpbH);
        assertEquals("Group B", cell(header, 0, R.id.tv_10).getText().toString());

        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ILiveScoreUpdate.class.getName(), started.getAction());
        assertEquals(app().getPackageName(), started.getPackage());
        assertEquals(1, shadowOf(app()).getBoundServiceConnections().size());
    }

    /**
     * With servicestate 1 the tab shows the Tournament is over toast and starts no service.
     */
    @Test
    public void tournamentOverSaysSoAndStartsNoService() {
        db.setExtra("servicestate", "1");
        Robolectric.buildActivity(PointsTable.class).setup();
        assertEquals("Tournament is over.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    /**
     * Without an active network, setup shows the not-connected alert; after it is dismissed,
     * refresh shows it again and still starts no service.
     */
    @Test
    public void withoutNetworkOpeningAndRefreshingShowTheDialog() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PointsTable stats = Robolectric.buildActivity(PointsTable.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Oops!! You are not connected"));
        dialog.dismiss();

        stats.findViewById(R.id.button_refresh).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    /**
     * The service is kept off, so refresh downloads both files itself. The start feed brings the
     * live text and a PointsTable release at version 2, and the match file brings Zimbabwe's new
     * row and match 3's result. Afterwards Zimbabwe leads group A at +0.5 and the PointsTable and
     * Live extras are stored. LastUpdate must also be positive, and Schedule row 3 must hold the
     * result.
     */
    @Test
    public void refreshWithoutTheServiceDownloadsStartAndMatchStats() throws Exception {
        // Android's part: the app's data folder, where MatchStats keeps its downloads.
        new File("/data/data/com.norvatra.android.worldcup/").mkdirs();
        db.setExtra("servicestate", "1");
        db.setExtra("StartURL", Host.feed(dir.getRoot(), "start.xml", "<start ver=\"2\">"
                + "<live extra=\"Pakistan v Kenya\"/>"
                + "<release id=\"11\" table=\"PointsTable\" version=\"2\"/></start>"));
        db.setExtra("DownloadURL", Host.feed(dir.getRoot(), "match_stat.xml", "<MatchStats>"
                + "<Team id=\"14\" team=\"Zimbabwe\" group=\"A\" played=\"2\" won=\"2\" lost=\"0\" tied=\"0\""
                + " noresult=\"0\" points=\"4\" runrate=\"0.5\"/>"
                + "<Match id=\"3\" team1=\"Sri Lanka\" team2=\"Canada\" team1_score=\"332/7\" team2_score=\"122\""
                + " result=\"Sri Lanka won\"/></MatchStats>"));
        final PointsTable stats = Robolectric.buildActivity(PointsTable.class).setup().get();

        stats.findViewById(R.id.button_refresh).performClick();
        final TableLayout a = (TableLayout) stats.findViewById(R.id.table_grpa);
        // The refresh finishes in the background, so the test waits for the redrawn table.
        Host.idleUntil(() -> "Zimbabwe".equals(cell(a, 0, R.id.tv_10).getText().toString()));
        assertEquals("+0.5", cell(a, 0, R.id.tv_16).getText().toString());
        assertEquals("2", db.getExtra("PointsTable"));
        assertEquals("Pakistan v Kenya", db.getExtra("Live"));
        assertTrue(Long.parseLong(db.getExtra("LastUpdate")) > 0);
        assertEquals(1, Host.count("Schedule", "_id=3 AND result='Sri Lanka won' AND team2_score='122'"));
    }

    /**
     * A start file without release elements and a match file without Team elements must still
     * download and parse, yielding the live text and the one match result.
     */
    @Test
    public void downloadedFilesWithoutTeamOrReleaseRowsStillParse() throws Exception {
        new File("/data/data/com.norvatra.android.worldcup/").mkdirs();
        MatchStats ms = new MatchStats();
        assertTrue(ms.DownloadFromUrl(Host.feed(dir.getRoot(), "start.xml",
                "<start ver=\"3\"><live extra=\"Rain delay\"/></start>"), "start.xml"));
        assertEquals("Rain delay", ms.ParseStartXmlFile("start.xml").getExtraString());
        assertTrue(ms.DownloadFromUrl(Host.feed(dir.getRoot(), "match_stat.xml", "<MatchStats>"
                + "<Match id=\"3\" team1=\"Sri Lanka\" team2=\"Canada\" result=\"Sri Lanka won\"/></MatchStats>"),
                "match_stat.xml"));
        assertEquals("Sri Lanka won", ms.ParseXmlFile("match_stat.xml").getResultList().get(0).result);
    }

    /**
     * The banner starts GONE, then matches 2 and 4 get today's date. After a pause and resume it
     * lists both, one per line, with empty scores. Clicking it opens Match without a date extra,
     * and Match then lists both.
     */
    @Test
    public void liveBannerShowsTodaysMatchesAndOpensTheirMatchScreen() {
        db.setExtra("servicestate", "1");
        // Clears any fixture already dated today, so the starting state does not depend on the day
        // the test runs.
        Host.update("Fixture", "date='" + Host.today() + "'", "date", "");
        ActivityController<PointsTable> controller = Robolectric.buildActivity(PointsTable.class).setup();
        TextView live = (TextView) controller.get().findViewById(R.id.tv_live);
        assertEquals(View.GONE, live.getVisibility());

        Host.update("Fixture", "_id IN (2, 4)", "date", Host.today());
        // The banner is read again on resume, so pause and resume pick up the new dates.
        controller.pause().resume();
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals("2. NZ- v KEN- \n4. AUS- v ZIM- ", live.getText().toString());

        live.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertFalse(intent.hasExtra("date"));
        Match match = Robolectric.buildActivity(Match.class, intent).setup().get();
        assertEquals(2, match.getListAdapter().getCount());
    }
}
