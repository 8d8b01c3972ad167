// Stand-in for the ad networks' interstitial code, which is not rebuilt here: no ad is requested
// or shown, so every screen goes on at once.
package com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode;

import android.app.Activity;

public class AllAdsKeyPlace {

    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }

    public static void LoadInterstitialBetaAds(Activity activity) {
    }

    public static void ShowBetaInterstitialAdsOnCreate(Activity activity) {
    }
}
