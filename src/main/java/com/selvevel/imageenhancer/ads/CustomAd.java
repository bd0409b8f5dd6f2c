/*
 * Plain data holder for one house ad: icon and banner image sources, title, description, button
 * text and the link it opens. The field names, including btn_text, are what Gson matches when
 * reading and writing the stored JSON, so renaming a field stops it from reading values already
 * saved under the old name.
 */
package com.selvevel.imageenhancer.ads;

/**
 * One in-house ad from the config's more_ad list. Gson stores it in AdPref by these field names.
 */
public class CustomAd {

    String icon, banner, title, description, btn_text, link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
