/*
 * Robolectric tests walk the wish screens against the stub web server and the static SNConfig
 * fields. The main list loads categories from the wish API or, when the requests fail, from
 * bundled data; tapping a row opens a name dialog that starts Choose_activity. The choice screen's
 * four buttons open editors, and the message picker filters SNConfig.imgmain. Each test sets
 * SNConfig.islive and imgmain itself before building an activity, because static values carry over
 * between tests.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Choose_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.MainActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Msg_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Msg_list_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Wallpaper_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WishesTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds an Img_item whose id is always "1"; only cid, sid and img vary between rows.
     */
    static Img_item row(String cid, String sid, String img) {
        Img_item item = new Img_item();
        item.setCid(cid);
        item.setSid(sid);
        item.setId("1");
        item.setImg(img);
        return item;
    }

    /**
     * Taps the row at position, types the name into the dialog, and checks that the intent
     * starting Choose_activity carries the category id and the name.
     */
    static void enter(MainActivity main, int position, String name, String id) {
        ListView lv = main.findViewById(R.id.lv);
        // performItemClick needs a row view, so the adapter builds one with a null convertView.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edittext)).setText(" " + name + " ");
        dialog.findViewById(R.id.enter).performClick();
        assertFalse(dialog.isShowing());
        // The intent is read from the application's shadow and taken off its queue, so each call
        // sees only the latest start.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Choose_activity.class.getName(), choose.getComponent().getClassName());
        assertEquals(id, choose.getStringExtra("id"));
        assertEquals(name, choose.getStringExtra("text1"));
    }

    @Test
    public void serverCategoriesListedAndEnterOpensChoice() throws Exception {
        // islive starts false so that the assertion after loading proves a successful request sets
        // it true.
        SNConfig.islive = false;
        SNConfig.imgmain = new ArrayList<>();
        // Three categories are served, but only cid 7 has a row in imgs.php, so imgmain should end
        // with exactly one item.
        server.put("api.example/wishapp/cat.php", "{\"message\":[{\"cid\":\"5\",\"main_img\":\"http://media.example/5.jpg\",\"back_img\":\"b\"},"
                + "{\"cid\":\"7\",\"main_img\":\"http://media.example/7.jpg\",\"back_img\":\"b\"},{\"cid\":\"9\",\"main_img\":\"m\",\"back_img\":\"b\"}]}");
        server.put("api.example/wishapp/imgs.php", "{\"message\":[{\"cid\":\"7\",\"sid\":\"msg\",\"id\":\"1\",\"img\":\"Hi\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = main.findViewById(R.id.lv);
        // Loading runs off the main thread, so the test polls until the adapter exists and imgmain
        // holds the one row.
        StubServerRule.waitUntil(() -> lv.getAdapter() != null && SNConfig.imgmain.size() == 1);

        assertEquals(3, lv.getAdapter().getCount());
        assertTrue(SNConfig.islive);
        // Position 1 is the second category served, cid "7", which the dialog must pass on as id.
        enter(main, 1, "Asha", "7");
    }

    @Test
    public void failedRequestShowsBundledCategories() throws Exception {
        // islive starts true so that the assertion after the failed load shows the fallback clears
        // it.
        SNConfig.islive = true;
        server.put("api.example/nothing", ""); // cat.php and imgs.php answer 404
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lv = main.findViewById(R.id.lv);
        StubServerRule.waitUntil(() -> lv.getAdapter() != null);

        // The bundled fallback has two categories, and position 1 carries id "2".
        assertEquals(2, lv.getAdapter().getCount());
        assertFalse(SNConfig.islive);
        enter(main, 1, "Ravi", "2");
    }

    @Test
    public void choicesOpenEditorsWithTheirCid() {
        Intent in = new Intent().putExtra("id", "2").putExtra("text1", "Asha").putExtra("name", "n");
        Activity choose = Robolectric.buildActivity(Choose_activity.class, in).setup().get();
        // The arrays run in parallel: button i must open editors[i] with cid i+1, so btn_messages
        // at i=1 opens Msg_activity with cid "2".
        int[] buttons = {R.id.btn_cards, R.id.btn_messages, R.id.btn_frames, R.id.btn_wallpapers};
        Class<?>[] editors = {Wallpaper_activity.class, Msg_activity.class, Wallpaper_activity.class, Wallpaper_activity.class};
        for (int i = 0; i < 4; i++) {
            choose.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(choose).getNextStartedActivity();
            assertEquals(editors[i].getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("cid"));
            assertEquals("2", next.getStringExtra("id"));
            assertEquals("Asha", next.getStringExtra("text1"));
        }
    }

    @Test
    public void messagePickerReturnsTappedTextAndNeedsNetwork() {
        SNConfig.islive = true;
        SNConfig.imgmain = new ArrayList<>();
        // Of these four rows, only those with cid "1" and sid "msg" match, so the list shows
        // "Hello" and "Good night" in that order.
        SNConfig.imgmain.add(row("1", "msg", "Hello"));
        SNConfig.imgmain.add(row("1", "wimg", "http://media.example/w.jpg"));
        SNConfig.imgmain.add(row("2", "msg", "Other"));
        SNConfig.imgmain.add(row("1", "msg", "Good night"));
        // The filter follows the id extra "1", not the cid "4", which matches no row.
        Intent in = new Intent().putExtra("id", "1").putExtra("cid", "4");
        Msg_list_activity list = Robolectric.buildActivity(Msg_list_activity.class, in).setup().get();
        ListView lv = list.findViewById(R.id.lv);

        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Hello", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_msg)).getText().toString());
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        // A tap returns result code 101 with the tapped text under "seltext" and finishes the
        // picker.
        assertEquals(101, shadowOf(list).getResultCode());
        assertEquals("Good night", shadowOf(list).getResultIntent().getStringExtra("seltext"));
        assertTrue(list.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second build of the same screen shows the toast and never sets
        // an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<Msg_list_activity> offline = Robolectric.buildActivity(Msg_list_activity.class, in).setup();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) offline.get().findViewById(R.id.lv)).getAdapter());
    }
}
