/*
 * Checks that the configuration AppController fetches at start fills AppController.appList and
 * stores ad settings in AppController.pref. The request AppController sends at start has no
 * answer, so each test waits for that failure, registers a stub answer under the URL's host and
 * path, points the static AppController.JSON_URL at it and runs the application's onCreate again.
 * Because JSON_URL is static and outlives a test, the @After step puts the default back.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad.AppController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PromoConfigTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    static final String DEFAULT_URL = AppController.JSON_URL;

    /**
     * Builds one app entry as JSON, with the name placed in both AppName and the package name so
     * entries stay distinct.
     */
    static String app(String name) {
        return "{\"AppName\":\"" + name + "\",\"PackageName\":\"com.example." + name + "\",\"AId\":\"1\",\"DAId\":\"25\","
                + "\"Downloads\":\"1K\",\"Views\":\"9\",\"PromoBanner\":\"\",\"Logo\":\"\",\"ShortDiscription\":\"d\","
                + "\"PrimaryLogos\":\"\",\"ssbanner\":\"\",\"Icon\":\"\",\"TId\":\"1\"}";
    }

    /**
     * Gives each of the 13 ad keys the value plus the key's length, so every setting gets its own
     * value: "AM APP ID" is 9 characters and becomes "v9", and "FB NATIVE BANNER" is 16 characters
     * and becomes "v16".
     */
    static String adKeys(String value) {
        StringBuilder json = new StringBuilder("{");
        for (String key : new String[]{"AM_FB_Priority", "CNT_INTERSTITIAL", "NATIVE_RECTANGLE_Priority", "STARTAPP",
                "AM APP ID", "AM INTERSTITIAL", "AM NATIVE", "AM RECTANGLE", "FB AppID", "FB INTERSTITIAL",
                "FB NATIVE BANNER", "FB NATIVE", "FB Reward Video"}) {
            json.append('"').append(key).append("\":\"").append(value).append(key.length()).append("\",");
        }
        // Drops the comma left after the last pair before closing the object.
        return json.deleteCharAt(json.length() - 1).append('}').toString();
    }

    // The request AppController sent at start found no server; once it has failed, the test serves
    // an answer and starts the application again.
    void startWith(String url, String answer) throws Exception {
        StubServerRule.waitUntil(() -> !ShadowLog.getLogsForTag("error").isEmpty());
        server.put(url.substring("https://".length(), url.indexOf('?') < 0 ? url.length() : url.indexOf('?')), answer);
        // Set before onCreate so that the restarted application asks the stub and not the old
        // address.
        AppController.JSON_URL = url;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Flag "1" plus two, one and one apps in the three arrays, for four entries in all.
     */
    static String full() {
        return "{\"ads_show_flag\":\"1\",\"Cross_platform_data\":[" + app("one") + "," + app("two")
                + "],\"Accountwise_App\":[" + app("three") + "],\"All_hotlink\":[" + app("four") + "],\"json_data\":"
                + adKeys("v") + "}";
    }

    /**
     * Flag "0", no Accountwise_App array and an empty hotlink list; the ad values use "w" so they
     * can't be confused with those from full().
     */
    static String partial() {
        return "{\"ads_show_flag\":\"0\",\"Cross_platform_data\":[" + app("five")
                + "],\"All_hotlink\":[],\"json_data\":" + adKeys("w") + "}";
    }

    @After
    public void restoreUrl() {
        AppController.JSON_URL = DEFAULT_URL;
    }

    @Test
    public void startFillsAppListAndSavesAdSettings() throws Exception {
        startWith(DEFAULT_URL, full());
        // Four is the two cross-platform apps plus one account app plus one hotlink.
        StubServerRule.waitUntil(() -> AppController.appList.size() == 4);

        assertEquals("1", AppController.pref.getonoff());
        assertEquals("v14", AppController.pref.getAM_FB_Priority());
        assertEquals("v9", AppController.pref.getAM_APP_ID());
        assertEquals("v15", AppController.pref.getFB_Reward_Video());
        assertEquals("v16", AppController.pref.getFB_NATIVE_BANNER());
    }

    @Test
    public void answerLackingAnArrayAddsNoAppAndSavesOnlyTheFlag() throws Exception {
        startWith("https://sdk.example/partial.php", partial());
        // The app list is expected to stay empty here, so the test waits for the flag instead.
        StubServerRule.waitUntil(() -> AppController.pref.getonoff().equals("0"));

        assertTrue(AppController.appList.isEmpty());
        // The test expects parsing to stop at the missing array before any app is added, so the ad
        // keys are never saved and keep their empty value.
        assertEquals("", AppController.pref.getAM_APP_ID());
    }
}
