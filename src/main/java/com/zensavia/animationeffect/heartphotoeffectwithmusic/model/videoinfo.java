/*
 * Holds one video entry: playback URL, two thumbnail URLs and the uploader's name and image, each
 * starting as an empty string. In the feeds shown, the avatar goes into thumbnail and the preview
 * image into thumbnail_original, while userimage is left empty. Gson reads and writes these public
 * fields when likes are saved.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.model;

public class videoinfo {
    public String videourl="";
    public String thumbnail="";
    public String thumbnail_original="";
    public String user="";
    public String userimage="";

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail_original() {
        return thumbnail_original;
    }

    public void setThumbnail_original(String thumbnail_original) {
        this.thumbnail_original = thumbnail_original;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }
}
