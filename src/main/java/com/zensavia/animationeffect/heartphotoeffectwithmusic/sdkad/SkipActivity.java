/*
 * Skip screen that loads and then shows a regular interstitial on creation. It fills a
 * three-column grid from the shared app list, or shows the no-internet text when that list is
 * null. Tapping skip opens FirstActivity and finishes this screen, so back will not return here.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;

public class SkipActivity extends Activity {
    private RecyclerView recycler_view;
    RecyclerView recycler_view1;
    private TextView txt_no_internet;
    TextView txt_no_internet1;
    private TextView txt_skip;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        recycler_view = findViewById(R.id.recycler_view);
        txt_skip = findViewById(R.id.txt_skip);
        txt_no_internet = findViewById(R.id.txt_no_internet);

        // A null list shows the message, while an empty list hides it and leaves the grid empty.
        if (Common.appList != null)
        {
            AppDataAdapter adapter = new AppDataAdapter(this, Common.appList);

            GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recycler_view.setLayoutManager(recyclerViewLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(adapter);
            txt_no_internet.setVisibility(View.GONE);

        }
        else
            txt_no_internet.setVisibility(View.VISIBLE);

        // finish drops this screen from the stack after FirstActivity starts.
        txt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),FirstActivity.class));
                finish();
            }
        });

    }






}
