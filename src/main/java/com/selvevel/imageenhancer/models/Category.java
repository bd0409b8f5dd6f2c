package com.selvevel.imageenhancer.models;

import java.util.ArrayList;

/**
 * One category with its items. Gson stores it in DataPref by these field names.
 */
public class Category {

    int id;
    String name;
    ArrayList<CategoryItem> items;

    public Category(int id, String name, ArrayList<CategoryItem> items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategoryItem> getItems() {
        return items;
    }
}
