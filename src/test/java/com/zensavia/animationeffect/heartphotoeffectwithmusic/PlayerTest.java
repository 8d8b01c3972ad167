/*
 * Robolectric tests of the short and funny video players. Videos reach the players through the
 * static lists in Constant, which the tests fill before building an activity. Media comes from
 * StubServerRule, which serves the bodies registered with put by host and path; an unregistered
 * URL is how a failed download is produced. Storage permission is granted and the liked list
 * emptied before each test. The checks cover like toggling and reloading, page rebinding, pause,
 * resume and shuffle on the page on screen, download and file-provider sharing, and the funny feed
 * loaded by the hub.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FunnyPlayerActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.ShortPlayerActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.videoinfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Two calls with the same name give equal URLs, which is what the asserts compare.
     */
    static videoinfo video(String name) {
        videoinfo v = new videoinfo();
        v.setVideourl("http://media.example/" + name + ".mp4");
        v.setThumbnail_original("http://media.example/" + name + ".jpg");
        return v;
    }

    // Storage already granted, so the players do not go through Dexter.
    @Before
    public void grantStorage() throws Exception {
        StubServerRule.freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The liked list is static, so entries from an earlier test would otherwise remain.
        Constant.Likevideolist.clear();
    }

    /**
     * Refills Constant.videolist before setup, when the player reads it; position picks the page
     * the player opens on.
     */
    static ShortPlayerActivity player(int position, String... names) {
        Constant.isincreament = false;
        Constant.videolist.clear();
        for (String name : names) Constant.videolist.add(video(name));
        return Robolectric.buildActivity(ShortPlayerActivity.class, new Intent().putExtra("position", position)).setup().get();
    }

    @Test
    public void likeOfTheOpenedPageTogglesIconIsReloadedByHubAndOpensLikedList() {
        // Opening on position 1 makes the like below apply to video b.
        ShortPlayerActivity player = player(1, "a", "b");
        ImageView like = player.findViewById(R.id.img_like);

        // With no likes yet, the liked-videos button only shows a toast and starts nothing.
        player.findViewById(R.id.btn_likevideo).performClick();
        assertEquals("No Videos found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        // Three taps like, unlike and like again, leaving one saved entry for b.
        like.performClick();
        assertEquals(R.drawable.ic_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertEquals(R.drawable.ic_unlike, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();

        // A new empty list, so the single entry must come from the hub reading what the player
        // saved.
        Constant.Likevideolist = new ArrayList<>();
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(1, Constant.Likevideolist.size());
        assertEquals(video("b").videourl, Constant.Likevideolist.get(0).getVideourl());

        // Now that a like exists, the button opens the player again with the islikevideo extra.
        player.findViewById(R.id.btn_likevideo).performClick();
        Intent liked = shadowOf(player).getNextStartedActivity();
        assertEquals(ShortPlayerActivity.class.getName(), liked.getComponent().getClassName());
        assertTrue(liked.hasExtra("islikevideo"));
    }

    @Test
    public void reboundPageGetsItsOwnVideo() {
        ShortPlayerActivity player = player(0, "a", "b");
        RecyclerView pages = player.findViewById(R.id.recycler);
        // Scrolling away and back makes the pager reuse the view of page 0.
        pages.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        pages.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        Constant.videolist.set(0, video("c"));
        // With the default item animator a change with no payload binds a separate view to
        // animate; without an animator the change rebinds in place, so child 0 is the rebound
        // page.
        pages.setItemAnimator(null);
        pages.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        VideoView shown = pages.getChildAt(0).findViewById(R.id.video_view);
        assertEquals(video("c").videourl, shadowOf(shown).getVideoURIString());
    }

    @Test
    public void pauseAndShuffleAfterSwipingActOnThePageOnScreen() {
        ShortPlayerActivity player = player(0, "a", "b", "c");
        RecyclerView pages = player.findViewById(R.id.recycler);
        assertPausesAndResumesThePageOnScreen(player, pages);
        pages.smoothScrollToPosition(0);
        // idleFor moves the main looper clock forward so the smooth scroll and snap can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        player.findViewById(R.id.trend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView shown = pages.getChildAt(0).findViewById(R.id.video_view);
        assertEquals(ShadowVideoView.START, shadowOf(shown).getCurrentVideoState());
    }

    // After a swipe to the second of three pages, the pager also holds the third page's view.
    static void assertPausesAndResumesThePageOnScreen(Activity player, RecyclerView pages) {
        pages.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The view is taken before pausing, so the same page is checked through both pause and
        // resume.
        VideoView shown = pages.getChildAt(0).findViewById(R.id.video_view);
        // These calls run only the pause and resume lifecycle steps, and the video on screen must
        // pause and then start again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(shown).getCurrentVideoState());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        assertEquals(ShadowVideoView.START, shadowOf(shown).getCurrentVideoState());
    }

    @Test
    public void likeToggleRemovesOnlyTheEntryWithThatUrl() {
        // The activity is only created, not set up; it serves as the Context for the like store.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (String name : new String[]{"a", "b", "c"}) {
            // addlikevideo returns true when it adds a video, and false when the URL was already
            // saved, which also removes that entry.
            assertTrue(Constant.getInstance().addlikevideo(video(name), activity));
        }
        assertFalse(Constant.getInstance().addlikevideo(video("b"), activity));

        // Reloading from storage shows the saved list keeps a and c, in their original order.
        Constant.getlikevideo(activity);
        assertEquals(Arrays.asList(video("a").videourl, video("c").videourl),
                Constant.Likevideolist.stream().map(videoinfo::getVideourl).collect(Collectors.toList()));
    }

    @Test
    public void downloadSavesTheServedVideoAndSharesItThroughTheFileProvider() throws Exception {
        byte[] bytes = "served video bytes".getBytes();
        server.put("media.example/a.mp4", bytes);
        server.put("media.example/a.jpg", "jpg");
        ShortPlayerActivity player = player(0, "a");

        player.findViewById(R.id.img_Download).performClick();
        // The download finishes off the main thread, so waitUntil polls for the success toast.
        StubServerRule.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image save at:"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Funny video").listFiles();
        assertEquals(1, saved.length);
        // The file name is a timestamp made of eight digits, an underscore and six digits.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));

        // Sharing ends in a chooser whose send intent carries a content URI under the app's
        // .provider authority. Reading it back through the content resolver yields the served
        // bytes, so the URI points at the downloaded file.
        player.findViewById(R.id.img_Share).performClick();
        StubServerRule.waitUntil(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Video", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.crimefourclub.serchatguide.provider", stream.getAuthority());
        assertArrayEquals(bytes, player.getContentResolver().openInputStream(stream).readAllBytes());

        // The third share button only shows an install toast, as its target app is not installed
        // here.
        player.findViewById(R.id.img_Whatsapp).performClick();
        StubServerRule.waitUntil(() -> "Please Install Whatsapp".equals(ShadowToast.getTextOfLatestToast()));

        // Each download names its file by the second, so the shares above may have added files.
        int files = new File(Environment.getExternalStorageDirectory(), "Funny video").listFiles().length;
        // An unregistered URL makes the download fail, and the unchanged count shows no partial
        // file is left behind.
        Constant.videolist.set(0, video("gone"));
        player.findViewById(R.id.img_Download).performClick();
        StubServerRule.waitUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(files, new File(Environment.getExternalStorageDirectory(), "Funny video").listFiles().length);
    }

    @Test
    public void funnyFeedFromTheHubFillsTheFunnyPlayer() throws Exception {
        // The feed lists three videos, but only f0 and f1 have bodies registered.
        server.put("v.openbitex.com/video/list", "{\"data\":[{\"url\":\"http://media.example/f0.mp4\"},"
                + "{\"url\":\"http://media.example/f1.mp4\"},{\"url\":\"http://media.example/f2.mp4\"}]}");
        server.put("media.example/f0.mp4", "f0");
        server.put("media.example/f1.mp4", "f1");
        Constant.funnylist.clear();
        FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The hub loads the feed in the background, so the test waits for all three entries.
        StubServerRule.waitUntil(() -> Constant.funnylist.size() == 3);
        // After a second hub has settled there are still three entries, so a second hub does not
        // add the feed again.
        Robolectric.buildActivity(FirstActivity.class).setup();
        ShortVideoTest.settle();
        assertEquals(3, Constant.funnylist.size());

        hub.findViewById(R.id.btn_funny).performClick();
        // The funny player is started from the intent the hub's button sent.
        FunnyPlayerActivity funny = Robolectric.buildActivity(FunnyPlayerActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView pages = funny.findViewById(R.id.recycler);
        assertEquals(3, pages.getAdapter().getItemCount());
        VideoView first = pages.getChildAt(0).findViewById(R.id.video_view);
        assertEquals("http://media.example/f0.mp4", shadowOf(first).getVideoURIString());

        // An unregistered URL makes the funny player's download fail too, and the pause and resume
        // check then runs on its pages.
        Constant.funnylist.set(0, video("gone"));
        funny.findViewById(R.id.img_Download).performClick();
        StubServerRule.waitUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertPausesAndResumesThePageOnScreen(funny, pages);
    }
}
