/*
 * Builds the home screen, a list of greeting categories. Tapping a row opens a text-entry dialog,
 * and its button starts Choose_activity with the row's id, its text and the typed words. onCreate
 * stores a fixed offline catalogue in SNConfig.offdata and prepares the dialog. When a network is
 * connected, it posts two independent requests: one for the category rows and one for per-category
 * images. The category reply fills itemList and SNConfig.mainn and binds the list; if that request
 * fails or its reply does not parse, dataloadmain binds two bundled categories instead. Both
 * replies write SNConfig.islive and SNConfig.islocal, so whichever callback runs last decides
 * those flags.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter.List_Adapter;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_main;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Main_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Offline_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {


    public ListView listView;
    public String inputText;
    /**
     * The list's click handler sets these, and the dialog's enter button reads them, so they carry
     * the tapped row's id and text into the Intent.
     */
    public String selectedId,selectedText;
    /**
     * Rows shown by listView. Both click handlers index it by adapter position, so it must be the
     * same list the current adapter was built on.
     */
    public ArrayList<Item_main> itemList=new ArrayList<>();
    /**
     * Static catalogue filled in onCreate and exposed through SNConfig.offdata.
     */
    public ArrayList<Offline_item> offlineItemList =new ArrayList<>();
    public ArrayList<Main_item> mainItemList =new ArrayList<>();
    public ArrayList<Img_item> imgItemList =new ArrayList<>();
    public EditText editText;
    public Dialog dialog;
    public Button enterButton;
    public String versionName;

    /**
     * Appends two bundled categories, ids 1 and 2, each pointing at an image in the app's assets,
     * then binds them with their click and enter handlers. It adds to whatever itemList already
     * holds rather than replacing it. Its handlers use dialog, editText and enterButton, so it
     * must run after onCreate has created them; every call in this class comes after that point.
     */
    public void dataloadmain(){
        Item_main item_main=new Item_main();
        item_main.setImage("file:///android_asset/bannergm.jpg");
        item_main.setId("1");
        itemList.add(item_main);
        Item_main item_main1=new Item_main();
        item_main1.setImage("file:///android_asset/bannergn.jpg");
        item_main1.setId("2");
        itemList.add(item_main1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built on this same list, so the clicked position indexes
                // itemList directly.
                selectedId=itemList.get(position).getId();
                selectedText=itemList.get(position).getText();
                dialog.show();
            }
        });
        listView.setAdapter(new List_Adapter(itemList,this));
        Toast.makeText(this, "JJJJ"+itemList.size(), Toast.LENGTH_SHORT).show();

        Log.e("TAG", "dataloadmain: "+itemList.size() );
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read when the button is pressed, not when the dialog opens, so the Intent
                // carries what was typed. trim drops surrounding spaces, and an empty field sends
                // an empty string.
                inputText = editText.getText().toString().trim();
                startActivity(new Intent(MainActivity.this, Choose_activity.class)
                        .putExtra("id",selectedId)
                        .putExtra("text1", inputText)
                        .putExtra("name",selectedText));
                // One dialog and one EditText serve every tap, and nothing here clears the field,
                // so the last input is still there when the dialog next opens.
                dialog.dismiss();
            }
        });



    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline.
     * Only connection state is checked, so a connected network that cannot reach the server still
     * returns true, and the request's error listener handles that case.
     */
    public boolean checkNet(Context mContext){
        ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni!=null &&ni.isConnected()){ //there is internet
            return  true;
        }
        return  false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ads are loaded and the banner slots filled before any of the list setup below.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));
        CommonAds.BannerAds(this,findViewById(R.id.ban));


        listView=findViewById(R.id.lv);

        // Sixteen entries, eight per category. cat 1 and 2 match the ids of the two bundled rows
        // in dataloadmain. Within a category, subcat runs from 1 to 4 and each subcat has ids 1
        // and 2. Subcat 2 entries carry verse text, and the others carry an asset image path.
        Offline_item item1=new Offline_item();
        item1.setCat("1");
        item1.setSubcat("1");
        item1.setId("1");
        item1.setImg("file:///android_asset/gmc1.jpg");
        offlineItemList.add(item1);
        Offline_item item2=new Offline_item();
        item2.setCat("1");
        item2.setSubcat("1");
        item2.setId("2");
        item2.setImg("file:///android_asset/gmc2.jpg");
        offlineItemList.add(item2);
        Offline_item item3=new Offline_item();
        item3.setCat("1");
        item3.setSubcat("2");
        item3.setId("1");
        item3.setText("हर नई सुबह का नया नज\u093cारा,\n" +
                "ठंडी हवा लेके आई पैगाम हमारा,\n" +
                "जागो, उठो, तैयार हो जाओ,\n" +
                "खुशियों से भरा रहे आज का दिन तुम्हारा।");
        offlineItemList.add(item3);
        Offline_item item4=new Offline_item();
        item4.setCat("1");
        item4.setSubcat("2");
        item4.setId("2");
        item4.setText("बीत गई तारों वाली सुनहरी रात\n" +
                "याद आई फिर वही प्यारी सी बात\n" +
                "खुशियों से हर पल हो आपकी मुलाकात\n" +
                "इसलिए मुस्कुरा के करना दिन की शुरुआत\n\n" );
        offlineItemList.add(item4);
        Offline_item item5=new Offline_item();
        item5.setCat("1");
        item5.setSubcat("3");
        item5.setId("1");
        item5.setImg("file:///android_asset/gmfram.png");
        offlineItemList.add(item5);
        Offline_item item6=new Offline_item();
        item6.setCat("1");
        item6.setSubcat("3");
        item6.setId("2");
        item6.setImg("file:///android_asset/gmframe1.png");
        offlineItemList.add(item6);
        Offline_item item7=new Offline_item();
        item7.setCat("1");
        item7.setSubcat("4");
        item7.setId("1");
        item7.setImg("file:///android_asset/gmw1.jpg");
        offlineItemList.add(item7);
        Offline_item item8=new Offline_item();
        item8.setCat("1");
        item8.setSubcat("4");
        item8.setId("2");
        item8.setImg("file:///android_asset/gmw2.jpg");
        offlineItemList.add(item8);
        Offline_item item11=new Offline_item();
        item11.setCat("2");
        item11.setSubcat("1");
        item11.setId("1");
        item11.setImg("file:///android_asset/gnc2.jpg");
        offlineItemList.add(item11);
        Offline_item item12=new Offline_item();
        item12.setCat("2");
        item12.setSubcat("1");
        item12.setId("2");
        item12.setImg("file:///android_asset/gnc1.jpg");
        offlineItemList.add(item12);
        Offline_item item13=new Offline_item();
        item13.setCat("2");
        item13.setSubcat("2");
        item13.setId("1");
        item13.setText("तेरे बिना कैसे गु\u095bरेंगी ये रातें\n" +
                "तन्हाई का \u095aम कैसे सहेंगी ये रातें\n" +
                "बहुत लम्बी है घ\u095cियां इंत\u095bार की\n" +
                "करवट बदल बदल कर कटेंगी ये रातें\n" +
                "शुभ रात्रि");
        offlineItemList.add(item13);
        Offline_item item14=new Offline_item();
        item14.setCat("2");
        item14.setSubcat("2");
        item14.setId("2");
        item14.setText("जाने उस शख्स को कैसे ये हुनर आता है\n" +
                "रात होती है तो आँखों में उतर आता है\n" +
                "मैं उस के खयालो से बच के कहाँ जाऊं\n" +
                "वो मेरी सोच के हर रस्ते पे नजर आता है\n" +
                "गुड नाईट");
        offlineItemList.add(item14);
        Offline_item item15=new Offline_item();
        item15.setCat("2");
        item15.setSubcat("3");
        item15.setId("1");
        item15.setImg("file:///android_asset/gnframe.png");
        offlineItemList.add(item15);
        Offline_item item16=new Offline_item();
        item16.setCat("2");
        item16.setSubcat("3");
        item16.setId("2");
        item16.setImg("file:///android_asset/gnframe1.png");
        offlineItemList.add(item16);
        Offline_item item17=new Offline_item();
        item17.setCat("2");
        item17.setSubcat("4");
        item17.setId("1");
        item17.setImg("file:///android_asset/gnwall1.jpg");
        offlineItemList.add(item17);
        Offline_item item18=new Offline_item();
        item18.setCat("2");
        item18.setSubcat("4");
        item18.setId("2");
        item18.setImg("file:///android_asset/gnwall2.jpg");
        offlineItemList.add(item18);
        // Set before either network request, so the catalogue is available in online and offline
        // modes alike.
        SNConfig.offdata = offlineItemList;
        dialog = new Dialog(MainActivity.this);
        // A transparent window background lets the dialog_text layout supply its own shape and
        // colour.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = getLayoutInflater().inflate(R.layout.dialog_text, null);
        dialog.setContentView(view);

        // Looked up in the inflated dialog view, because that layout, not activity_main, holds
        // these widgets.
        editText = view.findViewById(R.id.edittext);
        enterButton = view.findViewById(R.id.enter);

        // Runtime storage requests exist only from API 23. Below it, access is granted at install.
        // Request code 0 tags the result, but this class handles no result callback, so loading
        // continues whether or not the user grants access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }



        if(checkNet(this)){

            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // Volley sends the getParams map as a form-encoded POST body. It delivers both
            // listeners on the main thread, which lets them touch listView and the dialog
            // directly.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "http://api.example/wishapp/cat.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // One request per queue, so its dispatcher threads end with the answer.
                    requestQueue.stop();
                    JSONArray arr = null;
                    try {
                        JSONObject jsonObjects = new JSONObject(response);
                        // A reply with no "message" array throws here and takes the fallback path
                        // in the catch block.
                        arr = jsonObjects.getJSONArray("message");
                        // A fresh list replaces the field, and the click listener set below reads
                        // this new instance.
                        itemList = new ArrayList<>();
                        // Each entry needs cid, main_img and back_img. getString throws on a
                        // missing key, which jumps to the catch, while mainItemList keeps the
                        // entries added before the failure. For example, a two-entry reply yields
                        // two rows and two Main_item records with the same cid values.
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject jsonObject = arr.getJSONObject(i);
                            String cid = jsonObject.getString("cid");
                            String mainimg = jsonObject.getString("main_img");
                            String backimg = jsonObject.getString("back_img");
                            Item_main item1 =new Item_main();
                            item1.setId(cid);
                            item1.setImage(mainimg);
                            itemList.add(item1);
                            Main_item mainitem =new Main_item();
                            mainitem.setCid(cid);
                            mainitem.setBackimg(backimg);
                            mainItemList.add(mainitem);
                            // Assigned on every pass but always to the same list, so after the
                            // loop SNConfig.mainn refers to mainItemList. With an empty array the
                            // loop never runs, and SNConfig.mainn keeps its earlier value.
                            SNConfig.mainn =mainItemList;
                        }
                        // Marks the remote data as the active source. The image reply below writes
                        // the same flags.
                        SNConfig.islive = true;
                        SNConfig.islocal = false;
                    } catch (JSONException e) {
                        SNConfig.islive = false;
                        SNConfig.islocal = true;
                        e.printStackTrace();
                        // An answer that does not parse falls back to the bundled categories,
                        // which dataloadmain lists and binds.
                        itemList = new ArrayList<>();
                        dataloadmain();
                        return;
                    }
                    // Reached only after a full parse. An empty message array binds an empty list
                    // instead of falling back.
                    listView.setAdapter(new List_Adapter(itemList, MainActivity.this));

                    // Set here because dataloadmain, which installs these handlers on the other
                    // paths, does not run after a successful parse.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectedId=itemList.get(position).getId();
                            selectedText=itemList.get(position).getText();
                            dialog.show();
                        }
                    });
                    enterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputText = editText.getText().toString().trim();
                            startActivity(new Intent(getApplicationContext(), Choose_activity.class)
                                    .putExtra("id",selectedId)
                                    .putExtra("text1", inputText)
                                    .putExtra("name",selectedText));
                            dialog.dismiss();
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Runs on timeouts, connection failures and error status codes. It stops the
                    // queue and binds the bundled categories, as the parse-failure path does.
                    requestQueue.stop();
                    SNConfig.islive = false;
                    SNConfig.islocal = true;
                    dataloadmain();
                }
            }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // The package key is the only parameter, and both requests send the same one.
                    params.put("pkg", "com.example.wishapp");
                    return params;
                }
            };
            requestQueue.add(stringRequest);
        }
        else{
            dataloadmain();
            Toast.makeText(this, "NO INTERNET", Toast.LENGTH_SHORT).show();
        }
        // Sent on its own queue without waiting for the category reply, so the two replies can
        // arrive in either order.
        if(checkNet(this)) {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            String url = "http://api.example/wishapp/imgs.php";

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            requestQueue.stop();
                            try {
                                JSONObject jsonObjects = new JSONObject(response);
                                JSONArray arr = jsonObjects.getJSONArray("message");
                                // Each entry needs cid, sid, id and img. A missing key throws and
                                // ends the loop, leaving imgItemList with the entries parsed
                                // before it.
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject jsonObject = arr.getJSONObject(i);

                                    String cid = jsonObject.getString("cid");
                                    String sid = jsonObject.getString("sid");
                                    String id = jsonObject.getString("id");
                                    String img = jsonObject.getString("img");

                                    Img_item item1 = new Img_item();

                                    item1.setCid(cid);
                                    item1.setId(id);
                                    item1.setSid(sid);
                                    item1.setImg(img);
                                    imgItemList.add(item1);
                                    // Always the same list, so SNConfig.imgmain refers to
                                    // imgItemList once at least one entry has been parsed.
                                    SNConfig.imgmain = imgItemList;
                                }
                                SNConfig.islive = true;
                                SNConfig.islocal = false;
                            } catch (JSONException e) {
                                SNConfig.islive = false;
                                SNConfig.islocal = true;
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // No fallback loading happens here. This request only supplies images, and the
                    // category request decides what the list shows.
                    requestQueue.stop();
                    SNConfig.islive = false;
                    SNConfig.islocal = true;
                }
            }) {

                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("pkg", "com.example.wishapp");
                    return params;
                }
            };


            requestQueue.add(stringRequest);

        }
    }
    /**
     * Returns a new StringBuilder holding text. A null argument appends the four characters
     * "null", as StringBuilder.append does.
     */
    public static StringBuilder toBuilder(String text) {
        return new StringBuilder().append(text);

    }

}
