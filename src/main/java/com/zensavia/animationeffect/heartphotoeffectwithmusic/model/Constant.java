/*
 * Keeps the app's shared video state in static lists and fills them from remote JSON feeds through
 * Retrofit, alongside a persisted list of liked videos. getvideo and getfunnyvideo return their
 * static list at once and add entries later from asynchronous callbacks, so new items exist only
 * after a callback (for getvideo, the MyCallback) has fired. getvideo uses ishot to pick one of
 * two feeds, count as the page number and isincreament to stop overlapping requests. Likes live in
 * Likevideolist, loaded from default SharedPreferences by getlikevideo and written back by
 * addlikevideo. The singleton instance also owns the progress dialog.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.crimefourclub.serchatguide.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constant {

    private   static Constant mInstance;

    /**
     * Collects entries from every getvideo response; nothing here clears it, and it is the same
     * list object getvideo returns.
     */
    public static ArrayList<videoinfo> videolist =new ArrayList<>();

    /**
     * getlikevideo may replace this reference with a freshly decoded list, so code holding the old
     * reference will not see that list.
     */
    public static ArrayList<videoinfo> Likevideolist =new ArrayList<>();

    /**
     * Page number put into the ishot feed URL; it rises by one on every successful HTTP response
     * from that feed, even an empty page, and the other feed ignores it.
     */
    public static int count = 0;

    /**
     * getvideo stores its argument here before checking the gate, so a call made while a request
     * is in flight replaces the listener that will receive that request's result.
     */
    public static MyCallback myCallback;

    /**
     * True selects the paged fullscreen feed, false the hot feed of up to 50 items.
     */
    public static  boolean ishot=false;

    public static ArrayList<videoinfo> funnylist =new ArrayList<>();
    /**
     * Acts as a one-request-at-a-time gate for getvideo. It is cleared before a request and set
     * back to true by a non-empty page or a failed request.
     */
    public static boolean isincreament=true;
    /**
     * Set by showprogress; text is the view with id download, kept so callers can update it while
     * the dialog is up.
     */
    public AlertDialog alertDialog;
    public TextView text;

    /**
     * faild is false once a successful response has been processed, and true for an error
     * response, a failed request or a non-JSON exception while processing.
     */
    public interface MyCallback {
        void callbackCall(boolean faild);
    }

    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
}


    /**
     * Asks for both storage permissions and the camera through Dexter, but only when write-storage
     * access is not yet granted; otherwise nothing is requested.
     */
    public static void requestPermission(Activity mActivity) {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            Dexter.withActivity(mActivity)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            report.areAllPermissionsGranted();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .onSameThread()
                    .check();
        }
    }



    /**
     * Sends nothing when the gate is closed or isvpn reports true, and in that case this call
     * never invokes the listener; videolist is returned before any response arrives.
     */
    public static ArrayList<videoinfo> getvideo(MyCallback callbackCall) {
        myCallback=callbackCall;

        if (isincreament) {
            if (!Constant.getInstance().isvpn()) {
                // Closed before the enqueue so repeat calls do nothing until a response or failure
                // reopens it.
                Constant.isincreament = false;
                // A one-element array lets the anonymous callbacks change it; it starts true,
                // which is the value onFailure reports.
                final boolean[] faild = {true};

                APIInterface apiInterface = ApiClient.getClient().create(APIInterface.class);

                if(ishot) {
                    // Example: with count 3 this requests page 3, and a successful response moves
                    // count to 4 before the body is parsed.
                    Call<Object> call = apiInterface.getvideo("http://vigo.videofeed.example/api/status/fullscreen/" + Constant.count + "/created/0/YOUR_API_KEY/YOUR_APP_ID/");
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {

                            if (response.isSuccessful()) {
                                try {
                                    // The body arrives as a generic Object; Gson turns it back
                                    // into JSON text so org.json can walk it.
                                    String easyWay = new Gson().toJson(response.body());
                                    try {
                                        Constant.isincreament = true;
                                        ++Constant.count;
                                        JSONArray result = new JSONArray(easyWay);

                                        // Example: if page 4 returns [], count becomes 5 and the
                                        // gate stays closed, so later getvideo calls send nothing.
                                        if (result.length() > 0)
                                            Constant.isincreament = true;
                                        else
                                            Constant.isincreament = false;

                                        for (int i = 0; i < result.length(); i++) {

                                            // A missing thumbnail, original, userimage or user key
                                            // throws JSONException, keeping the earlier entries of
                                            // the page and still reporting faild false.
                                            JSONObject videos = result.getJSONObject(i);
                                            videoinfo info = new videoinfo();
                                            info.setThumbnail_original(videos.getString("thumbnail"));
                                            info.setVideourl(videos.getString("original"));
                                            info.setThumbnail(videos.getString("userimage"));
                                            info.setUser(videos.getString("user"));

                                            Constant.videolist.add(info);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    faild[0] = false;

                                } catch (Exception ex) {
                                    faild[0] = true;

                                }
                            } else {
                                // An error response reopens the gate without touching count, so
                                // the next call asks for the same page again.
                                faild[0] = true;
                                Constant.isincreament = true;
                            }
                            // Called once, then cleared, so a later response cannot reach the same
                            // listener.
                            if (myCallback != null) {
                                myCallback.callbackCall(faild[0]);
                                myCallback = null;
                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                            // A failed request reopens the gate, so a later getvideo asks again.
                            Constant.isincreament = true;
                            if (Constant.myCallback != null) {
                                Constant.myCallback.callbackCall(faild[0]);
                                Constant.myCallback = null;
                            }
                        }
                    });
                }else{

                    // Sends the version header from getvideoMax; the URL has no page parameter, so
                    // every call requests the same feed.
                    Call<Object> call = apiInterface.getvideoMax("https://mxshorts.mxplay.com/v1/tab/hot?size=50");
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {


                            if (response.isSuccessful()) {
                                try {
                                    String easyWay = new Gson().toJson(response.body());
                                    try {
                                        JSONObject obj = new JSONObject(easyWay);


                                        // Set as soon as the body parses as an object, before
                                        // feeds is read, so a missing or empty feeds array still
                                        // leaves the gate open.
                                        Constant.isincreament = true;


                                        // content_url, owner_avatar and owner_name fill the same
                                        // fields that original, userimage and user fill for the
                                        // paged feed.
                                        JSONArray l = obj.getJSONArray("feeds");
                                        for (int i = 0; i < l.length(); i++) {

                                            JSONObject videos = l.getJSONObject(i);
                                            videoinfo info = new videoinfo();
                                            info.setThumbnail_original(videos.getString("thumbnail"));
                                            info.setVideourl(videos.getString("content_url"));
                                            info.setThumbnail(videos.getString("owner_avatar"));
                                            info.setUser(videos.getString("owner_name"));


                                            Constant.videolist.add(info);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    faild[0] = false;

                                } catch (Exception ex) {
                                    faild[0] = true;

                                }
                            } else {
                                faild[0] = true;
                                Constant.isincreament = true;
                            }
                            if (myCallback != null) {
                                myCallback.callbackCall(faild[0]);
                                myCallback = null;
                            }

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                            Constant.isincreament = true;
                            if (Constant.myCallback != null) {
                                Constant.myCallback.callbackCall(faild[0]);
                                Constant.myCallback = null;
                            }

                        }
                    });

                }
            }
        }

        return videolist;
    }
    /**
     * Fire-and-forget load into funnylist. There is no gate here, so every call appends the whole
     * result again; the hub calls it only while funnylist is empty. The faild value is computed
     * but never reported.
     */
    public static ArrayList<videoinfo> getfunnyvideo() {
            // When isvpn reports true, nothing is sent and nothing is retried later.
            if (!Constant.getInstance().isvpn()) {
                final boolean[] faild = {true};

                APIInterface apiInterface = ApiClient.getClient().create(APIInterface.class);
                Call<Object> call = apiInterface.getvideo("https://v.openbitex.com/video/list?page=1&num=1000");
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {


                        if (response.isSuccessful()) {
                            try {
                                String easyWay = new Gson().toJson(response.body());
                                try {
                                    JSONObject obj = new JSONObject(easyWay);

                                    JSONArray l = obj.getJSONArray("data");
                                    for (int i = 0; i < l.length(); i++) {

                                        JSONObject funny = l.getJSONObject(i);
                                        videoinfo info = new videoinfo();
                                        // The url value serves as both thumbnail and video URL;
                                        // avatar and user stay empty.
                                        info.setThumbnail_original(funny.getString("url"));
                                        info.setVideourl(funny.getString("url"));
                                        info.setThumbnail("");
                                        info.setUser("");


                                        Constant.funnylist.add(info);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                faild[0] = false;

                            } catch (Exception ex) {
                                faild[0] = true;

                            }
                        } else {
                            faild[0] = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });

            }

        return funnylist;
    }



    /**
     * Reports true when an interface name contains pptp. iface changes only for interfaces that
     * are up, so a down interface is tested against the last up interface's name. A
     * SocketException while listing also returns true, which stops both feed loads.
     */
    public boolean isvpn() {
        boolean vpnInUse = false;
        String iface = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    iface = networkInterface.getName();
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("pptp")) {
                    vpnInUse = true;
                    break;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
            vpnInUse=true;
        }

        return vpnInUse;
    }


    /**
     * Builds a dialog that neither back nor an outside touch can close, with a transparent window
     * so only the progressdialog layout shows. Pair it with hideprogress on the same getInstance
     * object; calling it again overwrites alertDialog, leaving only the newest dialog reachable.
     */
    public void showprogress(Activity mActivity){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        LayoutInflater inflater = (LayoutInflater) mActivity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.progressdialog,null);

        text=customView.findViewById(R.id.download);

        builder.setView(customView);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * Does nothing when no dialog is showing; exceptions from dismiss are printed and swallowed.
     */
    public  void hideprogress(){
        try {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the list first, so with no stored MyObject string the likes end up empty; otherwise
     * the reference is replaced by the list Gson decodes.
     */
    public static void getlikevideo(Activity mActivity) {
        Constant.Likevideolist.clear();

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
        Gson gson = new Gson();
        String json = mPrefs.getString("MyObject", "");
        Type type = new TypeToken<ArrayList<videoinfo>>() {}.getType();
        if (!json.equals(""))
            Constant.Likevideolist = gson.fromJson(json, type);
    }


    /**
     * Toggles a like by video URL and saves the whole list under MyObject with a synchronous
     * commit. Example: with likes [A, B], toggling B leaves [A] and returns false, and toggling C
     * gives [A, C] and returns true. The empty-list branch acts like the not-found case.
     */
    public boolean addlikevideo(videoinfo info, Activity mActivity) {
        boolean isadd;

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();

        if (Constant.Likevideolist.size() > 0) {
            for (int m = 0; m < Constant.Likevideolist.size(); m++) {
                if (Constant.Likevideolist.get(m).getVideourl().equals(info.getVideourl())) {
                    isadd = false;

                    Constant.Likevideolist.remove(m);
                    String json = gson.toJson(Constant.Likevideolist);
                    prefsEditor.putString("MyObject", json);
                    prefsEditor.commit();
                    return isadd;
                }
            }

            isadd = true;

            Constant.Likevideolist.add(info);
            String json = gson.toJson(Constant.Likevideolist);
            prefsEditor.putString("MyObject", json);
            prefsEditor.commit();
            return isadd;

        } else {
            isadd = true;
            Constant.Likevideolist.add(info);
            String json = gson.toJson(Constant.Likevideolist);
            prefsEditor.putString("MyObject", json);
            prefsEditor.commit();
            return isadd;
        }

    }

    /**
     * Compares video URLs only; the activity argument is not used.
     */
    public boolean islike(videoinfo lastVideoModel, Activity mActivity) {

        if (Constant.Likevideolist.size() > 0) {
            for (int m = 0; m < Constant.Likevideolist.size(); m++) {
                if (Constant.Likevideolist.get(m).getVideourl().equals(lastVideoModel.getVideourl())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

}
