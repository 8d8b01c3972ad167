/*
 * Single-method callback that passes a colour and a size as ints.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface;

public interface Mesg_int {
    void Mesg_int(int color, int size);
}
