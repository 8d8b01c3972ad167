/*
 * Holds a category id and a background image string; both fields have setters but no getters.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item;

public class Main_item {
    private String cid;
    private String backimg;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }
}
