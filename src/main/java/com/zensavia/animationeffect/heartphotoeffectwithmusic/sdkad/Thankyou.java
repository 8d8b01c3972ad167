/*
 * Closing screen reached from the exit screen. On creation it loads and shows a beta interstitial
 * and places a native ad in this layout's containers. Yes and back both close every activity of
 * the task through finishAffinity, while no returns to FirstActivity. The rate row opens the store
 * listing through Common.rateApp. Five star views blink in step with identical fade animations.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities.FirstActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;

public class Thankyou extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        // The ad container and banner views from this layout are passed in for the native ad.
        CommonAds.NativeAdd(this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));
        TextView txtYes,txtNo;
        LinearLayout rate_us;
        txtYes=findViewById(R.id.txtyes);
        txtNo=findViewById(R.id.txtno);
        rate_us=findViewById(R.id.rate_us);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and all the ones below it in the task,
                // ending the app's visible screens.
                finishAffinity();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),FirstActivity.class));
                finish();
            }
        });

        // Alpha goes from 0 to 1 in 500 ms and then reverses, repeating without end. One fade in
        // and out therefore lasts one second, after a 20 ms start offset.
        Animation starAnimation = new AlphaAnimation(0.0f, 1.0f);
        starAnimation.setDuration(500); // duration - half a second
        starAnimation.setStartOffset(20);
        starAnimation.setRepeatMode(Animation.REVERSE);
        starAnimation.setRepeatCount(Animation.INFINITE);
        View star1=findViewById(R.id.star1);
        star1.setAnimation(starAnimation);

        // Each star gets its own Animation instance with the same settings, so all five blink in
        // step.
        Animation starAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        starAnimation1.setDuration(500); // duration - half a second
        starAnimation1.setStartOffset(20);
        starAnimation1.setRepeatMode(Animation.REVERSE);
        starAnimation1.setRepeatCount(Animation.INFINITE);

        View star2=findViewById(R.id.star2);
        star2.setAnimation(starAnimation1);

        Animation starAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        starAnimation2.setDuration(500); // duration - half a second
        starAnimation2.setStartOffset(20);
        starAnimation2.setRepeatMode(Animation.REVERSE);
        starAnimation2.setRepeatCount(Animation.INFINITE);

        View star3=findViewById(R.id.star3);
        star3.setAnimation(starAnimation2);

        Animation starAnimation3 = new AlphaAnimation(0.0f, 1.0f);
        starAnimation3.setDuration(500); // duration - half a second
        starAnimation3.setStartOffset(20);
        starAnimation3.setRepeatMode(Animation.REVERSE);
        starAnimation3.setRepeatCount(Animation.INFINITE);

        View star4=findViewById(R.id.star4);
        star4.setAnimation(starAnimation3);

        Animation starAnimation4 = new AlphaAnimation(0.0f, 1.0f);
        starAnimation4.setDuration(500); // duration - half a second
        starAnimation4.setStartOffset(20);
        starAnimation4.setRepeatMode(Animation.REVERSE);
        starAnimation4.setRepeatCount(Animation.INFINITE);

        View star5=findViewById(R.id.star5);
        star5.setAnimation(starAnimation4);




        // Rating goes to the fixed store listing in Common, and a toast appears if no market app
        // can open it.
        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.rateApp(Thankyou.this);
            }
        });
    }

    @Override
    protected void onResume()
    {
        // This only calls the superclass, so resuming does not reload or show ads again.
        super.onResume();
    }
    @Override
    public void onBackPressed()
    {
        // Back closes the whole task, the same as yes, rather than going back to the exit screen.
        finishAffinity();
    }
}
