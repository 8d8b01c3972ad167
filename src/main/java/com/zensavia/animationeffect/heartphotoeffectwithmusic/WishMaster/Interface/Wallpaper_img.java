/*
 * Lets Image_pagerwallpaper pass each page's layout, position, photo slot and title view to the
 * host activity.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Wallpaper_img {
    void Wimg(RelativeLayout relativeLayout, int pos, ImageView imageView, TextView textView);
}
