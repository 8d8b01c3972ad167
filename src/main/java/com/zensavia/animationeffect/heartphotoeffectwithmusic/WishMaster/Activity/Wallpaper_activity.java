/*
 * Shows the wallpaper images that match the incoming "id" and "cid" extras in a ViewPager, and
 * lets the user decorate the current page with text, a text color and a picked photo that can be
 * dragged, pinched and rotated. onCreate picks one of two data sources, fills item_wallpaers and
 * sizes the itemLayout, imgg and titlename arrays; the views of each page are then stored by
 * position through the Wimg callback. Every button and callback reaches a page's views by indexing
 * these arrays with viewPager.getCurrentItem(). Sharing renders the current page to a PNG in the
 * cache, and the wallpaper button downloads the current image on a background task and sets it as
 * the device wallpaper.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Activity;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter.Image_pagerwallpaper;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ImagePicker.ImagePicker;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ImagePicker.OnImagePickedListener;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Color_Sel;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Wall_intrerface;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Wallpaper_img;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_wallpaer;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Offline_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.Common;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util.SNConfig;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager.RotateUpTransformer;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager.TabletTransformer;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker.ColorPickerDialog;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker.ColorPickerSwatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The activity is its own touch listener for the picked photo and the callback target for
 * Wallpaper_img, Wall_intrerface and Color_Sel, so adapters and dialogs can change page views
 * without holding them.
 */
public class Wallpaper_activity extends AppCompatActivity implements Wallpaper_img, View.OnTouchListener, Wall_intrerface,Color_Sel {

    public ViewPager viewPager;
    public Bitmap bmap;
    public String typedText, enteredText;
    public String id, cid;
    public LinearLayout wallbtn, colorbtn, textbtn, cam, send;
    /**
     * Seeded from the flamingo color resource in onCreate and passed to the color picker as its
     * preselected swatch; it is updated on each pick, so the next dialog opens on the last chosen
     * color.
     */
    public int mSelectedColor;

    /**
     * One entry per matching image, in source order, so an index here equals a pager position;
     * ImageDownloadAndSave reads the image URL at the current position.
     */
    public ArrayList<Item_wallpaer> item_wallpaers;

    /**
     * These three arrays are sized to the item count when the data loads, and a slot stays null
     * until Wimg stores the views for that position.
     */
    public RelativeLayout itemLayout[];
    public TextView titlename[];
    public ImageView imgg[];

    public String text;

    public ArrayList<Img_item> imgMain = new ArrayList<>();

    public ArrayList<Offline_item> offdata = new ArrayList<>();

    /**
     * Color_Sel callback; it acts only on the current page's title, so that page's views must
     * already be stored through Wimg.
     */
    @Override
    public void selcol(int size) {
        // A text size in scaled pixels for the current page's title.
        titlename[viewPager.getCurrentItem()].setTextSize(size);
    }


    // No wallpaper matched, so there is no page for the buttons to act on.
    private boolean noPages() {
        // titlename stays null when the source list was empty and neither load path built the
        // arrays, and is empty when entries exist but none matched.
        return titlename == null || titlename.length == 0;
    }

