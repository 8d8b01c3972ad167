/*
 * Tests the app grid that MoreActivity and SkipActivity fill from the static
 * AppController.appList. The grid shows one cell per app with its name, and tapping a cell opens
 * the store page built from the package name. The no-internet text shows only when the list is
 * null.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.MoreActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppController;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppData;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.SkipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Replaces the static list; each app's package is com.example plus its name, so the app two
     * gets the id com.example.two.
     */
    static void setApps(String... names) {
        AppController.appList = new ArrayList<>();
        for (String name : names) {
            AppData app = new AppData();
            app.setAppName(name);
            app.setPackageName("com.example." + name);
            AppController.appList.add(app);
        }
    }

    /**
     * Idling lets the RecyclerView lay out its cells before they are read.
     */
    static RecyclerView grid(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    static String name(RecyclerView grid, int i) {
        // Child i matches adapter position i only while every cell fits on screen without
        // scrolling, as in these small lists.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.txt_app_name)).getText().toString();
    }

    @Test
    public void gridShowsAppsAndOpensStorePageOrShowsNoInternet() {
        setApps("one", "two");
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView grid = grid(more);
        assertEquals(2, grid.getChildCount());
        assertEquals("one", name(grid, 0));
        assertEquals("two", name(grid, 1));
        assertEquals(View.GONE, more.findViewById(R.id.txt_no_internet).getVisibility());

        grid.getChildAt(1).findViewById(R.id.main_click).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.two", store.getDataString());

        // With the list set to null, a newly built MoreActivity shows the no-internet text.
        AppController.appList = null;
        more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, more.findViewById(R.id.txt_no_internet).getVisibility());
    }

    @Test
    public void launcherShowsPromoGrid() {
        setApps("three");
        Activity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        RecyclerView grid = grid(skip);
        assertEquals(1, grid.getChildCount());
        assertEquals("three", name(grid, 0));
        assertEquals(View.GONE, skip.findViewById(R.id.txt_no_internet).getVisibility());
    }
}
