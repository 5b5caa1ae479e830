package com.norvatra.android.worldcup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.norvatra.android.service.DbUtility;
import com.norvatra.android.service.ILiveScoreUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would, and saves a picture of each screen under
 * target/screens/. Run it with the feed stand-in served, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static final String[] TABS = { "Stats", "Teams", "Fixture", "History", "Players" };

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Android's part: the service that the Stats tab starts answers its bind with its binder,
        // and the device's calendar provider has calendars of its own.
        ServiceController<ILiveScoreUpdate> service = Host.bindableService();
        Host.calendars(new String[][] { { "Personal", "1" }, { "Holidays", "0" }, { "Cricket fixtures", "1" } });

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Main.class, launcher).setup().get();

        // Android's part of the tab host: Robolectric leaves each tab's indicator in the host and
        // creates no tab activity, so the indicators go to the tab widget and each tab's activity is
        // built from the intent that Main gave it.
        TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
        ShadowTabHost host = shadowOf(tabHost);
        Activity current = null;
        for (String tab : TABS) {
            ShadowTabHost.ShadowTabSpec spec = shadowOf(host.getSpecByTag(tab));
            tabHost.removeView(spec.getIndicatorAsView());
            tabHost.getTabWidget().addView(spec.getIndicatorAsView(),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Intent intent = spec.getContentAsIntent();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            save(screen, tab);
            current = current == null ? screen : current;
        }
        if (new DbUtility(app).getVersion() < 2) {
            throw new IllegalStateException("No update from the feed: serve stubs/feed as the README says");
        }
        // The current tab, Stats, shows in Main's tab content.
        tabHost.getTabWidget().setCurrentTab(tabHost.getCurrentTab());
        ViewGroup content = (ViewGroup) current.findViewById(android.R.id.content);
        View stats = content.getChildAt(0);
        content.removeView(stats);
        ((FrameLayout) main.findViewById(android.R.id.tabcontent)).addView(stats);
        save(main, "Main");

        save(Robolectric.buildActivity(Grounds.class).setup().get(), "Grounds");
        save(Robolectric.buildActivity(Match.class, new Intent(app, Match.class).putExtra("date", "Sat Feb 19"))
                .setup().get(), "Match");
        save(Robolectric.buildActivity(MyCalendarMngr.class).setup().get(), "Calendars");
        service.destroy();
    }

    /** Lets the main thread run what is queued (the service's sync among it), then draws the screen. */
    private static void save(Activity activity, String name) throws Exception {
        Host.idle();
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved target/screens/" + name + ".png");
    }
}
