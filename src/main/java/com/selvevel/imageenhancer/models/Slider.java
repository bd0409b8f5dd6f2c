package com.selvevel.imageenhancer.models;

/**
 * One banner slide on the home screen: a name and a drawable resource.
 */
public class Slider {

    String categoryName;
    int categoryBanner;

    public Slider(String categoryName, int categoryBanner) {
        this.categoryName = categoryName;
        this.categoryBanner = categoryBanner;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryBanner() {
        return categoryBanner;
    }
}
