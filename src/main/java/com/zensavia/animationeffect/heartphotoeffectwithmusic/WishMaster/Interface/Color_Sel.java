/*
 * Single-method callback that passes one int value, named size.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface;

public interface Color_Sel {
    void selcol(int size);
}
