/*
 * Drives the short-video screens, which share static state in Constant: ishot picks the feed,
 * videolist holds the loaded items, count is the next page number and isincreament allows further
 * paging. ShortmodActivity's buttons reset that state and open ShortvideoActivity. That activity
 * fills its grid from feed answers fetched through ApiClient's OkHttp client from the stub server,
 * and a tap opens ShortPlayerActivity at the tapped position. Constant.getvideo is also called
 * directly to check its paging. Tests set the static fields first because earlier tests leave them
 * changed.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ShortPlayerActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ShortmodActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ShortvideoActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.ApiClient;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.videoinfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Registers the thumbnail and video files for item i and returns its JSON. The keys for the
     * video, avatar and user are parameters because the trend feed uses "content_url",
     * "owner_avatar" and "owner_name" where the paged feed uses "original", "userimage" and
     * "user". The avatar reuses the thumbnail URL.
     */
    String item(int i, String video, String avatar, String user) throws Exception {
        server.put("media.example/t" + i + ".jpg", "jpg");
        server.put("media.example/v" + i + ".mp4", "mp4");
        return "{\"thumbnail\":\"http://media.example/t" + i + ".jpg\",\"" + video + "\":\"http://media.example/v" + i
                + ".mp4\",\"" + avatar + "\":\"http://media.example/t" + i + ".jpg\",\"" + user + "\":\"u" + i + "\"}";
    }

    /**
     * Path of page n of the paged feed; the page number is the count that Constant keeps.
     */
    static String page(int n) {
        return "vigo.videofeed.example/api/status/fullscreen/" + n + "/created/0/YOUR_API_KEY/YOUR_APP_ID/";
    }

    // Lets every feed request end and its answer reach the main looper.
    static void settle() throws Exception {
        // Feed requests go through this client's dispatcher, so no running or queued calls means
        // every answer has come back. Idling the looper then runs the callbacks posted to it.
        Dispatcher d = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        StubServerRule.waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The model of the Glide request on a grid thumbnail: the thumbnail URL the grid asked for.
    static Object thumbnail(RecyclerView grid, int i) throws Exception {
        // i is a child index among the views the grid has laid out, not an adapter position.
        Object request = grid.getChildAt(i).findViewById(R.id.img_thumb_grid)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static List<String> thumbnails() {
        // Thumbnails in the current order of Constant.videolist; comparing two of these lists
        // shows whether a shuffle moved anything.
        return Constant.videolist.stream().map(videoinfo::getThumbnail_original).collect(Collectors.toList());
    }

    @Test
    public void trendResetsPagingGridFillsFromFeedOpensPlayerAndRedrawsOnReturn() throws Exception {
        // The trend feed answers with two items.
        server.put("mxshorts.mxplay.com/v1/tab/hot", "{\"feeds\":[" + item(0, "content_url", "owner_avatar", "owner_name")
                + "," + item(1, "content_url", "owner_avatar", "owner_name") + "]}");
        // Stale values, so the Trend click can be seen to reset every one of them.
        Constant.ishot = true;
        Constant.videolist.add(new videoinfo());
        Constant.isincreament = false;
        Constant.count = 3;
        ShortmodActivity mod = Robolectric.buildActivity(ShortmodActivity.class).setup().get();

        mod.findViewById(R.id.btn_Trend_video).performClick();
        assertFalse(Constant.ishot);
        assertTrue(Constant.videolist.isEmpty());
        assertTrue(Constant.isincreament);
        assertEquals(0, Constant.count);

        Intent open = shadowOf(mod).getNextStartedActivity();
        assertEquals(ShortvideoActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ShortvideoActivity> list = Robolectric.buildActivity(ShortvideoActivity.class, open).setup();
        assertEquals("Trend Video", list.get().getTitle().toString());
        RecyclerView grid = list.get().findViewById(R.id.rv_video);
        // Two children rather than three show that the leftover entry was cleared before the feed
        // was loaded.
        StubServerRule.waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("http://media.example/v1.mp4", Constant.videolist.get(1).getVideourl());

        grid.getChildAt(1).performClick();
        Intent play = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ShortPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the second child passes its index, 1, as the position.
        assertEquals(1, play.getIntExtra("position", -1));

        // The player pages in the feed again and shuffles until the order changes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShortPlayerActivity player = Robolectric.buildActivity(ShortPlayerActivity.class, play).setup().get();
        settle();
        List<String> before = thumbnails();
        // A shuffle can leave the order as it was, so the test clicks until the thumbnail order
        // differs.
        do {
            player.findViewById(R.id.trend).performClick();
        } while (before.equals(thumbnails()));
        // Taking the list through stop and restart makes it redraw on return. It now shows four
        // items, the first two plus the two the player paged in, in the shuffled order.
        list.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(thumbnails().get(i), thumbnail(grid, i));
        }
    }

    @Test
    public void hotVideoFillsTheGridFromThePagedFeed() throws Exception {
        // Page 0 of the paged feed holds one item.
        server.put(page(0), "[" + item(0, "original", "userimage", "user") + "]");
        ShortmodActivity mod = Robolectric.buildActivity(ShortmodActivity.class).setup().get();
        mod.findViewById(R.id.btn_hot_video).performClick();
        assertTrue(Constant.ishot);

        ShortvideoActivity list = Robolectric.buildActivity(ShortvideoActivity.class, shadowOf(mod).getNextStartedActivity()).setup().get();
        assertEquals("Hot Video", list.getTitle().toString());
        RecyclerView grid = list.findViewById(R.id.rv_video);
        StubServerRule.waitUntil(() -> grid.getChildCount() == 1);
        // After page 0 loads, the count has moved on to page 1.
        assertEquals(1, Constant.count);
        assertEquals("http://media.example/v0.mp4", Constant.videolist.get(0).getVideourl());
    }

    @Test
    public void getvideoLetsOneRequestThroughStopsAtAnEmptyPageAndAsksAgainAfterAFailure() throws Exception {
        // Page 0 holds two items and page 1 is empty, so paging should end after the second
        // request.
        server.put(page(0), "[" + item(0, "original", "userimage", "user") + "," + item(1, "original", "userimage", "user") + "]");
        server.put(page(1), "[]");
        Constant.ishot = true;
        Constant.count = 0;
        Constant.isincreament = true;
        Constant.videolist.clear();
        List<Boolean> first = new ArrayList<>(), told = new ArrayList<>();

        // Two calls in a row: the test expects only one request, with its answer (false) reaching
        // only the listener passed last.
        Constant.getvideo(first::add);
        Constant.getvideo(told::add);
        settle();
        assertTrue(first.isEmpty());
        assertEquals(Arrays.asList(false), told);
        assertEquals(1, Constant.count);
        assertEquals(2, Constant.videolist.size());
        assertEquals("http://media.example/v1.mp4", Constant.videolist.get(1).getVideourl());
        assertTrue(Constant.isincreament);

        // The empty page 1 moves count to 2 and turns paging off.
        Constant.getvideo(told::add);
        settle();
        assertEquals(2, Constant.count);
        assertFalse(Constant.isincreament);
        // With paging off, the call neither sends a request nor calls back, so told gains nothing
        // and count stays 2.
        Constant.getvideo(told::add);
        settle();
        assertEquals(Arrays.asList(false, false), told);
        assertEquals(2, Constant.count);

        Constant.isincreament = true;
        // Page 7 has no stub answer, so the request fails and the listener gets true. The next
        // call sends the request again and reports true again.
        Constant.count = 7;
        Constant.getvideo(told::add);
        settle();
        assertEquals(Arrays.asList(false, false, true), told);
        Constant.getvideo(told::add);
        settle();
        assertEquals(Arrays.asList(false, false, true, true), told);
    }
}
