/*
 * Plain holder that pairs a thumbnail string with a main-image string for one entry of a category;
 * both values can be read and replaced through the accessors.
 */
package com.selvevel.imageenhancer.models;

public class CategoryItem {

    /**
     * Package-private, so other classes in the models package can reach these fields without the
     * accessors.
     */
    String itemThumb,itemMainImage;

    public CategoryItem(String itemThumb, String itemMainImage) {
        this.itemThumb = itemThumb;
        this.itemMainImage = itemMainImage;
    }

    public String getItemThumb() {
        return itemThumb;
    }

    public void setItemThumb(String itemThumb) {
        this.itemThumb = itemThumb;
    }

    public String getItemMainImage() {
        return itemMainImage;
    }

    public void setItemMainImage(String itemMainImage) {
        this.itemMainImage = itemMainImage;
    }
}
