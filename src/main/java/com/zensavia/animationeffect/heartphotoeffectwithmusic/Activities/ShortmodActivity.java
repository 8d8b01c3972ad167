/*
 * Presents the category start screen with an interstitial and a native ad, and turns a button
 * click into a reset of Constant's paging fields followed by opening ShortvideoActivity. The
 * chosen label is published in the static Title field before that activity starts.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;

/**
 * Category menu: every button resets the shared paging state, then opens the same list screen
 * under a different title; Hot Video also picks the paged feed.
 */
public class ShortmodActivity extends AppCompatActivity {

private static final String TAG = "ACTIVITY_HOME";

    /**
     * Static, so it holds the last chosen label across instances; each branch sets it before
     * calling startActivity.
     */
    public static String Title;


@Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_start);
    // Loading is requested first, then the show call, both with this activity.
    AllAdsKeyPlace.LoadInterstitialAds(ShortmodActivity.this);
    AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ShortmodActivity.this);
    // The native ad gets this layout's ads container and banner views.
    CommonAds.NativeAdd(ShortmodActivity.this,
            findViewById(R.id.adsContainer),
            findViewById(R.id.rlBanner));
        }

/**
 * Receives the clicked View and branches on its id; the reset runs before the switch, so even an
 * unmatched id clears the shared list without opening anything.
 */
public void onClick(View view) {
        // Every category starts as not hot; only the Hot Video branch sets it to true.
        Constant.ishot = false;
        // This is the same list object a ShortPlayerActivity shows for the main feed.
        Constant.videolist.clear();
        Constant.isincreament = true;
        // Counter and flag return to 0 and true before any category opens.
        Constant.count = 0;
        switch (view.getId()) {
            case R.id.btn_Trend_video:
                Title = "Trend Video";
                startActivity(new Intent(ShortmodActivity.this, ShortvideoActivity.class));
                break;
            case R.id.btn_popular_video:
                Title = "Popular Video";
                startActivity(new Intent(ShortmodActivity.this, ShortvideoActivity.class));
                break;
            case R.id.btn_funnyvideo:
                Title = "Funny Video";
                startActivity(new Intent(ShortmodActivity.this, ShortvideoActivity.class));
                break;
            case R.id.btn_hot_video:
                Title = "Hot Video";
                // The paged feed, which the player keeps paging through.
                Constant.ishot = true;
                startActivity(new Intent(ShortmodActivity.this, ShortvideoActivity.class));
                break;
            case R.id.btn_tiktokvideo:

                Title = "Short Video";
                startActivity(new Intent(ShortmodActivity.this, ShortvideoActivity.class));

                break;

        }

    }
}
