/*
 * Lists the messages of one category and returns the tapped one to the activity that started this
 * one. When a network is connected and SNConfig.islive is set, it keeps the SNConfig.imgmain
 * entries whose cid equals the intent's id extra and whose sid is "msg", and shows their text
 * through Msg_listAdapter. A tap sets result code 101 with that text under the seltext extra and
 * finishes. Without a network or islive it only shows a toast, and the list stays without an
 * adapter.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter.Msg_listAdapter;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Wallpaper_img;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Mesg_listitem;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;

import java.util.ArrayList;

public class Msg_list_activity extends AppCompatActivity implements Wallpaper_img {
    public ListView listView;
    public String catId;
    public ArrayList<Img_item> imgmain = new ArrayList<>();

    /**
     * Last TextView handed over through Wimg; it is only stored, and Wimg ignores its other
     * arguments.
     */
    public TextView selectedText;
    @Override
    public void Wimg(RelativeLayout relativeLayout, int pos, ImageView child, TextView txsel) {
        selectedText = txsel;
    }

    public  boolean checkNet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The lint warning about the network-state permission is suppressed for this call only.
        @SuppressLint("MissingPermission") NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        CommonAds.BannerAds(Msg_list_activity.this, findViewById(R.id.ban));
        listView = findViewById(R.id.lv);

        catId = getIntent().getExtras().getString("id");
        if(checkNet(Msg_list_activity.this) && SNConfig.islive) {
            // Holds the same list object as SNConfig.imgmain rather than a copy.
            imgmain = SNConfig.imgmain;
            ArrayList<Mesg_listitem> mainadda = new ArrayList<>();
            for (int i = 0; i < imgmain.size(); i++) {
                // Same filter as the online path of Msg_activity: category id plus a sid of "msg",
                // with the text taken from the img field.
                if (imgmain.get(i).getCid().equals(catId) && imgmain.get(i).getSid().equals("msg")) {

                    Mesg_listitem itemNotifi = new Mesg_listitem();
                    itemNotifi.setText(imgmain.get(i).getImg());
                    mainadda.add(itemNotifi);
                }
            }
            Msg_listAdapter catadapter = new Msg_listAdapter(mainadda, Msg_list_activity.this);
            listView.setAdapter(catadapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The intent only carries the result; although it names Wallpaper_activity, it
                    // goes to setResult and is not started, so it reaches whichever activity
                    // launched this one for a result.
                    Intent mIntent = new Intent(Msg_list_activity.this, Wallpaper_activity.class);
                    // Position i indexes the same mainadda list the adapter was built from, which
                    // the listener can read because the variable is effectively final.
                    mIntent.putExtra("seltext", mainadda.get(i).getText());
                    // Callers must check for result code 101 to read the seltext extra.
                    setResult(101, mIntent);
                    finish();
                }
            });
        }
        else {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();

        }
    }
}
