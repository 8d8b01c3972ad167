/*
 * Wraps one private SharedPreferences file with a getter and setter for each string setting. Each
 * key name is held in a public field. Setters write through one shared Editor and commit
 * synchronously, and getters return an empty string for a key that was never written.
 * AppController's reply handler writes the ads flag and the thirteen ad settings, but not
 * fakevideo, videocount or hotvideo.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String USER_PREFS;
    // key under which the server's ads_show_flag is stored
    public String onoff = "password";
    /**
     * The key names are public and non-final, so changing one at runtime makes its getter and
     * setter address a different preference key.
     */
    public String AM_FB_Priority = "AM_FB_Priority";
    public String CNT_INTERSTITIAL = "CNT_INTERSTITIAL";
    public String NATIVE_RECTANGLE_Priority = "NATIVE_RECTANGLE_Priority";
    public String STARTAPP = "STARTAPP";
    public String AM_APP_ID = "AM_APP_ID";
    public String AM_INTERSTITIAL = "AM_INTERSTITIAL";
    public String AM_NATIVE = "AM_NATIVE";
    public String AM_RECTANGLE = "AM_RECTANGLE";
    public String FB_AppID = "FB_AppID";
    public String FB_INTERSTITIAL = "FB_INTERSTITIAL";
    public String FB_NATIVE_BANNER = "FB_NATIVE_BANNER";
    public String FB_NATIVE = "FB_NATIVE";
    public String FB_Reward_Video = "FB_Reward_Video";
    public String fakevideo = "fakevideo";
    public String videocount = "videocount";
    public String hotvideo = "hotvideo";

    public AppPrefs(Context context) {
        // Every AppPrefs opens the same named file, so separate instances see each other's writes.
        // AppController keeps a single static instance.
        appSharedPref = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // One Editor is kept for the object's lifetime and reused by every setter. Each commit
        // applies only the single put made just before it.
        prefEditor = appSharedPref.edit();
    }

    public String getonoff() {
        // Returns an empty string both when the flag was never stored and when the server sent an
        // empty value, so callers cannot tell these cases apart.
        return appSharedPref.getString(onoff, "");
    }

    public void setonoff(String value) {
        // commit writes to disk on the calling thread and returns whether the write succeeded,
        // which this method discards. AppController calls fourteen setters in a row from its
        // response callback.
        prefEditor.putString(onoff, value).commit();
    }

    public String getAM_FB_Priority() {
        return appSharedPref.getString(AM_FB_Priority, "");
    }

    public void setAM_FB_Priority(String value) {
        prefEditor.putString(AM_FB_Priority, value).commit();
    }

    public String getCNT_INTERSTITIAL() {
        return appSharedPref.getString(CNT_INTERSTITIAL, "");
    }

    public void setCNT_INTERSTITIAL(String value) {
        prefEditor.putString(CNT_INTERSTITIAL, value).commit();
    }

    public String getNATIVE_RECTANGLE_Priority() {
        return appSharedPref.getString(NATIVE_RECTANGLE_Priority, "");
    }

    public void setNATIVE_RECTANGLE_Priority(String value) {
        prefEditor.putString(NATIVE_RECTANGLE_Priority, value).commit();
    }

    public String getSTARTAPP() {
        return appSharedPref.getString(STARTAPP, "");
    }

    public void setSTARTAPP(String value) {
        prefEditor.putString(STARTAPP, value).commit();
    }

    public String getAM_APP_ID() {
        return appSharedPref.getString(AM_APP_ID, "");
    }

    public void setAM_APP_ID(String value) {
        prefEditor.putString(AM_APP_ID, value).commit();
    }

    public String getAM_INTERSTITIAL() {
        return appSharedPref.getString(AM_INTERSTITIAL, "");
    }

    public void setAM_INTERSTITIAL(String value) {
        prefEditor.putString(AM_INTERSTITIAL, value).commit();
    }

    public String getAM_NATIVE() {
        return appSharedPref.getString(AM_NATIVE, "");
    }

    public void setAM_NATIVE(String value) {
        prefEditor.putString(AM_NATIVE, value).commit();
    }

    public String getAM_RECTANGLE() {
        return appSharedPref.getString(AM_RECTANGLE, "");
    }

    public void setAM_RECTANGLE(String value) {
        prefEditor.putString(AM_RECTANGLE, value).commit();
    }

    public String getFB_AppID() {
        return appSharedPref.getString(FB_AppID, "");
    }

    public void setFB_AppID(String value) {
        prefEditor.putString(FB_AppID, value).commit();
    }

    public String getFB_INTERSTITIAL() {
        return appSharedPref.getString(FB_INTERSTITIAL, "");
    }

    public void setFB_INTERSTITIAL(String value) {
        prefEditor.putString(FB_INTERSTITIAL, value).commit();
    }

    public String getFB_NATIVE_BANNER() {
        return appSharedPref.getString(FB_NATIVE_BANNER, "");
    }

    public void setFB_NATIVE_BANNER(String value) {
        prefEditor.putString(FB_NATIVE_BANNER, value).commit();
    }

    public String getFB_NATIVE() {
        return appSharedPref.getString(FB_NATIVE, "");
    }

    public void setFB_NATIVE(String value) {
        prefEditor.putString(FB_NATIVE, value).commit();
    }

    public String getFB_Reward_Video() {
        return appSharedPref.getString(FB_Reward_Video, "");
    }

    public void setFB_Reward_Video(String value) {
        prefEditor.putString(FB_Reward_Video, value).commit();
    }

    public String getFakevideo() {
        return appSharedPref.getString(fakevideo, "");
    }

    public void setFakevideo(String value) {
        prefEditor.putString(fakevideo, value).commit();
    }

    public String getHotvideo() {
        return appSharedPref.getString(hotvideo, "");
    }

    public void setHotvideo(String value) {
        prefEditor.putString(hotvideo, value).commit();
    }

    public String getVideocount() {
        // Stored as text like every value here, so a count must be parsed and formatted again by
        // the caller. An unset count reads as an empty string, not zero.
        return appSharedPref.getString(videocount, "");
    }

    public void setVideocount(String value) {
        prefEditor.putString(videocount, value).commit();
    }


}
