/*
 * Robolectric tests of the content provider, of DbUtility running feed queries, and of PiiUtils'
 * lookups. They reach tables through Host's helpers and check counts against the shipped rows.
 */
package com.norvatra.android.worldcup;

import static com.norvatra.android.worldcup.Host.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norvatra.android.provider.TeamsContentProvider;
import com.norvatra.android.service.DbUtility;
import com.norvatra.android.service.IQuery;
import com.norvatra.android.service.IResultQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The provider, the shipped database and PiiUtils' mappings that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {


    /**
     * Builds a query with no column values, so a caller that needs values puts them into mCv
     * afterwards, as the update test does.
     */
    private static IQuery query(int command, String table, String cond) {
        IQuery q = new IQuery();
        q.setCommand(command);
        q.setTable(table);
        q.setCond(cond);
        return q;
    }

    /**
     * The second execute runs all three queries again, and both deletes of Commentary _id=2 now
     * match no row. The expected 0 is how that failure shows for the whole update.
     */
    @Test
    public void updateFeedDeletesAreStoredAndAnyFailedQueryFailsTheUpdate() {
        DbUtility db = new DbUtility(app());
        IResultQuery update = new IResultQuery();
        update.addQuery(query(DbUtility.DELETE, "Commentary", "_id=2"));
        update.addQuery(query(DbUtility.UPDATE, "Schedule", "_id=1"));
        update.getQueries().get(1).mCv.put("result", "Abandoned");
        assertEquals(2, db.execute(update));
        assertEquals(0, Host.count("Commentary", "_id=2"));
        assertEquals(1, Host.count("Schedule", "result='Abandoned'"));

        update.addQuery(query(DbUtility.DELETE, "Commentary", "_id=2"));
        assertEquals(0, db.execute(update));
    }

    /**
     * The update finds the inserted row by name, which shows that insert and update reached the
     * same Grounds table. Groups keeps its 2 shipped rows. An unknown table must throw
     * IllegalArgumentException, and fail runs only if it does not.
     */
    @Test
    public void groundsRowsGoToGroundsAndUnknownTablesAreRefused() {
        ContentValues values = new ContentValues();
        values.put("name", "Pallekele Stadium");
        values.put("country", "Sri Lanka");
        app().getContentResolver().insert(Host.uri("Grounds"), values);
        assertEquals(1, Host.update("Grounds", "name='Pallekele Stadium'", "state", "Central Province"));
        assertEquals(1, Host.count("Grounds", "state='Central Province'"));
        assertEquals(2, Host.count("Groups", null));
        try {
            app().getContentResolver().delete(Host.uri("Umpires"), null, null);
            fail("an unknown table");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * insert returns the new row's own Uri, and a query on that Uri yields just that one row.
     */
    @Test
    public void scheduleRowIsReadBackThroughTheUriThatInsertReturns() {
        ContentValues values = new ContentValues();
        values.put("team1", "India");
        values.put("team2", "England");
        Uri row = app().getContentResolver().insert(Host.uri("Schedule"), values);
        Cursor c = app().getContentResolver().query(row, null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("England", c.getString(c.getColumnIndex("team2")));
        c.close();
    }

    /**
     * Building the provider again over the same database must keep the stored version 7 and all 14
     * teams, so a restart neither reloads the shipped script nor drops rows.
     */
    @Test
    public void storedUpdatesOutliveTheProvidersRestart() {
        Host.update("DynamicData", "key='version'", "value", "7");
        Robolectric.buildContentProvider(TeamsContentProvider.class)
                .create(TeamsContentProvider.AUTHORITY);
        assertEquals(7, new DbUtility(app()).getVersion());
        assertEquals(14, Host.count("Teams", null));
    }

    /**
     * DAY_OF_WEEK starts at 1 and MONTH at 0. Team id 14 is the last of 14 flags, while 15 and
     * player id 0 fall outside byId's range and give none.
     */
    @Test
    public void namesAndPicturesFollowTheirKeys() {
        assertEquals("Sun", PiiUtils.getDayStr(Calendar.SUNDAY, 0));
        assertEquals("Sat", PiiUtils.getDayStr(Calendar.SATURDAY, 0));
        assertEquals("Jan", PiiUtils.getMonStr(Calendar.JANUARY, 0));
        assertEquals("Dec", PiiUtils.getMonStr(Calendar.DECEMBER, 0));
        assertEquals("NZ", PiiUtils.getShortName("New Zealand"));
        assertEquals("Scotland", PiiUtils.getShortName("Scotland"));
        assertEquals(R.drawable.zimbabwe_f, PiiUtils.getImageResource(14));
        assertEquals(R.drawable.none, PiiUtils.getImageResource(15));
        assertEquals(R.drawable.none, PiiUtils.getImageResource("Scotland"));
        assertEquals(R.drawable.none, PiiUtils.getPlayerResourceId(0));
    }
}
