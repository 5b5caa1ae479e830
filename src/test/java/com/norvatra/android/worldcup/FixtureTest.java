/*
 * Robolectric tests of the Fixture tab's match list, its team, ground and group filter dialogs,
 * and the Match screen that a row opens for its date. Each filter is driven through pick, which
 * opens the dialog with its button, selects an entry in the dialog's spinner and then confirms or
 * cancels. The adapter count afterwards shows which matches remain. Rows are read through
 * Host.row, which binds a fresh row view from the screen's own adapter.
 */
package com.norvatra.android.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Fixture tab (Schedule), its filter dialogs and the Match screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class FixtureTest {

    /** Opens the filter dialog with the button, picks the item (or cancels for null). */
    private static String[] pick(Schedule schedule, int button, String item) {
        // The latest dialog is the one this click opened. Every spinner entry is copied out, so
        // tests can check the list's size and order as well as the selection.
        schedule.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        String[] names = new String[spinner.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) spinner.getItemAtPosition(i);
            if (names[i].equals(item)) {
                spinner.setSelection(i);
            }
        }
        // Runs the work that setSelection queued on the main looper, so the selection has taken
        // effect before a button is pressed.
        Host.idle();
        dialog.findViewById(item == null ? R.id.pii_button_cancel : R.id.pii_button_set).performClick();
        // Either button, Set or Cancel, must close the dialog.
        assertFalse(dialog.isShowing());
        return names;
    }

    /**
     * There are 5 shipped matches, and the Kenya team filter leaves 1. Picking a ground afterwards
     * gives 2, so a new filter replaces the previous one instead of narrowing it. Cancelling the
     * group dialog keeps the same 2 rows, and All brings back all 5.
     */
    @Test
    public void fixtureTabListsMatchesAndFiltersThemThroughTheDialogs() {
        Schedule schedule = Robolectric.buildActivity(Schedule.class).setup().get();
        assertEquals(5, schedule.getListAdapter().getCount());
        View played = Host.row(schedule, 0);
        assertEquals("Sat Feb 19", Host.text(played, R.id.tv_date));
        assertEquals("India Vs Bangladesh", Host.text(played, R.id.tv_match));
        assertEquals("Group B", Host.text(played, R.id.tv_group));
        assertEquals("Bangladesh", Host.text(played, R.id.tv_venue_location));
        assertEquals("India won by 87 runs", Host.text(played, R.id.tv_result));
        assertEquals("India:370/4 Bangladesh:283/9", Host.text(played, R.id.tv_scorecard));
        View next = Host.row(schedule, 1);
        assertEquals("Western Province, Sri Lanka", Host.text(next, R.id.tv_venue_location));
        // This match has no result yet, so its result block is hidden.
        assertEquals(View.GONE, next.findViewById(R.id.ll_result).getVisibility());

        String[] teams = pick(schedule, R.id.button_teams, "Kenya");
        assertEquals(14, teams.length);
        assertEquals("Australia", teams[0]);
        assertEquals(1, schedule.getListAdapter().getCount());
        assertEquals("New Zealand Vs Kenya", Host.text(Host.row(schedule, 0), R.id.tv_match));

        String[] grounds = pick(schedule, R.id.button_grounds, "R Premadasa Stadium");
        assertEquals("Eden Gardens", grounds[0]);
        assertEquals(2, schedule.getListAdapter().getCount());

        pick(schedule, R.id.button_groups, null);
        assertEquals(2, schedule.getListAdapter().getCount());
        String[] groups = pick(schedule, R.id.button_groups, "B");
        assertEquals("A", groups[0]);
        assertEquals(2, schedule.getListAdapter().getCount());
        assertEquals("England Vs Netherlands", Host.text(Host.row(schedule, 1), R.id.tv_match));

        schedule.findViewById(R.id.button_all).performClick();
        assertEquals(5, schedule.getListAdapter().getCount());
    }

    /**
     * The list must still show all 5 matches when the tables behind the three filter dialogs are
     * empty.
     */
    @Test
    public void fixtureTabOpensWithNoGroundsGroupsOrTeams() {
        for (String table : new String[] { "Grounds", "Groups", "Teams" }) {
            Host.app().getContentResolver().delete(Host.uri(table), null, null);
        }
        Schedule schedule = Robolectric.buildActivity(Schedule.class).setup().get();
        assertEquals(5, schedule.getListAdapter().getCount());
    }

    @Test
    public void fixtureRowOpensMatchForItsDate() {
        Schedule schedule = Robolectric.buildActivity(Schedule.class).setup().get();
        ListView list = schedule.getListView();
        // Measuring and laying out the list gives it row views, which the shadow's item click
        // needs. Position 2 carries the date Sun Feb 20, which becomes the started screen's extra.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Match.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sun Feb 20", intent.getStringExtra("date"));
    }

    /**
     * Sat Feb 19 has two matches, and the played one shows its scores, the opponent's flag and the
     * result. The back button must finish the screen. For Sun Feb 20, a match not yet played shows
     * its start time in place of commentary.
     */
    @Test
    public void matchScreenShowsTheDaysMatchesWithTheirCommentary() {
        Match match = Robolectric.buildActivity(Match.class,
                new Intent(Host.app(), Match.class).putExtra("date", "Sat Feb 19")).setup().get();
        assertEquals(2, match.getListAdapter().getCount());
        View played = Host.row(match, 0);
        assertEquals(" 1. Sat Feb 19, 09:30", Host.text(played, R.id.tv_mheader));
        assertEquals("India", Host.text(played, R.id.tv_1));
        assertEquals("283/9", Host.text(played, R.id.tv_score2));
        assertEquals(R.drawable.bangladesh_f, Host.image(played, R.id.iv_2));
        assertEquals("India won by 87 runs", Host.text(played, R.id.tv_commentary));
        // The first match has no comments; the second still gets its own.
        assertEquals("Kenya won the toss and chose to bat\nKenya 69 all out in 23.5 overs\n"
                + "New Zealand 72/0 after 8 overs", Host.text(Host.row(match, 1), R.id.tv_commentary));

        match.findViewById(R.id.bt_back).performClick();
        assertTrue(match.isFinishing());

        match = Robolectric.buildActivity(Match.class,
                new Intent(Host.app(), Match.class).putExtra("date", "Sun Feb 20")).setup().get();
        assertEquals("Match scheduled at 09:30", Host.text(Host.row(match, 0), R.id.tv_commentary));
    }
}
