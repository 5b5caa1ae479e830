/*
 * Checks that Main opens on tab 0 and holds five tabs in a fixed order. Selecting each index must
 * give the spec registered under that tag, a content intent naming the matching activity, and a
 * tabsText indicator showing the tag. At the end the ad view must be invisible.
 */
package com.norvatra.android.worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void opensOnStatsWithTheFiveTabsInOrder() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        ShadowTabHost shadow = shadowOf(host);
        String[] tabs = { "Stats", "Teams", "Fixture", "History", "Players" };
        // Paired by index with tabs, so screens[i] is the activity opened under tabs[i].
        Class<?>[] screens = { PointsTable.class, Teams.class, Schedule.class, WorldCup.class,
                Players.class };

        assertEquals(0, host.getCurrentTab());
        for (int i = 0; i < tabs.length; i++) {
            host.setCurrentTab(i);
            assertSame(shadow.getSpecByTag(tabs[i]), shadow.getCurrentTabSpec());
            ShadowTabHost.ShadowTabSpec spec = shadowOf(shadow.getCurrentTabSpec());
            assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
            TextView indicator = (TextView) spec.getIndicatorAsView().findViewById(R.id.tabsText);
            assertEquals(tabs[i], indicator.getText().toString());
        }
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ad).getVisibility());
    }
}
