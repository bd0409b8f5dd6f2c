package com.selvevel.imageenhancer.ads;

/**
 * One in-house interstitial ad; type "video" plays the banner as a video, any other type shows it
 * as an image. Gson stores it in AdPref by these field names.
 */
public class InterAd {

    String type, banner, icon, title, description, btn_text, link;

    public String getType() {
        return type;
    }

    public String getBanner() {
        return banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getLink() {
        return link;
    }
}
