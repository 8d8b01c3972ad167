/*
 * Holds one video ad entry as Gson reads it from JSON. Each private String field is bound to a
 * snake_case key through @SerializedName, and the getters and setters pass values through
 * unchanged. Every value is kept as a String, including ones that look numeric such as skip time,
 * rating, priority and downloads, so callers must parse them before using them as numbers.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAd {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_logo")
    @Expose
    private String appLogo;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("app_rating")
    @Expose
    private String appRating;
    @SerializedName("app_download_link")
    @Expose
    private String appDownloadLink;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_tag")
    @Expose
    private String videoTag;
    /**
     * Kept as text exactly as the JSON supplied it. A missing key leaves this null, not zero.
     */
    @SerializedName("video_skip_time")
    @Expose
    private String videoSkipTime;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("video_ratio")
    @Expose
    private String videoRatio;
    @SerializedName("downloads")
    @Expose
    private String downloads;
    @SerializedName("review_user")
    @Expose
    private String reviewUser;
    /**
     * The field order here differs from the getter order below. Gson maps by key name, so neither
     * order affects deserialization.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    /**
     * The accessors do no conversion or validation, and a getter returns null for any key that was
     * absent from the JSON.
     */
    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getVideoSkipTime() {
        return videoSkipTime;
    }

    public void setVideoSkipTime(String videoSkipTime) {
        this.videoSkipTime = videoSkipTime;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getAppRating() {
        return appRating;
    }

    public void setAppRating(String appRating) {
        this.appRating = appRating;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
