/*
 * Tests Msg_activity, the message card screen, opened for id 1, cid 2 and the name Asha. Before
 * each test the bundled data is used with the device offline, and the network info returned then
 * is kept so the live test can go back online. The tests cover the bundled pages with text, colour
 * and size editing and sharing, and the colour dialog's reversed order and check mark. They also
 * cover a category with no messages, where every button does nothing, and the live path, which
 * shows server rows for the category.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Msg_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageCardTest {

    Msg_activity card;
    NetworkInfo online;

    @Before
    public void openMessages() throws Exception {
        online = WallpaperTest.bundledDataOffline();
        card = open();
    }

    static Msg_activity open() {
        Intent in = new Intent().putExtra("id", "1").putExtra("cid", "2").putExtra("text1", "Asha");
        Msg_activity a = Robolectric.buildActivity(Msg_activity.class, in).setup().get();
        // Idling the main looper runs work the activity posted during setup, before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    TextView current() {
        // tx holds one TextView per page, so indexing it with the pager's current item gives the
        // text on screen.
        return card.tx[card.pager.getCurrentItem()];
    }

    DialogFragment colours() {
        card.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity adds the colour dialog under the tag color_dialog_test, through the
        // platform fragment manager that ColorPickerDialog uses.
        return (DialogFragment) card.getFragmentManager().findFragmentByTag("color_dialog_test");
    }

    /**
     * Flattens the rows in order, so index i is the i-th swatch the dialog built.
     */
    static List<View> swatches(Dialog dialog) {
        List<View> all = new ArrayList<>();
        ViewGroup rows = dialog.findViewById(R.id.color_rows);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) all.add(row.getChildAt(i));
        }
        return all;
    }

    @Test
    public void bundledMessagesEditColourSizeAndSend() {
        assertEquals(2, card.pager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(SNConfig.offdata.get(2 + i).getText(), card.tx[i].getText().toString());
            assertEquals("Asha", ((TextView) card.rl[i].findViewById(R.id.tv_name)).getText().toString());
        }

        card.findViewById(R.id.text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.edittext)).setText("Good morning ");
        text.findViewById(R.id.add).performClick();
        // The trailing space typed above is trimmed when the text is added.
        assertEquals("Good morning", current().getText().toString());
        assertFalse(text.isShowing());

        Dialog dialog = colours().getDialog();
        ((SeekBar) dialog.findViewById(R.id.size_seek)).setProgress(30);
        // Progress 30 plus the minimum 10 gives 40 sp; getTextSize is in pixels, so it is divided
        // by scaledDensity.
        assertEquals(40f, current().getTextSize() / card.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        int[] rainbow = card.getResources().getIntArray(R.array.default_rainbow);
        // The dialog lists colours backwards, so swatch 1 holds rainbow[length - 2].
        swatches(dialog).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rainbow[rainbow.length - 2], current().getCurrentTextColor());
        assertFalse(dialog.isShowing());

        card.findViewById(R.id.send).performClick();
        WallpaperTest.assertSharesPng(card);
    }

    /**
     * Legacy graphics mode makes each Canvas record its calls. The test can then read the paint of
     * the fill circle and count path draws, which only the check mark makes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void colourDialogListsBackwardsAndMarksTheSelected() {
        int[] rainbow = card.getResources().getIntArray(R.array.default_rainbow);
        // Round -1 opens the dialog fresh, with the mark on the last swatch, which in reversed
        // order is rainbow[0]. It then taps swatch 3, so round 3 expects the mark there.
        for (int pick : new int[]{-1, 3}) {
            Dialog dialog = colours().getDialog();
            List<View> all = swatches(dialog);
            assertEquals(rainbow.length, all.size());
            for (int i = 0; i < all.size(); i++) {
                // A new canvas for each swatch keeps each draw history limited to that one swatch.
                Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
                all.get(i).draw(canvas);
                ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
                assertEquals(rainbow[rainbow.length - 1 - i], drawn.getDrawnCircle(0).paint.getColor());
                boolean selected = pick < 0 ? i == rainbow.length - 1 : i == pick;
                assertEquals(selected, drawn.getPathPaintHistoryCount() > 0);
            }
            if (pick < 0) all.get(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoryWithoutMessagesLeavesTextColourAndSendIdle() {
        Intent in = new Intent().putExtra("id", "9").putExtra("cid", "2").putExtra("text1", "Asha");
        card = Robolectric.buildActivity(Msg_activity.class, in).setup().get();
        // Clearing the started activities makes the final null check see only what the clicks
        // below started.
        shadowOf(card).clearNextStartedActivities();
        for (int button : new int[]{R.id.text, R.id.fab, R.id.send}) {
            card.findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void livePathShowsServerMessagesOfTheCategory() {
        shadowOf(WallpaperTest.connectivity()).setActiveNetworkInfo(online);
        SNConfig.islive = true;
        SNConfig.imgmain = new ArrayList<>();
        SNConfig.imgmain.add(WishesTest.row("1", "msg", "Hello"));
        SNConfig.imgmain.add(WishesTest.row("1", "wimg", "http://media.example/w.jpg"));
        SNConfig.imgmain.add(WishesTest.row("2", "msg", "Other"));
        card = open();
        // Only the msg row of category 1 becomes a page; the wimg row and the row of category 2
        // are left out.
        assertEquals(1, card.pager.getAdapter().getCount());
        assertEquals("Hello", current().getText().toString());
    }
}
