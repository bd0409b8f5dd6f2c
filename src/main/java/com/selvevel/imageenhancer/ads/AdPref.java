/*
 * Stores ad configuration and app flags in the app's private SharedPreferences file, which is
 * named after the package. All public getters and setters go through a few private helpers. init
 * must run first, because every helper uses the static preferences and editor it creates. Ad unit
 * values are kept as raw JSON array text and parsed back into a JSONArray on each read, with an
 * empty array as the fallback. The custom, inter and website ad lists are stored as Gson JSON and
 * rebuilt with a TypeToken. Each write is applied at once, so later reads in the same process see
 * the new value.
 */
package com.selvevel.imageenhancer.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class AdPref {

    /**
     * These key strings are the names stored on disk. Renaming any of them leaves previously saved
     * values unreachable, so the matching getters fall back to their defaults.
     */
    private static final String IS_SPLASH_AD = "IS_SPLASH_AD";
    private static final String IS_FB_FIRST = "IS_FB_FIRST";
    private static final String AD_STATUS = "AD_STATUS";
    private static final String WEBSITE_AD_STATUS = "WEBSITE_AD_STATUS";
    private static final String WEBSITE_AD_COUNT = "WEBSITE_AD_COUNT";
    private static final String WEBSITE_AD_LIST = "WEBSITE_AD_LIST";
    private static final String USER_UNIQUE_ID = "USER_UNIQUE_ID";
    private static final String BACK_CLICK = "BACK_CLICK";
    private static final String THRESHOLD = "THRESHOLD";
    private static final String MAX_BANNER = "MAX_BANNER";
    private static final String MAX_INTER = "MAX_INTER";
    private static final String MAX_OPEN = "MAX_OPEN";
    private static final String MAX_NATIVE = "MAX_NATIVE";
    private static final String MAX_NATIVE_SMALL = "MAX_NATIVE_SMALL";
    private static final String ADMOB_BANNER = "ADMOB_BANNER";
    private static final String ADMOB_INTER = "ADMOB_INTER";
    private static final String ADMOB_APP_OPEN = "ADMOB_APP_OPEN";
    private static final String ADMOB_NATIVE = "ADMOB_NATIVE";
    private static final String CUSTOM_AD = "CUSTOM_AD";
    private static final String GAME_LINK = "GAME_LINK";
    private static final String GAME_ENABLE = "GAME_ENABLE";
    private static final String INTER_AD = "INTER_AD";
    private static final String CUSTOM_AD_ENABLE = "CUSTOM_AD_ENABLE";
    private static final String APP_PRIVACY = "APP_PRIVACY";
    private static final String INSTALL_EVENT_SEND = "INSTALL_EVENT_SEND";
    private static final String INTRO_COMPLETE = "INTER_MORE_STATUS";

    /**
     * Every helper uses these two fields, and both stay null until init runs, so any getter or
     * setter called before init throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * Opens the package-named preferences in private mode and keeps a single editor for all
     * writes. Calling it again just replaces both fields.
     */
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Each save helper puts one value and calls apply. apply updates the in-memory preferences
     * immediately and writes to disk in the background, so a get right afterwards already returns
     * the new value.
     */
    private static void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    private static String getString(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    private static void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    private static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    private static void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Boolean flags take no caller-supplied default, so any flag that was never saved reads as
     * false. Features guarded by these flags stay off until configuration sets them.
     */
    private static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setUserUniqueId(String userUniqueId) {
        saveString(USER_UNIQUE_ID, userUniqueId);
    }

    /**
     * Returns a stable per-install id. The first call, or any call after an empty id was stored,
     * generates a random UUID, saves it and returns it. Later calls return the saved value.
     */
    public static String getUserUniqueId() {
        if (getString(USER_UNIQUE_ID, "").isEmpty()) {
            String uniqueId = UUID.randomUUID().toString();
            setUserUniqueId(uniqueId);
            return uniqueId;
        } else {
            return getString(USER_UNIQUE_ID, "");
        }
    }

    public static void setActive(boolean active) {
        saveBoolean(AD_STATUS, active);
    }

    /**
     * The ad unit setters store the value exactly as given, but the matching getters parse it as a
     * JSON array, so callers need to pass JSON array text.
     */
    public static void setAdmobBanner(String key) {
        saveString(ADMOB_BANNER, key);
    }

    public static void setAdmobInter(String key) {
        saveString(ADMOB_INTER, key);
    }

    public static void setAdmobNative(String key) {
        saveString(ADMOB_NATIVE, key);
    }

    public static void setAdmobAppOpen(String key) {
        saveString(ADMOB_APP_OPEN, key);
    }

    public static void setMaxBanner(String key) {
        saveString(MAX_BANNER, key);
    }

    public static void setMaxNative(String key) {
        saveString(MAX_NATIVE, key);
    }

    public static void setMaxInter(String key) {
        saveString(MAX_INTER, key);
    }

    public static void setMaxOpen(String key) {
        saveString(MAX_OPEN, key);
    }

    /**
     * Each ad unit getter parses the stored text again on every call. An unset key reads as "[]",
     * and text that is not a valid JSON array also gives an empty array, so callers can iterate
     * the result without a null check.
     */
    public static JSONArray getAdmobInter() {
        try {
            return new JSONArray(getString(ADMOB_INTER, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getAdmobNative() {
        try {
            return new JSONArray(getString(ADMOB_NATIVE, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getAdmobBanner() {
        try {
            return new JSONArray(getString(ADMOB_BANNER, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getAdmobAppOpen() {
        try {
            return new JSONArray(getString(ADMOB_APP_OPEN, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getMaxBanner() {
        try {
            return new JSONArray(getString(MAX_BANNER, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getMaxInter() {
        try {
            return new JSONArray(getString(MAX_INTER, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getMaxNative() {
        try {
            return new JSONArray(getString(MAX_NATIVE, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static JSONArray getMaxOpen() {
        try {
            return new JSONArray(getString(MAX_OPEN, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Parses the same way as the other ad unit getters; the value comes from setMaxNativeSmall.
     */
    public static JSONArray getMaxNativeSmall() {
        try {
            return new JSONArray(getString(MAX_NATIVE_SMALL, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static void setMaxNativeSmall(String key) {
        saveString(MAX_NATIVE_SMALL, key);
    }

    public static void setAppPrivacy(String link) {
        saveString(APP_PRIVACY, link);
    }

    /**
     * Falls back to a built-in policy link when none has been saved.
     */
    public static String getAppPrivacy() {
        return getString(APP_PRIVACY, "https://privacy.example/policy.html");
    }


    public static boolean isActive() {
        return getBoolean(AD_STATUS);
    }

    public static void setClickThreshold(int setClickThreshold) {
        saveInt(THRESHOLD, setClickThreshold);
    }

    /**
     * Defaults to 2 when no threshold has been saved.
     */
    public static int getClickThreshold() {
        return getInt(THRESHOLD, 2);
    }

    /**
     * Serialises the whole list with Gson into one JSON string stored under CUSTOM_AD.
     */
    public static void setMoreApp(ArrayList<CustomAd> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        saveString(CUSTOM_AD, json);
    }

    /**
     * Returns an empty list when nothing was ever saved; otherwise it rebuilds an
     * ArrayList<CustomAd> from the stored JSON. The anonymous TypeToken subclass supplies the
     * element type, which Gson cannot recover from ArrayList alone. A fresh list is built on every
     * call.
     */
    public static ArrayList<CustomAd> getMoreApp() {
        Gson gson = new Gson();
        String json = getString(CUSTOM_AD, null);
        if (json == null) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<CustomAd>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    public static void setInterApp(ArrayList<InterAd> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        saveString(INTER_AD, json);
    }

    /**
     * Same round trip as getMoreApp, but for InterAd entries stored under INTER_AD.
     */
    public static ArrayList<InterAd> getInterApp() {
        Gson gson = new Gson();
        String json = getString(INTER_AD, null);
        if (json == null) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<InterAd>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void setMoreAdEnable(boolean isEnable) {
        saveBoolean(CUSTOM_AD_ENABLE, isEnable);
    }

    public static boolean isMoreAdEnable() {
        return getBoolean(CUSTOM_AD_ENABLE);
    }


    public static void setGameEnable(boolean isEnable) {
        saveBoolean(GAME_ENABLE, isEnable);
    }

    public static boolean isGameEnable() {
        return getBoolean(GAME_ENABLE);
    }

    public static void setGameLink(String link) {
        saveString(GAME_LINK, link);
    }

    /**
     * Falls back to a built-in link when none has been saved.
     */
    public static String getGameLink() {
        return getString(GAME_LINK, "https://215.go.qureka.com/intro");
    }

    public static void setInstallEventSend(boolean isSent) {
        saveBoolean(INSTALL_EVENT_SEND, isSent);
    }

    public static boolean isInstallEventSend() {
        return getBoolean(INSTALL_EVENT_SEND);
    }

    public static void setIsFbFirst(boolean isFisrt) {
        saveBoolean(IS_FB_FIRST, isFisrt);
    }

    public static boolean isFbFirst() {
        return getBoolean(IS_FB_FIRST);
    }

    public static void setSplashAd(boolean status) {
        saveBoolean(IS_SPLASH_AD, status);
    }


    public static boolean isSplashAd() {
        return getBoolean(IS_SPLASH_AD);
    }

    public static void setIntroComplete(boolean status) {
        saveBoolean(INTRO_COMPLETE, status);
    }


    public static boolean isIntroComplete() {
        return getBoolean(INTRO_COMPLETE);
    }

    // Website Ads ----------------

    public static void setWebsiteAdStatus(boolean status) {
        saveBoolean(WEBSITE_AD_STATUS, status);
    }

    public static boolean getWebsiteAdStatus() {
        return getBoolean(WEBSITE_AD_STATUS);
    }

    public static void setWebsiteAdCount(int count) {
        saveInt(WEBSITE_AD_COUNT, count);
    }


    /**
     * Defaults to 5, the number of showWebsiteAds calls in CustomAdManager between two openings of
     * the website links.
     */
    public static int getWebsiteAdCount() {
        return getInt(WEBSITE_AD_COUNT, 5);
    }


    public static void setWebsiteAdArray(ArrayList<String> websiteAdArray) {

        Gson gson = new Gson();
        String json = gson.toJson(websiteAdArray);
        saveString(WEBSITE_AD_LIST, json);
    }


    /**
     * Unlike the other list getters, this one also treats an empty stored string as no list and
     * returns an empty ArrayList for it.
     */
    public static ArrayList<String> getWebsiteAdArray() {
        Gson gson = new Gson();
        String json = getString(WEBSITE_AD_LIST, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void setBackClickCounter(int count) {
        saveInt(BACK_CLICK, count);
    }


    /**
     * Defaults to 2 when no count has been saved.
     */
    public static int getBackClickCounter() {
        return getInt(BACK_CLICK, 2);
    }

}
