package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util;

/**
 * Process-wide, so whichever screen set it last wins.
 */
public class Common {
    // Set by the editor screens before they open the colour picker (2 messages, 3 wallpapers).
    public static int cmn;
}
