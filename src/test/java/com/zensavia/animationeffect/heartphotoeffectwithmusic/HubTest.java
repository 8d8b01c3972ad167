/*
 * Robolectric tests of FirstActivity, the hub: its buttons and back key, the share and rate
 * intents, and the reload of liked videos saved as JSON under MyObject in the default shared
 * preferences. Each test gets its own hub from the field, because JUnit makes a new instance of
 * the class for every test method.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FunnyPlayerActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.HomeGuideActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.MoreActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ShortmodActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.MainActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();

    /**
     * Clicks a view and takes the intent it started; each call consumes that intent, so the next
     * call sees only newer ones.
     */
    Intent click(int id) {
        hub.findViewById(id).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreensAndBackOpensExit() {
        // The two arrays are paired by index and must keep the same length and order.
        int[] buttons = {R.id.btn_guide, R.id.btn_short, R.id.btn_funny, R.id.btn_wishes, R.id.btn_more};
        Class<?>[] screens = {HomeGuideActivity.class, ShortmodActivity.class, FunnyPlayerActivity.class,
                MainActivity.class, MoreActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Intent next = click(buttons[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // A non-null resolve shows the target is declared in the manifest, not only named in
            // the intent.
            assertNotNull(hub.getPackageManager().resolveActivity(next, 0));
        }
        hub.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void shareAndRateCarryTheStoreLinks() {
        Intent chooser = click(R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.crimefourclub.serchatguide"));

        Intent rate = click(R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.crimefourclub.serchatguide", rate.getDataString());
    }

    @Test
    public void newHubReloadsSavedLikes() {
        PreferenceManager.getDefaultSharedPreferences(hub).edit()
                .putString("MyObject", "[{\"videourl\":\"http://v.example/a.mp4\"}]").commit();
        // Likevideolist is static and outlives any one activity, so it is cleared to make the
        // count below come only from the reload.
        Constant.Likevideolist.clear();
        // The hub in the field was created before the write, so a second hub is needed to read the
        // saved list.
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(1, Constant.Likevideolist.size());
        assertEquals("http://v.example/a.mp4", Constant.Likevideolist.get(0).getVideourl());
    }
}
