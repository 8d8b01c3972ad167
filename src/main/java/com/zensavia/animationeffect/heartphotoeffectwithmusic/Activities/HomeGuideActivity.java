/*
 * Shows a guide menu, loading and showing an interstitial ad on create and filling a native ad
 * into two layout containers. Seven guide buttons each open ActivityShareChatGuideView with a
 * "position" from 0 to 6 and the text of a matching string resource, so the two extras must stay
 * in step.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;

import java.util.ArrayList;

public class HomeGuideActivity extends AppCompatActivity {

    ArrayList<Drawable> guideArray = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    RecyclerView rvGuide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooes);

        // The interstitial is loaded before the on-create show is requested, and both are handed
        // this activity.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        RelativeLayout Add_Containe_Splach = findViewById(R.id.adsContainer);
        RelativeLayout banner_adContainer = findViewById(R.id.rlBanner);

        // The native ad helper receives both the ads container and the banner container from this
        // layout.
        CommonAds.NativeAdd(this, Add_Containe_Splach, banner_adContainer);

        // guide1 to guide7 follow one pattern: the button index minus one gives "position", and
        // the string resources a to g give "str". When adding a guide, keep its position and
        // string together.
        findViewById(R.id.guide1).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 0);
            intent.putExtra("str", getResources().getString(R.string.a));
            startActivity(intent);
        });
        findViewById(R.id.guide2).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 1);
            intent.putExtra("str", getResources().getString(R.string.b));
            startActivity(intent);
        });
        findViewById(R.id.guide3).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 2);
            intent.putExtra("str", getResources().getString(R.string.c));
            startActivity(intent);
        });
        findViewById(R.id.guide4).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 3);
            intent.putExtra("str", getResources().getString(R.string.d));
            startActivity(intent);
        });
        findViewById(R.id.guide5).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 4);
            intent.putExtra("str", getResources().getString(R.string.e));
            startActivity(intent);
        });
        findViewById(R.id.guide6).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 5);
            intent.putExtra("str", getResources().getString(R.string.f));
            startActivity(intent);
        });
        findViewById(R.id.guide7).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityShareChatGuideView.class);
            intent.putExtra("position", 6);
            intent.putExtra("str", getResources().getString(R.string.g));
            startActivity(intent);
        });
    }
}