    /**
     * Offline load path: keeps entries from SNConfig.offdata whose category equals id and whose
     * subcategory equals cid, and gives each the shared text from the "text1" extra. For example,
     * five entries with two matching give arrays of length two and a two-page pager.
     */
    private void dataloadwall() {
        offdata = SNConfig.offdata;
        if (offdata.size() == 0) {
            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();

        } else {
            ArrayList<Item_wallpaer> wallpaperList = new ArrayList<>();
            for (int i = 0; i < offdata.size(); i++) {

                // String.equals returns false for a null argument, so a missing "id" or "cid"
                // extra matches no entry.
                if (offdata.get(i).getCat().equals(id) && offdata.get(i).getSubcat().equals(cid)) {
                    Item_wallpaer m = new Item_wallpaer();
                    m.setImage(offdata.get(i).getImg());
                    m.setText(text);

                    wallpaperList.add(m);
                }
            }
            // Assigned before the arrays are sized, so the download task and the arrays agree on
            // the same list.
            item_wallpaers = wallpaperList;

            itemLayout = new RelativeLayout[wallpaperList.size()];
            imgg = new ImageView[wallpaperList.size()];
            titlename = new TextView[wallpaperList.size()];

            // The pager is built only after the arrays exist, so Wimg can fill them as the adapter
            // makes pages; this path uses RotateUpTransformer, while the live path uses
            // TabletTransformer.
            Image_pagerwallpaper mAdapter = new Image_pagerwallpaper(this, wallpaperList);
            viewPager.setAdapter(mAdapter);
            viewPager.setPageTransformer(true, new RotateUpTransformer());
            viewPager.refreshDrawableState();
        }
    }


    /**
     * True only when an active network exists and reports itself connected; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Wall_intrerface callback that sets color and size together on the current page's title.
     */
    @Override
    public void Walll_int(int color, int size) {
        titlename[viewPager.getCurrentItem()].setTextColor(color);
        titlename[viewPager.getCurrentItem()].setTextSize(size);
    }

    /**
     * Wallpaper_img callback; pos indexes arrays sized to the item count, so it must lie below
     * that count.
     */
    @Override
    public void Wimg(RelativeLayout img, int pos, ImageView vv, TextView tv) {
        itemLayout[pos] = img;
        imgg[pos] = vv;
        titlename[pos] = tv;
    }


    /**
     * Gesture states for onTouch: DRAG starts with one finger down, and ZOOM needs a second finger
     * more than 10 pixels from the first.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    public int mode = NONE;

    /**
     * Finger spacing when the second finger went down; each move scales by newDist / oldDist, so
     * 100 then 150 pixels gives 1.5.
     */
    public float oldDist = 1f;
    public float newRot = 0f;
    /**
     * Finger angle in degrees when the second finger went down; each move rotates by the current
     * angle minus this value.
     */
    public float d = 0f;

    public PointF start = new PointF();
    public PointF mid = new PointF();
    /**
     * matrix is the transform shown on the photo and savedMatrix is its snapshot at the start of a
     * gesture; every move rebuilds matrix from the snapshot, so each step is measured from the
     * gesture start and does not compound.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    /**
     * Non-null only between a second finger going down and any finger lifting, and it gates the
     * rotation step in ACTION_MOVE.
     */
    public float[] lastEvent = null;
    public ImageView view;

