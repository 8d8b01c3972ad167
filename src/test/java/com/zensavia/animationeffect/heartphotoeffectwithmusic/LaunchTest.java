/*
 * Finds the launcher activity through the package manager's launch intent instead of naming a
 * class, and starts it. It then taps skip and checks that FirstActivity opens.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSkipOpensHub() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.crimefourclub.serchatguide");
        // asSubclass fails the test with a ClassCastException if the launcher component is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity skip = Robolectric.buildActivity(launcher, launch).setup().get();

        skip.findViewById(R.id.txt_skip).performClick();

        Intent next = shadowOf(skip).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        // Building the hub from the received intent checks that it starts from that intent without
        // throwing.
        Robolectric.buildActivity(FirstActivity.class, next).setup();
    }
}
