/*
 * Holds one bundled entry, tagged by category and sub-category, with an image string and a text;
 * SNConfig.offdata keeps a shared list of them. Every field has a getter and a setter except id,
 * which can only be set.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item;

public class Offline_item {
    private String cat;
    private String subcat;
    private String id;
    private String img;
    private String text;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
