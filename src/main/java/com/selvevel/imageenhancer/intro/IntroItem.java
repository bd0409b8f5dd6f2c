package com.selvevel.imageenhancer.intro;

import java.io.Serializable;

/**
 * One onboarding page. IntroFragment reads the fields directly.
 */
public class IntroItem implements Serializable {

    int image;
    String title, description;

    public IntroItem(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
