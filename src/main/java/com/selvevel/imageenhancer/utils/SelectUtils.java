/*
 * Random picks from the stored categories and from one category's items. The two static fields
 * hold the category and item currently selected elsewhere in the app.
 */
package com.selvevel.imageenhancer.utils;

import android.content.Context;

import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;

import java.util.ArrayList;
import java.util.Random;

public class SelectUtils {

    public static Category selectedCategory;
    public static CategoryItem selectedSubItem;

    public static Category getRandomCategory(Context context){
        try {
            ArrayList<Category> categories = DataPref.getCategoryFromPref(context);
            Random rand = new Random();
            // An empty stored list makes nextInt(0) throw, and the catch turns that into a null
            // result, so callers must handle null.
            return categories.get(rand.nextInt(categories.size()));
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static CategoryItem getRandomItemFromCategory(Context context,Category category){
        try {
            ArrayList<CategoryItem> items = category.getItems();
            Random rand = new Random();
            // A category with no items ends the same way, and a null category also lands in the
            // catch and returns null.
            return items.get(rand.nextInt(items.size()));
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
