/*
 * Robolectric tests of the exit and thank-you screens. Each test drives an activity to resumed,
 * clicks a view or presses back, and checks which activity starts next and that the current one
 * finishes. The opened helper takes the next started intent off the shadow and returns it, so a
 * test can use it to start the target, as the first test does with Thankyou.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.ExitActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.Thankyou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static Intent opened(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    @Test
    public void exitOpensThankYouAndBackReturnsToHub() {
        ExitActivity exit = start(ExitActivity.class);
        exit.findViewById(R.id.txt_exit).performClick();
        // Starting Thankyou from the captured intent checks that this intent really launches it.
        Robolectric.buildActivity(Thankyou.class, opened(exit, Thankyou.class)).setup();

        // A fresh ExitActivity is needed because the first one is already finishing.
        exit = start(ExitActivity.class);
        exit.onBackPressed();
        opened(exit, FirstActivity.class);
    }

    @Test
    public void thankYouRateNoYesAndBack() {
        Thankyou thanks = start(Thankyou.class);
        thanks.findViewById(R.id.rate_us).performClick();
        // The rate intent is consumed here, so the following opened call sees the intent started
        // by the no button.
        Intent rate = shadowOf(thanks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.crimefourclub.serchatguide", rate.getDataString());
        thanks.findViewById(R.id.txtno).performClick();
        opened(thanks, FirstActivity.class);

        thanks = start(Thankyou.class);
        thanks.findViewById(R.id.txtyes).performClick();
        assertTrue(thanks.isFinishing());

        thanks = start(Thankyou.class);
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }
}
