/*
 * Checks that the third guide card on HomeGuideActivity opens ActivityShareChatGuideView with
 * position 2 and the guide string. It also checks that the opened screen shows the title Step 3
 * with that text, so positions count from zero while titles count from one.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ActivityShareChatGuideView;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.HomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guideThreeOpensStepThreeWithItsText() {
        Activity home = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        home.findViewById(R.id.guide3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityShareChatGuideView.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
        // The expected text is read from the string resource, so editing the guide text does not
        // break the test.
        String guide = home.getString(R.string.c);
        assertEquals(guide, next.getStringExtra("str"));

        // Building the screen from the captured intent hands it the same extras the hub sent.
        Activity view = Robolectric.buildActivity(ActivityShareChatGuideView.class, next).setup().get();
        assertEquals("Step 3", text(view, R.id.txt_title));
        assertEquals(guide, text(view, R.id.txt_guide));
    }
}
