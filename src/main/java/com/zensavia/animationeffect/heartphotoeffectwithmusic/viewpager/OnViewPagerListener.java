/*
 * Callbacks from a pager: a page was released, a page was selected, and setup finished.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.viewpager;

public interface OnViewPagerListener {


    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

    void onInitComplete();
}