    /**
     * A new picker is created on each camera press, and the results forwarded below go to the
     * latest one.
     */
    public ImagePicker imagePicker;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantedResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantedResults);
        // imagePicker is null until the camera button has been used; a result before then is not
        // its own.
        if (imagePicker != null)
            imagePicker.handlePermission(requestCode, grantedResults);
    }

    /**
     * Receives the chosen message from Msg_list_activity and forwards image-pick results to the
     * picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // 101 is the request code used when the text dialog starts Msg_list_activity; a result
        // with no data is skipped.
        if (requestCode == 101 && imageReturnedIntent != null) {
            enteredText = imageReturnedIntent.getStringExtra("seltext");
            titlename[viewPager.getCurrentItem()].setText(enteredText);
            titlename[viewPager.getCurrentItem()].setVisibility(View.VISIBLE);
            itemLayout[viewPager.getCurrentItem()].refreshDrawableState();
            // After the text change, the drawing cache of the current page layout is enabled and
            // rebuilt.
            itemLayout[viewPager.getCurrentItem()].setDrawingCacheEnabled(true);
            itemLayout[viewPager.getCurrentItem()].buildDrawingCache(true);
        }
        // imagePicker is only set once the camera button has been pressed.
        if (requestCode == ImagePicker.PICK_IMAGE_REQUEST && imagePicker != null) {
            imagePicker.handleActivityResult(resultCode, requestCode, imageReturnedIntent);
        }
    }

    /**
     * Reads the "id", "cid" and "text1" extras, so it expects the starting intent to carry a
     * bundle; it then wires the buttons and loads the pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_activity);

        // Ad setup runs before any views of the page are looked up.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(Wallpaper_activity.this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        CommonAds.BannerAds(Wallpaper_activity.this, findViewById(R.id.ban));

        viewPager = findViewById(R.id.vpager);
        id = getIntent().getExtras().getString("id");
        cid = getIntent().getExtras().getString("cid");
        send = findViewById(R.id.send);
        text = getIntent().getExtras().getString("text1");


        colorbtn = findViewById(R.id.colorbtn);
        wallbtn = findViewById(R.id.wallbtn);
        cam = findViewById(R.id.cam);
        textbtn = findViewById(R.id.textbtn);

        // Two-step choice: "add new" opens an edit dialog for free text, and "add existing" starts
        // Msg_list_activity for request 101, whose result onActivityResult applies.
        textbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noPages()) return;
                final Dialog dialog = new Dialog(Wallpaper_activity.this);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View alertLayout = getLayoutInflater().inflate(R.layout.dialog_new_added, null);
                dialog.setContentView(alertLayout);

                TextView addnew = alertLayout.findViewById(R.id.addnew);
                TextView addexic = alertLayout.findViewById(R.id.addexiciting);

                addnew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog1 = new Dialog(Wallpaper_activity.this);
                        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View alertL = getLayoutInflater().inflate(R.layout.dialog_selecttext, null);
                        dialog1.setContentView(alertL);

                        final EditText editText = alertL.findViewById(R.id.edittext);
                        TextView addnew = alertL.findViewById(R.id.add);
                        TextView cancel = alertL.findViewById(R.id.cancel);

                        addnew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text is trimmed; an empty result still replaces the title
                                // with an empty string and makes it visible.
                                typedText = editText.getText().toString().trim();
                                titlename[viewPager.getCurrentItem()].setText(typedText);
                                titlename[viewPager.getCurrentItem()].setVisibility(View.VISIBLE);
                                dialog1.dismiss();
                                // Both dialogs close on confirm, while cancel closes only the edit
                                // dialog and returns to the choice.
                                dialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                    }
                });

                addexic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(Wallpaper_activity.this, Msg_list_activity.class);
                        in.putExtra("id", id);
                        in.putExtra("cid", cid);
                        startActivityForResult(in, 101);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        mSelectedColor = ContextCompat.getColor(Wallpaper_activity.this, R.color.flamingo);


        colorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPages()) return;
                Common.cmn = 3;
                // Swatches come from the default_rainbow resource array, with the last chosen
                // color preselected.
                final ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                        getResources().getIntArray(R.array.default_rainbow),
                        mSelectedColor, 5, 2, true);
                colorPickerDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        mSelectedColor = color;
                        titlename[viewPager.getCurrentItem()].setTextColor(mSelectedColor);
                    }
                });
                colorPickerDialog.show(getFragmentManager(), "color_dialog_test");
            }
        });

        // Downloading and setting the wallpaper run in ImageDownloadAndSave, away from the UI
        // thread.
        wallbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPages()) return;
                new ImageDownloadAndSave().execute();
            }
        });

        // Offline data is used when there is no connection or SNConfig.islive is false. Both
        // paths fill item_wallpaers, which the wallpaper button relies on.
        if (!(checkNet(this)) || !SNConfig.islive) {
            // Offline path, filtered by both id and cid.
            dataloadwall();
        } else {
            // Live path: keeps entries from SNConfig.imgmain whose cid equals id and whose sid
            // equals "wimg"; the cid extra is not used here. For example, entries with ids
            // "4","4","7" and id "4", all with sid "wimg", give two pages.
            imgMain = SNConfig.imgmain;
            if (imgMain.size() == 0) {
                Toast.makeText(Wallpaper_activity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
            } else {
                item_wallpaers = new ArrayList<>();
                for (int i = 0; i < imgMain.size(); i++) {

                    if (imgMain.get(i).getCid().equals(id) && imgMain.get(i).getSid().equals("wimg")) {
                        Item_wallpaer m = new Item_wallpaer();
                        m.setText(text);
                        m.setImage(imgMain.get(i).getImg());
                        item_wallpaers.add(m);
                    }
                }

                itemLayout = new RelativeLayout[item_wallpaers.size()];
                titlename = new TextView[item_wallpaers.size()];
                imgg = new ImageView[item_wallpaers.size()];

                Image_pagerwallpaper mAdapter = new Image_pagerwallpaper(this, item_wallpaers);
                viewPager.setAdapter(mAdapter);
                viewPager.setPageTransformer(true, new TabletTransformer());
                viewPager.refreshDrawableState();
            }
        }

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noPages()) return;
                // Share a snapshot of the current page
                int current = viewPager.getCurrentItem();
                // Uses the layout that Wimg stored for this position.
                saveImage(itemLayout[current]);

                // Step to the next page and back again
                // Paging forward then back re-attaches the current page, so after sharing it is
                // drawn again from the adapter. On the last page the +1 is clamped, and the step
                // back returns to the same page.
                viewPager.setCurrentItem(current + 1);
                viewPager.setCurrentItem(current);
            }
        });

        // The picked image goes into the current page's photo view, which then takes touches from
        // onTouch so it can be moved, scaled and rotated.
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPages()) return;
                imagePicker = new ImagePicker(Wallpaper_activity.this, null, new OnImagePickedListener() {
                    @Override
                    public void onImagePicked(Uri imageUri) {
                        // The current item is read when the pick returns, so paging during the
                        // pick applies the photo to the page shown at that moment.
                        imgg[viewPager.getCurrentItem()].setImageURI(imageUri);
                        imgg[viewPager.getCurrentItem()].setOnTouchListener(Wallpaper_activity.this);
                        imgg[viewPager.getCurrentItem()].setVisibility(View.VISIBLE);
                    }
                });
                imagePicker.choosePicture(true);
            }
        });


    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, writes it as a PNG to a fixed
     * name under the cache "images" folder, and shares it through a FileProvider content URI. Each
     * share overwrites the last file, and a view not yet laid out has zero width, which makes
     * createBitmap throw IllegalArgumentException.
     */
    public void saveImage(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);

        File dir = new File(getCacheDir(), "images");
        try {
            dir.mkdirs();
            File newFile = new File(dir, "shared_image.png");
            FileOutputStream out = new FileOutputStream(newFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Uri contentUri = FileProvider.getUriForFile(this, "com.crimefourclub.serchatguide.provider", newFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setType("image/png");
            startActivity(shareIntent);

        } catch (IOException e) {}
    }

    /**
     * Drives the photo transform from touch events: one finger pans, and two fingers scale about
     * their midpoint and rotate about the view center.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = (ImageView) v;
        // Masking strips the pointer index bits, so a second or later finger going down or up
        // matches the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 pixels apart or closer leave the mode as DRAG, but lastEvent and d
                // are still set.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so a finger still down does not pan until a new
            // ACTION_DOWN arrives.
            case MotionEvent.ACTION_POINTER_UP:

                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Translation is the finger's offset from where it went down, applied to the
                // snapshot.
                if (mode == DRAG ) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);
                } else if (mode == ZOOM && event.getPointerCount() == 2) {
                    float newDist = spacing(event);

                    matrix.set(savedMatrix);
                    // Scaling is relative to the spacing at the gesture start; for example, 100 to
                    // 150 pixels gives 1.5x about the midpoint.
                    if (newDist > 10f) {
                        float tScale = (newDist / oldDist);
                        matrix.postScale(tScale, tScale, mid.x, mid.y);
                    }
                    // Rotation is the angle change since the gesture start; for example, 30 then
                    // 75 degrees turns the photo 45 degrees about the view center.
                    if (lastEvent != null) {
                        newRot = rotation(event);
                        float r = newRot - d;
                        matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                    }
                }

                break;
        }

        // The matrix is applied after every event, and returning true keeps the following events
        // of the gesture coming to this listener.
        view.setImageMatrix(matrix);
        return true;
    }


    /**
     * atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; dx = 10 and dy
     * = 10 give 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Average of the first two pointers, written into the given point to avoid an allocation on
     * each event.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between the first two pointers; offsets of 30 and 40 give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * onPreExecute runs on the UI thread, doInBackground downloads on a worker thread, and
     * onPostExecute sets the wallpaper back on the UI thread. fileName, saveDirectory and saved
     * carry the result between these steps, and a new task is made per click, so saved starts
     * false each time.
     */
    private class ImageDownloadAndSave extends AsyncTask<String, String, Bitmap> {

        public String fileName, saveDirectory;
        public boolean saved;

        public ImageDownloadAndSave() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(Wallpaper_activity.this, "Please Wait..", Toast.LENGTH_SHORT).show();
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            return downloadCurrentImage();
        }

        /**
         * The file name is the last path segment of the URL, so ".../wall/b.jpg" is saved as
         * "b.jpg" in a folder named after the app_name string under external storage.
         */
        private void downloadImagesToSdCard(String downloadUrl) {
            try {
                URL url = new URL(downloadUrl);
                String[] separated = downloadUrl.split("/");
                int len = separated.length;
                fileName = separated[len - 1];
                saveDirectory = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name);
                File sddir = new File(saveDirectory);
                if (!sddir.exists()) {
                    sddir.mkdirs();
                    Log.v("", "inside mkdir");
                }
                File myFile = new File(sddir, fileName);
                URLConnection ucon = url.openConnection();
                InputStream is = null;
                HttpURLConnection httpConn = (HttpURLConnection) ucon;
                httpConn.setRequestMethod("GET");
                httpConn.connect();

                // The input stream is opened only on HTTP 200. Any other code fails the download
                // before a file is made.
                if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = httpConn.getInputStream();
                } else {
                    throw new IOException("HTTP " + httpConn.getResponseCode());
                }

                FileOutputStream fos = new FileOutputStream(myFile);
                // totalSize only feeds the progress log, and getContentLength gives -1 when the
                // server sends no length.
                int totalSize = httpConn.getContentLength();

                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                int downloadedSize = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((bufferLength = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, bufferLength);
                    downloadedSize += bufferLength;
                    Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
                }
                fos.close();
                is.close();
                // saved becomes true only after the whole copy, so any exception above leaves it
                // false and onPostExecute reports the failure.
                saved = true;
                Log.d("test", "Image Saved in sdcard..");

            } catch (IOException io) {
                io.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * The result is always null; onPostExecute decides success from saved rather than from the
         * bitmap it receives.
         */
        public Bitmap downloadCurrentImage() {
            // Reads item_wallpaers, which either data path fills in onCreate.
            downloadImagesToSdCard(item_wallpaers.get(viewPager.getCurrentItem()).getImage());
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (!saved) {
                Toast.makeText(Wallpaper_activity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opens the saved file through a FileProvider content URI, decodes it and sets it as
            // the system wallpaper.
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(Wallpaper_activity.this);
            try {
                ContentResolver resolver = getContentResolver();
                // fileName and saveDirectory name the file the background step saved.
                Uri contentUri = FileProvider.getUriForFile(Wallpaper_activity.this, "com.crimefourclub.serchatguide.provider", new File(saveDirectory + "/" + fileName));
                InputStream input = resolver.openInputStream(contentUri);
                // decodeStream returns null when the stream is not a decodable image.
                myWallpaperManager.setBitmap(BitmapFactory.decodeStream(input));
                input.close();

                Toast.makeText(Wallpaper_activity.this, "Wallpaper Set Successfully.", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
