/*
 * Lets Image_pagermesg pass each page's message text view, card layout and position to its host.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface;

import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Msg_img {
    void mimg(TextView textView, RelativeLayout relativeLayout, int pos);
}
