/*
 * Drives Wallpaper_activity. Before each test, MainActivity is run with no network so the bundled
 * data is loaded, and AsyncTasks are made to run on the calling thread. Each test then opens the
 * activity for a category and clicks its buttons: the text dialog, the camera or gallery picker
 * with its permission answers, setting the wallpaper and sharing. The Wallpapers shadow keeps the
 * bitmap handed to WallpaperManager in a static field so tests can check it. The live test brings
 * the network back and fills SNConfig.imgmain with rows whose image URLs the stub server answers.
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
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.MainActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Msg_list_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.Wallpaper_activity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter.Image_pagerwallpaper;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.Wallpapers.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WallpaperTest {

    // Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on SDK 35
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * The last bitmap set as wallpaper; tests reset it to null before they expect a change.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            set = bitmap;
            return 1;
        }
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3 by 2 image; the width of 3 is checked later on the bitmap set as wallpaper.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    Wallpaper_activity wall;
    NetworkInfo online;

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Offline, MainActivity puts the bundled data in SNConfig.offdata; returns the network to restore.
    static NetworkInfo bundledDataOffline() throws Exception {
        // Cleared before MainActivity runs, so the share Uris built later are resolved against
        // this test's data folder.
        StubServerRule.freshFileProvider();
        // Keeps the current network so the live test can restore it after this offline start.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // The offline start also turns live mode off.
        SNConfig.islive = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        return online;
    }

    @Before
    public void bundledData() throws Exception {
        online = bundledDataOffline();
        // AsyncTasks run on the calling thread, so a failure in the background step fails the test
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void open(String category) {
        // Category, a fixed "cid" of "4", and "Ravi" as the starting text, which appears as the
        // title of the first page.
        Intent in = new Intent().putExtra("id", category).putExtra("cid", "4").putExtra("text1", "Ravi");
        wall = Robolectric.buildActivity(Wallpaper_activity.class, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    TextView title() {
        // Title view of the page that is showing.
        return wall.titlename[wall.viewPager.getCurrentItem()];
    }

    void textMenu(int item) {
        // Opens the text menu dialog and clicks one of its entries.
        wall.findViewById(R.id.textbtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    static void assertSharesPng(Activity activity) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri has to come from the app's FileProvider authority.
        assertEquals("com.crimefourclub.serchatguide.provider", png.getAuthority());
    }

    @Test
    public void bundledWallpapersNewTextPhotoAndWallpaperButton() throws Exception {
        open("1");
        // The bundled data for category "1" gives two wallpapers, the second an asset image.
        assertEquals(2, wall.viewPager.getAdapter().getCount());
        assertEquals("file:///android_asset/gmw2.jpg", ((Image_pagerwallpaper) wall.viewPager.getAdapter()).itemList.get(1).getImage());
        assertEquals("Ravi", title().getText().toString());

        textMenu(R.id.addnew);
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.edittext)).setText("Good day");
        text.findViewById(R.id.add).performClick();
        assertEquals("Good day", title().getText().toString());
        // Adding text replaces the title and closes the dialog.
        assertFalse(text.isShowing());

        wall.findViewById(R.id.cam).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(wall).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Clicking the camera button asks for CAMERA, and an activity started for result carries
        // the same request code; taking it from the queue here keeps it out of the picker checks
        // that follow.
        assertEquals(asked.requestCode, shadowOf(wall).getNextStartedActivityForResult().requestCode);
        wall.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult galleryOnly = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(200, galleryOnly.requestCode);
        // When the camera is denied, the picker still opens with code 200 but carries no extra
        // intents, so only the gallery is offered.
        assertNull(galleryOnly.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        wall.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // When the camera is granted, a chooser opens with one extra intent alongside the gallery.
        assertEquals(1, chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);

        ImageView photo = wall.imgg[wall.viewPager.getCurrentItem()];
        shadowOf(wall).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick keeps the photo view hidden.
        assertEquals(View.GONE, photo.getVisibility());
        // Robolectric's legacy ImageDecoder cannot read content/file Uris, so the picked Uri names an app image
        Uri gallery = Uri.parse("android.resource://com.crimefourclub.serchatguide/drawable/ic_like");
        shadowOf(wall).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(gallery));
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(R.drawable.ic_like, shadowOf(photo.getDrawable()).getCreatedFromResId());

        wall.findViewById(R.id.wallbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With bundled wallpapers, the wallpaper button shows "Please Wait..".
        assertTrue(ShadowToast.showedToast("Please Wait.."));
    }

    @Test
    public void categoryWithoutWallpapersLeavesEveryButtonIdle() {
        // Category "9" has no wallpapers in the bundled data, so no button should open a dialog,
        // show a toast or start an activity.
        open("9");
        // Clears activities started earlier so the final check sees only what the clicks started.
        shadowOf(wall).clearNextStartedActivities();
        int toasts = ShadowToast.shownToastCount();
        for (int button : new int[]{R.id.textbtn, R.id.colorbtn, R.id.cam, R.id.wallbtn, R.id.send}) {
            wall.findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(wall).getNextStartedActivity());
    }

    @Test
    public void liveWallpaperIsSavedAndSetExistingTextAndSend() throws Exception {
        // Live mode with the network back. Of the four rows, the test expects two pages, the two
        // "wimg" rows under "1"; the "msg" row supplies the text used later.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        SNConfig.islive = true;
        SNConfig.imgmain = new ArrayList<>();
        SNConfig.imgmain.add(WishesTest.row("1", "wimg", "http://media.example/w1.jpg"));
        SNConfig.imgmain.add(WishesTest.row("1", "msg", "Hello"));
        SNConfig.imgmain.add(WishesTest.row("2", "wimg", "http://media.example/w9.jpg"));
        SNConfig.imgmain.add(WishesTest.row("1", "wimg", "http://media.example/w2.jpg"));
        byte[] jpg = png();
        Wallpapers.set = null;
        // Only w1 gets an answer, so downloading w2 fails.
        server.put("media.example/w1.jpg", jpg);
        open("1");
        assertEquals(2, wall.viewPager.getAdapter().getCount());

        wall.viewPager.setCurrentItem(1);
        wall.findViewById(R.id.wallbtn).performClick();
        StubServerRule.waitUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), wall.getString(R.string.app_name) + "/w2.jpg").exists());
        // After the failed download, no file has been saved and no wallpaper set.
        assertNull(Wallpapers.set);
        wall.viewPager.setCurrentItem(0);
        wall.findViewById(R.id.wallbtn).performClick();
        StubServerRule.waitUntil(() -> "Wallpaper Set Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The downloaded image is saved under a folder named after the app, with the bytes served,
        // and then set as the wallpaper.
        File saved = new File(Environment.getExternalStorageDirectory(), wall.getString(R.string.app_name) + "/w1.jpg");
        assertArrayEquals(jpg, Files.readAllBytes(saved.toPath()));
        assertEquals(3, Wallpapers.set.getWidth());

        textMenu(R.id.addexiciting);
        ShadowActivity.IntentForResult pick = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(Msg_list_activity.class.getName(), pick.intent.getComponent().getClassName());
        // Picking existing text opens the message list with request code 101.
        assertEquals(101, pick.requestCode);
        Msg_list_activity list = Robolectric.buildActivity(Msg_list_activity.class, pick.intent).setup().get();
        list.listView.performItemClick(null, 0, 0);
        // The list's result is passed back to the wallpaper screen, which puts the first message,
        // "Hello", in the title.
        shadowOf(wall).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Hello", title().getText().toString());

        wall.findViewById(R.id.send).performClick();
        // Send shares the page as a PNG through the FileProvider.
        assertSharesPng(wall);
    }
}
