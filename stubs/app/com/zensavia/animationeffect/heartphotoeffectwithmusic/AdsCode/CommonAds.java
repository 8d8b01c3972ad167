// Stand-in for the ad networks' native and banner code, which is not rebuilt here: no ad is
// requested, and the containers stay as the layouts leave them.
package com.zensavia.animationeffect.heartphotoeffectwithmusic.AdsCode;

import android.app.Activity;
import android.widget.RelativeLayout;

public class CommonAds {

    public static void NativeAdd(Activity activity, RelativeLayout adsContainer, RelativeLayout bannerContainer) {
    }

    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout bannerContainer) {
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
    }
}
