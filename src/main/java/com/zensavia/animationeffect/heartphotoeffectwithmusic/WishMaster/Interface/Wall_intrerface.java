/*
 * Single-method callback that passes a colour and a size as ints.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface;

public interface Wall_intrerface {
    void Walll_int(int color, int size);
}
