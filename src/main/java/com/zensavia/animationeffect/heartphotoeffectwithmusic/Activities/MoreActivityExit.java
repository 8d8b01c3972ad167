/*
 * Shows a three-column grid built from the shared AppController.appList, or a no-internet message
 * when that list is null, after asking AllAdsKeyPlace to load and then show an interstitial ad.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppController;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppDataAdapter;

public class MoreActivityExit extends Activity {

    private RecyclerView recycler_view;
    private TextView txt_no_internet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        AllAdsKeyPlace.LoadInterstitialAds(MoreActivityExit.this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(MoreActivityExit.this);

        recycler_view =  findViewById(R.id.recycler_view);
        txt_no_internet = findViewById(R.id.txt_no_internet);

        // Only null counts as no data: an empty list still hides the message and leaves the grid
        // blank.
        if (AppController.appList != null) {

            final AppDataAdapter adapter = new AppDataAdapter(MoreActivityExit.this, AppController.appList);
            // Three columns, so for example seven entries fill two full rows and put one item on a
            // third.
            RecyclerView.LayoutManager mManager = new GridLayoutManager(this.getApplicationContext(), 3);
            recycler_view.setLayoutManager(mManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(adapter);
            txt_no_internet.setVisibility(View.GONE);

        } else {
            txt_no_internet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back just finishes this screen, with no ad or confirmation step.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
