/*
 * Plain holder for one promoted app's thirteen string fields. AppController fills it from each
 * entry of the server reply, and AppDataAdapter reads the name and logo through getters and reads
 * PackageName directly.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

public class AppData {
    /**
     * There are no defaults, so any field never set stays null. The fields are package-private, so
     * classes in this package can read them without the getters.
     */
    String AppName, PackageName, AId, DAId, PromoBanner, Logo, PrimaryLogos, ssbanner, Icon, ShortDiscription,Downloads, Views, TId;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPromoBanner() {
        return PromoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        PromoBanner = promoBanner;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getPrimaryLogos() {
        return PrimaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        PrimaryLogos = primaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getAId() {
        return AId;
    }

    /**
     * The parameter name matches the field here, hence the this qualifier. Setters whose field is
     * capitalized differently need none.
     */
    public void setAId(String AId) {
        this.AId = AId;
    }

    public String getDAId() {
        return DAId;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    public String getDownloads() {
        return Downloads;
    }

    public void setDownloads(String downloads) {
        Downloads = downloads;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    public String getShortDiscription() {
        return ShortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        ShortDiscription = shortDiscription;
    }

    public String getTId() {
        return TId;
    }

    public void setTId(String TId) {
        this.TId = TId;
    }
}
