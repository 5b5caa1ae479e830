package com.norvatra.android.worldcup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvatra.android.provider.TeamsTblInterface;
import com.norvatra.android.service.ILiveScoreUpdate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import calendar.CalendarProvider;

/** Android's part for the start and the tests, and the feed files that tests point the app at. */
public class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main thread has queued, until the condition holds (at most 10 s). */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in 10 s");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the service, as Android does for a bind, and answers binds with its binder. */
    public static ServiceController<ILiveScoreUpdate> bindableService() {
        Intent intent = new Intent(ILiveScoreUpdate.class.getName()).setPackage(app().getPackageName());
        ServiceController<ILiveScoreUpdate> service =
                Robolectric.buildService(ILiveScoreUpdate.class, intent).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ILiveScoreUpdate.class), service.get().onBind(intent));
        return service;
    }

    /** Registers the device's calendar provider (the stand-in) with calendars { name, selected }. */
    public static void calendars(String[][] rows) {
        Robolectric.buildContentProvider(CalendarProvider.class).create("calendar");
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("name", row[0]);
            values.put("selected", row[1]);
            app().getContentResolver().insert(Uri.parse("content://calendar/calendars"), values);
        }
    }

    /** Writes a feed file and returns its address. */
    public static String feed(File dir, String name, String xml) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes("UTF-8"));
        out.close();
        return file.toURI().toString();
    }

    /** Today as the Fixture table writes dates, e.g. "Sat Feb 19". */
    public static String today() {
        return new SimpleDateFormat("EEE MMM d", Locale.US).format(new Date());
    }

    public static Uri uri(String table) {
        return Uri.withAppendedPath(TeamsTblInterface.Teams.CONTENT_URI, table);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row view that the screen's own adapter binds for the position. */
    public static View row(ListActivity screen, int position) {
        ListView list = screen.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    /** The drawable resource that an ImageView shows. */
    public static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static int count(String table, String where) {
        Cursor c = app().getContentResolver().query(uri(table), null, where, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    public static int update(String table, String where, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return app().getContentResolver().update(uri(table), values, where, null);
    }
}
