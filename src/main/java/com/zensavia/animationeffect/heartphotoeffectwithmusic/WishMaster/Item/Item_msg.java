/*
 * Holds one message card's text and name line; Image_pagermesg puts getText in tv_msg and
 * getNametext in tv_name.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item;

public class Item_msg {
    private String text;
    private String nametext;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNametext() {
        return nametext;
    }

    public void setNametext(String nametext) {
        this.nametext = nametext;
    }
}
