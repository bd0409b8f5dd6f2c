/*
 * Stores the category list as one JSON string in the private "DataPref" shared preferences.
 * setCategoryToPref serializes the list with Gson under the CATEGORY key. getCategoryFromPref
 * reads it back through a TypeToken so the elements return as Category objects.
 */
package com.selvevel.imageenhancer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvevel.imageenhancer.models.Category;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DataPref {

    public static final String PREF_NAME = "DataPref";
    private static final String CATEGORY = "CATEGORY";
    
    private static void saveString(Context context,String key,String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // later read in this process sees the new value.
        editor.apply();
    }

    private static String getString(Context context, String key,String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key,defaultValue);
    }

    public static void setCategoryToPref(Context context,ArrayList<Category> categories){
        Gson gson = new Gson();
        String json = gson.toJson(categories);
        saveString(context,CATEGORY,json);
    }

    public static ArrayList<Category> getCategoryFromPref(Context context){
        Gson gson = new Gson();
        String string = getString(context, CATEGORY,null);
        // A missing key (read with a null default) or an empty string yields a new empty list
        // without calling Gson.
        if (string != null && !string.isEmpty()) {
            // The anonymous subclass captures the generic type ArrayList<Category>; without it
            // Gson would not know the element type.
            TypeToken<ArrayList<Category>> userType = new TypeToken<ArrayList<Category>>() {
            };
            return gson.fromJson(string, userType.getType());
        }else {
            return new ArrayList<>();
        }
    }
}
