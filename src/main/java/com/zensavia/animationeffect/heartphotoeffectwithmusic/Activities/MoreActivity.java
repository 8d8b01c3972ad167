/*
 * Shows a three-column grid of apps from AppController.appList, or a no-internet message when that
 * list is null.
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

public class MoreActivity extends Activity {

    private RecyclerView recycler_view;
    private TextView txt_no_internet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);


        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        recycler_view = findViewById(R.id.recycler_view);
        txt_no_internet = findViewById(R.id.txt_no_internet);

        // Only null counts as "no data". A non-null but empty list shows an empty grid and hides
        // the message.
        if (AppController.appList != null) {
            AppDataAdapter mAdapter = new AppDataAdapter(this, AppController.appList);

            // The grid uses three columns and the application context; the adapter receives the
            // activity itself.
            recycler_view.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 3));
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);

            txt_no_internet.setVisibility(View.GONE);

        } else
            txt_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
