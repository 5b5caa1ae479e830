/*
 * Checks the Teams, History, Players, Grounds and calendar screens against the data the app's
 * database holds when it opens. Each test builds one activity through setup, reads list rows with
 * Host.row and compares texts, image resources and visibility. The Teams tests also toggle the
 * live-score page and rotate the screen. The Players test filters by team through a dialog and by
 * a COUNTRY extra. The calendar tests either add calendars through Host.calendars first or add
 * none.
 */
package com.norvatra.android.worldcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Teams, History and Players tabs and the Grounds and calendar screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Fourteen teams, the first seven in group A and the rest in B. Australia's row shows its flag
     * and its matches, won, lost and tied counts joined by spaces. Kenya's tied cell shows an
     * underscore.
     */
    @Test
    public void teamsTabListsTeamsByGroupAndTogglesTheLiveScorePage() {
        ActivityController<Teams> controller = Robolectric.buildActivity(Teams.class).setup();
        Teams teams = controller.get();
        assertEquals(14, teams.getListAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            View row = Host.row(teams, i);
            assertEquals(i < 7 ? "A" : "B", Host.text(row, R.id.tv_groupname));
            if (Host.text(row, R.id.tv_team).equals("Australia")) {
                assertEquals(R.drawable.australia_f, Host.image(row, R.id.iv_1));
                assertEquals("69 51 17 1", Host.text(row, R.id.tv_matches) + " " + Host.text(row, R.id.tv_won) + " "
                        + Host.text(row, R.id.tv_lost) + " " + Host.text(row, R.id.tv_tied));
            } else if (Host.text(row, R.id.tv_team).equals("Kenya")) {
                assertEquals("_", Host.text(row, R.id.tv_tied));
            }
        }

        // The page is loaded up front but kept GONE; the button only changes its visibility and
        // label.
        WebView web = (WebView) teams.findViewById(R.id.webview_compontent);
        TextView button = (TextView) teams.findViewById(R.id.button_livescore);
        assertEquals("http://m.espncricinfo.com/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("Live Score - Click Here", button.getText().toString());
        button.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("Live Score (Hide)", button.getText().toString());
        // A pause and resume of the activity must reload the page exactly once.
        controller.pause().resume();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        button.performClick();
        assertEquals(View.GONE, web.getVisibility());
    }

    /**
     * Rows start vertical; after a landscape configuration change the row is read again through
     * controller.get() and must be horizontal.
     */
    @Test
    public void teamsTabSwitchesToLandscapeRows() {
        ActivityController<Teams> controller = Robolectric.buildActivity(Teams.class).setup();
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) Host.row(controller.get(), 0)).getOrientation());
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) Host.row(controller.get(), 0)).getOrientation());
    }

    /**
     * Four World Cups, newest first: row 0 is 2007 with its host, result and winner's flag, and
     * the last row, index 3, is 1975.
     */
    @Test
    public void historyTabListsWorldCupsNewestFirstWithTheWinnersFlag() {
        WorldCup history = Robolectric.buildActivity(WorldCup.class).setup().get();
        assertEquals(4, history.getListAdapter().getCount());
        View newest = Host.row(history, 0);
        assertEquals("2007", Host.text(newest, R.id.tv_year));
        assertEquals("Hosted in West Indies", Host.text(newest, R.id.tv_hosted));
        assertEquals("Australia won by 53 runs", Host.text(newest, R.id.tv_result));
        assertEquals(R.drawable.australia_f, Host.image(newest, R.id.iv_country));
        assertEquals("1975", Host.text(Host.row(history, 3), R.id.tv_year));
    }

    /**
     * Five players sorted by name. Row 0 has no details, so each detail view is GONE; row 1 has
     * them, captain label included.
     */
    @Test
    public void playersTabListsPlayersByNameAndFiltersThemByTeam() {
        Players players = Robolectric.buildActivity(Players.class).setup().get();
        assertEquals(5, players.getListAdapter().getCount());
        View bare = Host.row(players, 0);
        assertEquals("Kevin Pietersen", Host.text(bare, R.id.tv_name));
        assertEquals(R.drawable.eng_kpeterson, Host.image(bare, R.id.iv_player));
        assertEquals(R.drawable.england_f, Host.image(bare, R.id.iv_country));
        for (int id : new int[] { R.id.tv_age, R.id.tv_age1, R.id.tv_role, R.id.tv_role1, R.id.tv_batting,
                R.id.tv_batting1, R.id.tv_bowling, R.id.tv_bowling1, R.id.tv_specialrole }) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
        View full = Host.row(players, 1);
        assertEquals("Kumar Sangakkara", Host.text(full, R.id.tv_name));
        assertEquals(" (Captain)", Host.text(full, R.id.tv_specialrole));
        assertEquals("33", Host.text(full, R.id.tv_age));
        assertEquals(View.VISIBLE, full.findViewById(R.id.tv_bowling1).getVisibility());

        // The team dialog's spinner lists all 14 teams. Choosing position 4 and pressing set
        // leaves two players, the first from India, and button_all restores all five.
        players.findViewById(R.id.button_teams).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        assertEquals(14, spinner.getCount());
        spinner.setSelection(4);
        // Idles the main looper so work posted by the selection runs before set is pressed.
        Host.idle();
        dialog.findViewById(R.id.pii_button_set).performClick();
        assertEquals(2, players.getListAdapter().getCount());
        assertEquals("India", Host.text(Host.row(players, 0), R.id.tv_country));
        players.findViewById(R.id.button_all).performClick();
        assertEquals(5, players.getListAdapter().getCount());

        // A COUNTRY extra filters at start: Sri Lanka gives one player.
        Players country = Robolectric.buildActivity(Players.class,
                new Intent(Host.app(), Players.class).putExtra("COUNTRY", "Sri Lanka")).setup().get();
        assertEquals(1, country.getListAdapter().getCount());
    }

    /**
     * With every Teams row deleted the tab must still open and list all five players.
     */
    @Test
    public void playersTabOpensWithNoTeams() {
        Host.app().getContentResolver().delete(Host.uri("Teams"), null, null);
        Players players = Robolectric.buildActivity(Players.class).setup().get();
        assertEquals(5, players.getListAdapter().getCount());
    }

    /**
     * Four grounds by country. Row 0 has only name, country and picture, so capacity, established
     * and first match are GONE; row 3 fills them in with labelled text.
     */
    @Test
    public void groundsScreenListsGroundsByCountryHidingWhatIsUnknown() {
        Grounds grounds = Robolectric.buildActivity(Grounds.class).setup().get();
        assertEquals(4, grounds.getListAdapter().getCount());
        View bare = Host.row(grounds, 0);
        assertEquals("Sher-e-Bangla Stadium", Host.text(bare, R.id.tv_name));
        assertEquals("Bangladesh", Host.text(bare, R.id.tv_venue));
        assertEquals(R.drawable.ban_sbcs, Host.image(bare, R.id.iv_flag));
        for (int id : new int[] { R.id.tv_capacity, R.id.tv_established, R.id.tv_firstmatch }) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
        View full = Host.row(grounds, 3);
        assertEquals("Western Province, Sri Lanka", Host.text(full, R.id.tv_venue));
        assertEquals("35000", Host.text(full, R.id.tv_capacity));
        assertEquals("Established in 1986", Host.text(full, R.id.tv_established));
        assertEquals("First official match 9 March 1986", Host.text(full, R.id.tv_firstmatch));
    }

    /**
     * Three calendars with selected flags 1, 0, 1; only the selected ones are listed, each as its
     * id and name, and the ids 1 and 3 match their place in the list.
     */
    @Test
    public void calendarScreenListsTheSelectedCalendars() {
        Host.calendars(new String[][] { { "Personal", "1" }, { "Holidays", "0" }, { "Cricket", "1" } });
        MyCalendarMngr screen = Robolectric.buildActivity(MyCalendarMngr.class).setup().get();
        assertEquals(" 1 - Personal 3 - Cricket", Host.text(screen.getWindow().getDecorView(), R.id.tv_dummy));
    }

    /**
     * Without Host.calendars the screen must still open, leaving tv_dummy empty.
     */
    @Test
    public void calendarScreenWithoutACalendarProviderShowsNoCalendars() {
        MyCalendarMngr screen = Robolectric.buildActivity(MyCalendarMngr.class).setup().get();
        assertEquals("", Host.text(screen.getWindow().getDecorView(), R.id.tv_dummy));
    }
}
