/*
 * Shows the messages of one category as pages of a ViewPager and lets the user restyle and share
 * the card on the current page. onCreate reads the category, subcategory and name from the intent
 * extras. It fills the pager from SNConfig.imgmain when a network is connected and SNConfig.islive
 * is set, otherwise from SNConfig.offdata through dataloadmesg. Both paths size the tx and rl
 * arrays to the number of matched messages, and mimg stores each page's TextView and
 * RelativeLayout in them by position. The text, colour, size and send actions all index those
 * arrays with the pager's current item, so noCards must pass before any of them runs.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.AllAdsKeyPlace;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode.CommonAds;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter.Image_pagermesg;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Color_Sel;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Mesg_int;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Msg_img;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_msg;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Offline_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.Common;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager.DepthPageTransformer;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager.RotateUpTransformer;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker.ColorPickerDialog;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker.ColorPickerSwatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Msg_activity extends AppCompatActivity implements Msg_img, Mesg_int, Color_Sel {
    public ViewPager pager;
    public String catId;
    /**
     * Starts as an empty list and is replaced by a reference to SNConfig.offdata when the offline
     * path loads.
     */
    public ArrayList<Offline_item> offdata = new ArrayList<>();
    public String nameText;

    public LinearLayout colorButton;
    public LinearLayout sendButton;
    public LinearLayout textButton;
    public String editedText;

    /**
     * Colour preselected in the picker; it starts as the flamingo colour resource and then holds
     * the last colour picked, so reopening the picker shows that colour.
     */
    public int mSelectedColor;
    /**
     * One slot per page, indexed by pager position; null until a load path assigns it, and each
     * slot stays null until mimg fills it.
     */
    public TextView[] tx;
    public RelativeLayout[] rl;
    public ArrayList<Img_item> imgmain = new ArrayList<>();
    public String subCatId;

    // No message matched, so there is no card for the buttons to act on.
    private boolean noCards() {
        // tx stays null when the source list was empty, because neither load path reaches its
        // array allocation, and has length zero when no entry matched.
        return tx == null || tx.length == 0;
    }

    /**
     * Offline path: keeps only entries whose category equals catId and whose subcategory equals
     * subCatId, and wraps each text together with the name from the intent.
     */
    private void dataloadmesg() {

        offdata = SNConfig.offdata;
        if (offdata.size() == 0) {
            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Item_msg> mainadda = new ArrayList<>();

            for (int i = 0; i < offdata.size(); i++) {
                // String.equals returns false for a null argument, so a missing id or cid extra
                // simply matches nothing here.
                if (offdata.get(i).getCat().equals(catId) && offdata.get(i).getSubcat().equals(subCatId)) {

                    Item_msg itemNotifi = new Item_msg();
                    itemNotifi.setText(offdata.get(i).getText() );
                    itemNotifi.setNametext(nameText);
                    mainadda.add(itemNotifi);
                }
            }

            // Sized after filtering, so index i of tx and rl lines up with page i of the list
            // given to the adapter.
            tx = new TextView[mainadda.size()];
            rl = new RelativeLayout[mainadda.size()];

            pager.setAdapter(new Image_pagermesg(Msg_activity.this,mainadda));
            // The offline pager turns pages with RotateUpTransformer, while the online path uses
            // DepthPageTransformer.
            pager.setPageTransformer(true, new RotateUpTransformer());
            pager.refreshDrawableState();

        }
    }

    /**
     * Renders the given view into a bitmap and shares it as a PNG; the file is always
     * images/shared_image.png in the cache directory, so each share overwrites the previous one.
     */
    public void saveImage(View cl) {
        // The bitmap takes the view's current width and height, so the view must already be laid
        // out with a non-zero size for createBitmap to succeed.
        Bitmap b = Bitmap.createBitmap(cl.getWidth(), cl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        cl.draw(c);
        File cachePath = new File(getCacheDir(), "images");
        try {
            cachePath.mkdirs();
            File newFile = new File(cachePath, "shared_image.png");
            FileOutputStream stream = new FileOutputStream(newFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // FileProvider turns the cache file into a content URI under this authority, which has
            // to match a provider declared by the app; the read-grant flag below lets the
            // receiving app open it.
            Uri contentUri = FileProvider.getUriForFile(Msg_activity.this, "com.crimefourclub.serchatguide.provider", newFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            // The send intent is started directly, with no chooser wrapped around it.
            startActivity(shareIntent);
        } catch (IOException e) {

        }
    }

    @Override
    public void selcol(int size) {
        // The int named size is passed straight to setTextSize on the current page's TextView.
        tx[pager.getCurrentItem()].setTextSize(size);

    }

    @Override
    public void Mesg_int(int color, int size) {

        // Colour and size both go to the card on the page that is current when the callback
        // arrives.
        tx[pager.getCurrentItem()].setTextColor(color);
        tx[pager.getCurrentItem()].setTextSize(size);
    }

    @Override
    public void mimg(TextView textView, RelativeLayout relativeLayout, int pos) {
        // Stores the views for page pos so the buttons can reach them later; pos must be below the
        // number of matched messages, or the store throws ArrayIndexOutOfBoundsException.
        rl[pos] = relativeLayout;
        tx[pos] = textView;

    }
    public  boolean checkNet(Context context) {
        // Returns true only when there is an active network and it reports itself connected; a
        // null active network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        CommonAds.BannerAds(Msg_activity.this, findViewById(R.id.ban));
        pager = findViewById(R.id.vpager);

        // The launching intent must carry extras, because getExtras() is dereferenced directly;
        // id, cid and text1 become the category, subcategory and name.
        catId = getIntent().getExtras().getString("id");
        subCatId = getIntent().getExtras().getString("cid");
        nameText = getIntent().getExtras().getString("text1");

        colorButton = findViewById(R.id.fab);

        sendButton = findViewById(R.id.send);
        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noCards()) return;
                final Dialog dialog = new Dialog(Msg_activity.this);
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final View dialogView = getLayoutInflater().inflate(R.layout.dialog_selecttext, null);
                dialog.setContentView(dialogView);
                final EditText textEdit = dialogView.findViewById(R.id.edittext);
                Button add = dialogView.findViewById(R.id.add);
                Button cancel = dialogView.findViewById(R.id.cancel);

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The trimmed input replaces the text of the card that is current when Add
                        // is tapped, and is also kept in editedText.
                        editedText = textEdit.getText().toString().trim();
                        tx[pager.getCurrentItem()].setText(editedText);

                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        mSelectedColor = ContextCompat.getColor(this, R.color.flamingo);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noCards()) return;
                // Common.cmn is shared static state, set to 2 before the picker opens.
                Common.cmn=2;
                // The picker offers the default_rainbow palette with mSelectedColor preselected.
                ColorPickerDialog colorDialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                        getResources().getIntArray(R.array.default_rainbow),
                        mSelectedColor,5,2,
                        true);
                colorDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        // The colour is stored before it is applied, so the next opening of the
                        // picker starts from it.
                        mSelectedColor = color;
                        tx[pager.getCurrentItem()].setTextColor(mSelectedColor);
                    }
                });

                colorDialog.show(getFragmentManager(), "color_dialog_test");
            }
        });

        // The online source is used only when both a connection and SNConfig.islive hold;
        // otherwise the offline data loads even when a network is available.
        if(checkNet(Msg_activity.this) && SNConfig.islive) {
            imgmain = SNConfig.imgmain;
            if (imgmain.size() == 0) {
                Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<Item_msg> mainadda = new ArrayList<>();
                for (int i = 0; i < imgmain.size(); i++) {
                    // Online entries match on category id and a sid of "msg" only; the subcategory
                    // from the intent plays no part here, and the message text comes from the
                    // item's img field.
                    if (imgmain.get(i).getCid().equals(catId) && imgmain.get(i).getSid().equals("msg")) {

                        Item_msg itemNotifi = new Item_msg();
                        itemNotifi.setText(imgmain.get(i).getImg());
                        itemNotifi.setNametext(nameText);
                        mainadda.add(itemNotifi);
                    }
                }

                tx = new TextView[mainadda.size()];
                rl = new RelativeLayout[mainadda.size()];
                pager.setAdapter(new Image_pagermesg(Msg_activity.this,mainadda));
                pager.setPageTransformer(true, new DepthPageTransformer());
                pager.refreshDrawableState();

            }
        }
        else {
            dataloadmesg();
        }
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noCards()) return;

                // Shares the card on the current page.
                saveImage(rl[pager.getCurrentItem()]);
                int pagerCount = pager.getCurrentItem();
                // Moves one page forward and then back, leaving the same page selected, also on
                // the last page, where the forward move is clamped.
                pagerCount = pagerCount + 1;
                // For example, on the last of 5 pages (index 4) the call with 5 stays on 4 and the
                // call with 4 keeps it there, while from page 2 the pager goes to 3 and back to 2.
                pager.setCurrentItem(pagerCount);
                pager.setCurrentItem(pagerCount - 1);
            }
        });
    }
}
