/*
 * Holds one category's banner image and id, and List_Adapter loads getImage into each row. Only
 * image and id have setters.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item;

public class Item_main {
    private String image;
    private String id;
    // Nothing sets the text, so getText returns null.
    private String text;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }
}
