/*
 * Entry hub of the app. onCreate loads the saved likes, and the funny feed while the shared funny
 * list is still empty. It then wires seven buttons: five open other screens and two call the share
 * and rate helpers in sdkad.Common. Back swaps this hub for ExitActivity and finishes it.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity.MainActivity;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.Common;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.ExitActivity;

/**
 * Hub screen: one button for each part of the app, plus share and rate.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // Saved likes and the funny feed are loaded here, nothing else starts them.
        Constant.getlikevideo(this);
        // Only while the list is empty, since each load appends the whole feed again.
        if (Constant.funnylist.isEmpty()) {
            Constant.getfunnyvideo();
        }

        // Each listener starts a new instance of its target on top of this hub, which stays
        // underneath until back is pressed here.
        findViewById(R.id.btn_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, HomeGuideActivity.class));
            }
        });
        findViewById(R.id.btn_short).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, ShortmodActivity.class));
            }
        });
        findViewById(R.id.btn_funny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, FunnyPlayerActivity.class));
            }
        });
        findViewById(R.id.btn_wishes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is the one imported from the WishMaster.Activity package.
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, MoreActivity.class));
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shareApp(FirstActivity.this);
            }
        });
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateApp(FirstActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit screen, whose own back returns here.
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        // Finishing removes the hub, so coming back creates it again and onCreate reruns both
        // loads; that rerun is why the funny load is guarded by the empty check.
        finish();
    }
}
