/*
 * Exit screen shown before the app closes. On creation it loads and then shows a beta
 * interstitial, and it lists the shared app list in a three-column grid, or shows the no-internet
 * text when that list is null. The exit text leads on to Thankyou, and back returns to
 * FirstActivity; both finish this screen. slideUp and slideDown animate bottom_layout, and isUp
 * records which direction the next toggle takes.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;

public class ExitActivity extends Activity
{
    private RecyclerView recycler_view;
    RecyclerView recycler_view1;
    TextView txt_no_internet,txt_no_internet1;
    private TextView txt_no,txt_exit;
    LinearLayout bottom_layout;
    /**
     * True while bottom_layout is in its slid-up position; it is flipped after each toggle.
     */
    boolean isUp;
    ImageView btn_moreexit;


    /**
     * Back returns to FirstActivity instead of the previous screen. finish removes this screen so
     * it is not left on the stack.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(getApplicationContext(),FirstActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);


        recycler_view = findViewById(R.id.recycler_view);
        txt_exit = findViewById(R.id.txt_exit);
        txt_no_internet = findViewById(R.id.txt_no_internet);

        // Only null counts as having no data. An empty list still hides the message and shows an
        // empty grid.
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


        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),Thankyou.class ));
                finish();
            }
        });

        isUp = false;
    }


    /**
     * The view is made visible and then moves from one own height below its place to its resting
     * place in 500 ms. For example, with a height of 200 px it starts 200 px lower. fillAfter
     * keeps the end position, and a view not yet laid out has height 0, so it does not move.
     */
    public void slideUp(View view){
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    /**
     * The view moves down by its own height and stays there because of fillAfter. Its visibility
     * is not changed, so it stays VISIBLE while shifted out of place.
     */
    public void slideDown(View view){

            TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);
    }




    /**
     * The first call slides up because isUp starts false, and later calls alternate between down
     * and up.
     */
    public void onSlideViewButtonClick() {

        if (isUp)
        {
            slideDown(bottom_layout);
        }
        else {
            slideUp(bottom_layout);
        }

        isUp = !isUp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
