/*
 * Each of four buttons forwards the category id and text1 from the launching intent to the next
 * screen, together with a fixed sub-category id. Messages go to Msg_activity and the other three
 * to Wallpaper_activity.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;

/**
 * Picks what to make for the chosen category. The sub-category ids match the bundled data in
 * MainActivity: "1" cards, "2" messages, "3" frames, "4" wallpapers.
 */
public class Choose_activity extends AppCompatActivity {
    public String id, text1;
    public Button cardsButton, messagesButton, framesButton, wallpapersButton;

    /**
     * All four buttons go through here, so the extra keys id, cid and text1 are set in one place.
     */
    public void open(Class<?> target, String cid) {
        startActivity(new Intent(Choose_activity.this, target)
                .putExtra("id", id)
                .putExtra("cid", cid)
                .putExtra("text1", text1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);

        // Both values come from the launching intent's extras bundle, which must be present; they
        // are stored as given and passed on unchanged, nulls included.
        id = getIntent().getExtras().getString("id");
        text1 = getIntent().getExtras().getString("text1");

        cardsButton = findViewById(R.id.btn_cards);
        messagesButton = findViewById(R.id.btn_messages);
        framesButton = findViewById(R.id.btn_frames);
        wallpapersButton = findViewById(R.id.btn_wallpapers);

        cardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cards share Wallpaper_activity with frames and wallpapers, and only cid tells
                // them apart.
                open(Wallpaper_activity.class, "1");
            }
        });
        messagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Msg_activity.class, "2");
            }
        });
        framesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Wallpaper_activity.class, "3");
            }
        });
        wallpapersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Wallpaper_activity.class, "4");
            }
        });
    }
}
