/*
 * Takes everything it shows from the launching intent: the int extra position becomes a one-based
 * heading and the string extra str fills the body.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;

/**
 * Shows one guide text; the heading is numbered from the position extra, 0 to 6.
 */
public class ActivityShareChatGuideView extends AppCompatActivity {

    TextView txt_title, txt_guide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);

        txt_title = findViewById(R.id.txt_title);
        txt_guide = findViewById(R.id.txt_guide);

        // A missing extra gives 0 and so "Step 1"; position 6 gives "Step 7".
        int position = getIntent().getIntExtra("position", 0);
        txt_title.setText("Step " + (position + 1));
        txt_guide.setText(getIntent().getStringExtra("str"));
    }
}
