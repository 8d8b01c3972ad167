/*
 * At process start, the application creates a static AppPrefs and an empty static appList, then
 * posts one POST request whose JSON reply fills both. The response handler stores the
 * ads_show_flag value and thirteen ad settings from json_data in AppPrefs. It also turns every
 * object in three arrays into an AppData entry appended to appList. The request is asynchronous,
 * so appList stays empty and the stored settings keep their earlier values until the reply
 * arrives. A Volley queue and an HttpProxyCacheServer for video caching are each built lazily on
 * first request.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppController extends MultiDexApplication {
    /**
     * Scratch fields reused by every loop iteration in loadAppData. They hold only the entry being
     * copied, and after the reply they keep the last entry read.
     */
    String AppName, PackageName, AId, DAId, PromoBanner, Logo, PrimaryLogos, ssbanner, Icon, ShortDiscription, Downloads, Views, TId;
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Shared static list. onCreate recreates it empty, and the response callback appends to it;
     * Volley delivers that callback on the main thread.
     */
    public static ArrayList<AppData> appList;
    /**
     * Endpoint for loadAppData. It is public and non-final, so a new value must be assigned before
     * onCreate runs to affect the request.
     */
    public static String JSON_URL = "https://sdk.example/ad_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=com.crimefourclub.serchatguide&&DAId=25";
    private HttpProxyCacheServer proxy;
    public static AppPrefs pref;

    @Override
    public void onCreate() {
        // pref and appList are created before loadAppData posts the request, so the response
        // callback never finds them null.
        super.onCreate();
        mInstance = this;
        pref = new AppPrefs(this);
        appList = new ArrayList<>();
       loadAppData();
    }

    private AppController mInstance;
    private RequestQueue mRequestQueue;

    public synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Creates the Volley queue on the first call and returns the same queue afterwards.
     * loadAppData does not use it and builds its own queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Reaches the single AppController through the application context, so any Context from this
     * app works. The cast requires the application class to be AppController. The proxy is built
     * on the first call and then reused, so all callers share one cache.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppController app = (AppController) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * Places the cache in a video-cache folder under the external cache directory. Other cache
     * settings are left to the builder's defaults.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(new File(getExternalCacheDir(), "video-cache"))
                .build();
    }

    private void loadAppData() {
        try {
            // No parameters or body are supplied. The override below only changes the declared
            // content type.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, JSON_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // A missing key or a reply that is not JSON throws JSONException, which is
                        // caught below and ends the parse. Values already written to pref and
                        // entries already added to appList stay in place.
                        JSONObject object = new JSONObject(response);

                        // The flag is read and stored first, so it is saved even if a later array
                        // or key is missing.
                        String on_offs = object.getString("ads_show_flag");
                        Log.e("hello", on_offs);
                        pref.setonoff(on_offs);

                        // All three arrays are fetched before any loop runs, so if any one of them
                        // is absent, nothing is added to appList.
                        JSONArray datas1 = object.getJSONArray("Cross_platform_data");
                        JSONArray datas2 = object.getJSONArray("Accountwise_App");
                        JSONArray datas3 = object.getJSONArray("All_hotlink");

                        // Each element must carry all thirteen keys. getString throws on the first
                        // missing key, and the entries added before it stay in the list.
                        for (int i = 0; i < datas1.length(); i++) {
                            JSONObject jsonObject = datas1.getJSONObject(i);
                            AppName = jsonObject.getString("AppName");
                            PackageName = jsonObject.getString("PackageName");
                            AId = jsonObject.getString("AId");
                            DAId = jsonObject.getString("DAId");
                            Downloads = jsonObject.getString("Downloads");
                            Views = jsonObject.getString("Views");
                            PromoBanner = jsonObject.getString("PromoBanner");
                            Logo = jsonObject.getString("Logo");
                            ShortDiscription = jsonObject.getString("ShortDiscription");
                            PrimaryLogos = jsonObject.getString("PrimaryLogos");
                            ssbanner = jsonObject.getString("ssbanner");
                            Icon = jsonObject.getString("Icon");
                            TId = jsonObject.getString("TId");

                            AppData AppDataall = new AppData();
                            AppDataall.setAppName(AppName);
                            AppDataall.setPackageName(PackageName);
                            AppDataall.setAId(AId);
                            AppDataall.setDAId(DAId);
                            AppDataall.setDownloads(Downloads);
                            AppDataall.setViews(Views);
                            AppDataall.setPromoBanner(PromoBanner);
                            AppDataall.setLogo(Logo);
                            AppDataall.setPrimaryLogos(PrimaryLogos);
                            AppDataall.setSsbanner(ssbanner);
                            AppDataall.setIcon(Icon);
                            AppDataall.setShortDiscription(ShortDiscription);
                            AppDataall.setTId(TId);

                            // Entries from this first array are appended in server order. The
                            // shuffles in the next two loops reorder them along with the rest,
                            // unless both later arrays are empty, in which case they stay in
                            // server order.
                            appList.add(AppDataall);
                        }

                        for (int i = 0; i < datas2.length(); i++) {
                            JSONObject jsonObject = datas2.getJSONObject(i);
                            AppName = jsonObject.getString("AppName");
                            PackageName = jsonObject.getString("PackageName");
                            AId = jsonObject.getString("AId");
                            DAId = jsonObject.getString("DAId");
                            Downloads = jsonObject.getString("Downloads");
                            Views = jsonObject.getString("Views");
                            PromoBanner = jsonObject.getString("PromoBanner");
                            Logo = jsonObject.getString("Logo");
                            ShortDiscription = jsonObject.getString("ShortDiscription");
                            PrimaryLogos = jsonObject.getString("PrimaryLogos");
                            ssbanner = jsonObject.getString("ssbanner");
                            Icon = jsonObject.getString("Icon");
                            TId = jsonObject.getString("TId");

                            AppData AppDataall = new AppData();
                            AppDataall.setAppName(AppName);
                            AppDataall.setPackageName(PackageName);
                            AppDataall.setAId(AId);
                            AppDataall.setDAId(DAId);
                            AppDataall.setDownloads(Downloads);
                            AppDataall.setViews(Views);
                            AppDataall.setPromoBanner(PromoBanner);
                            AppDataall.setLogo(Logo);
                            AppDataall.setPrimaryLogos(PrimaryLogos);
                            AppDataall.setSsbanner(ssbanner);
                            AppDataall.setIcon(Icon);
                            AppDataall.setShortDiscription(ShortDiscription);
                            AppDataall.setTId(TId);

                            appList.add(AppDataall);
                            // Shuffles the whole list after each append, so entries from all
                            // arrays end up mixed. For example, with 3 first-array entries and 2
                            // here, the list is shuffled twice, at sizes 4 and 5.
                            Collections.shuffle(appList);
                        }

                        for (int i = 0; i < datas3.length(); i++) {
                            JSONObject jsonObject = datas3.getJSONObject(i);
                            AppName = jsonObject.getString("AppName");
                            PackageName = jsonObject.getString("PackageName");
                            AId = jsonObject.getString("AId");
                            DAId = jsonObject.getString("DAId");
                            Downloads = jsonObject.getString("Downloads");
                            Views = jsonObject.getString("Views");
                            PromoBanner = jsonObject.getString("PromoBanner");
                            Logo = jsonObject.getString("Logo");
                            ShortDiscription = jsonObject.getString("ShortDiscription");
                            PrimaryLogos = jsonObject.getString("PrimaryLogos");
                            ssbanner = jsonObject.getString("ssbanner");
                            Icon = jsonObject.getString("Icon");
                            TId = jsonObject.getString("TId");

                            AppData AppDataall = new AppData();
                            AppDataall.setAppName(AppName);
                            AppDataall.setPackageName(PackageName);
                            AppDataall.setAId(AId);
                            AppDataall.setDAId(DAId);
                            AppDataall.setDownloads(Downloads);
                            AppDataall.setViews(Views);
                            AppDataall.setPromoBanner(PromoBanner);
                            AppDataall.setLogo(Logo);
                            AppDataall.setPrimaryLogos(PrimaryLogos);
                            AppDataall.setSsbanner(ssbanner);
                            AppDataall.setIcon(Icon);
                            AppDataall.setShortDiscription(ShortDiscription);
                            AppDataall.setTId(TId);

                            appList.add(AppDataall);
                            Collections.shuffle(appList);
                            // Logs the list after every append. AppData has no toString override,
                            // so each entry prints as its class name and hash.
                            Log.e("dataList", "" + appList);

                        }

                        // The ad settings are read only after all three arrays parse, so a missing
                        // array or entry key skips them and pref keeps its earlier values. The
                        // JSON key names contain spaces, unlike the pref keys the values are saved
                        // under.
                        JSONObject jsonObject = object.getJSONObject("json_data");
                            String AM_FB_Priority = jsonObject.getString("AM_FB_Priority");
                            String CNT_INTERSTITIAL = jsonObject.getString("CNT_INTERSTITIAL");
                            String NATIVE_RECTANGLE_Priority = jsonObject.getString("NATIVE_RECTANGLE_Priority");
                            String STARTAPP = jsonObject.getString("STARTAPP");
                            String AM_APP_ID = jsonObject.getString("AM APP ID");
                            String AM_INTERSTITIAL = jsonObject.getString("AM INTERSTITIAL");
                            String AM_NATIVE = jsonObject.getString("AM NATIVE");
                            String AM_RECTANGLE = jsonObject.getString("AM RECTANGLE");
                            String FB_AppID = jsonObject.getString("FB AppID");
                            String FB_INTERSTITIAL = jsonObject.getString("FB INTERSTITIAL");
                            String FB_NATIVE_BANNER = jsonObject.getString("FB NATIVE BANNER");
                            String FB_NATIVE = jsonObject.getString("FB NATIVE");
                          String FB_Reward_Video = jsonObject.getString("FB Reward Video");

                        // All thirteen values are read before any is saved, so a single missing
                        // key in json_data leaves every one of these settings unchanged.
                        pref.setAM_FB_Priority(AM_FB_Priority);
                        pref.setCNT_INTERSTITIAL(CNT_INTERSTITIAL);
                        pref.setNATIVE_RECTANGLE_Priority(NATIVE_RECTANGLE_Priority);
                        pref.setSTARTAPP(STARTAPP);
                        pref.setAM_APP_ID(AM_APP_ID);
                        pref.setAM_INTERSTITIAL(AM_INTERSTITIAL);
                        pref.setAM_NATIVE(AM_NATIVE);
                        pref.setAM_RECTANGLE(AM_RECTANGLE);
                        pref.setFB_AppID(FB_AppID);
                        pref.setFB_INTERSTITIAL(FB_INTERSTITIAL);
                        pref.setFB_NATIVE_BANNER(FB_NATIVE_BANNER);
                        pref.setFB_NATIVE(FB_NATIVE);
                        pref.setFB_Reward_Video(FB_Reward_Video);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // getMessage may be null, and Log.e rejects a null message, so the
                        // exception is caught here instead of escaping the callback.
                        Log.e("error", error.getMessage());
                    } catch (Exception ce) {
                        ce.printStackTrace();
                    }
                }
            }) {
                @Override
                public String getBodyContentType() {
                    // Declares a JSON content type even though the only inputs are the query
                    // parameters in JSON_URL.
                    return "application/json; charset=utf-8";
                }
            };

            // A new queue is created on each call, separate from the one getRequestQueue holds.
            // onCreate calls this method once per process start.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // Allows 5000 ms per attempt, with Volley's default retry count and backoff
            // multiplier, so a slow reply can be retried before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // Catches only failures while building and queuing the request. Failures of the
            // request itself arrive in onErrorResponse.
            e.printStackTrace();
        }
    }
}
