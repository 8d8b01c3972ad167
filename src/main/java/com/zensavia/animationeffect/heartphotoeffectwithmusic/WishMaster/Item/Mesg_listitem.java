/*
 * Holds the text of one row, which Msg_listAdapter shows in tv_msg.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item;

public class Mesg_listitem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
