/*
 * Serves self-hosted ads from the configuration stored in AdPref. These are small and large native
 * views built from CustomAd entries, InterAd entries for interstitials, and website links opened
 * in Custom Tabs. The ad lists are read once and cached in static fields. Separate static indexes
 * walk the lists in round-robin order, so each ad kind rotates independently. The native loaders
 * inflate a layout, fill it and pass the view to a NativeListener, or report failure when custom
 * ads are disabled or none exist.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.selvevel.imageenhancer.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class CustomAdManager {

    private static int customSmallNativeIndex = 0;
    private static int customMidNativeIndex = 0;
    private static int customInterIndex = 0;

    /**
     * Both lists are loaded on first use and then kept for the life of the process. Nothing here
     * clears them, so later AdPref changes are not seen by these getters.
     */
    private static ArrayList<CustomAd> customAds = null;
    private static int websiteCount = 0;
    private static ArrayList<InterAd> interAds;


    public static ArrayList<CustomAd> getCustomAds() {
        if (customAds == null) {
            customAds = AdPref.getMoreApp();
        }
        return customAds;
    }

    public static ArrayList<InterAd> getInterAds() {
        if (interAds == null) {
            interAds = AdPref.getInterApp();
        }
        return interAds;
    }

    /**
     * Returns the next InterAd in rotation, or null when custom ads are disabled or the list is
     * empty. The index wraps before each read: with 3 entries, successive calls return indexes 0,
     * 1, 2, then 0 again.
     */
    public static InterAd getCustomInterData() {
        if (!AdPref.isMoreAdEnable()) {
            return null;
        }
        ArrayList<InterAd> adsList = getInterAds();
        if (adsList == null || adsList.isEmpty()) {
            return null;
        }
        if (customInterIndex > adsList.size() - 1) {
            customInterIndex = 0;
        }
        InterAd appData = adsList.get(customInterIndex);
        customInterIndex = customInterIndex + 1;
        return appData;
    }

    private static CustomAd getCustomNativeSmallData() {
        if (!AdPref.isMoreAdEnable()) {
            return null;
        }
        ArrayList<CustomAd> adsList = getCustomAds();
        if (adsList == null || adsList.isEmpty()) {
            return null;
        }
        if (customSmallNativeIndex > adsList.size() - 1) {
            customSmallNativeIndex = 0;
        }
        CustomAd appData = adsList.get(customSmallNativeIndex);
        customSmallNativeIndex = customSmallNativeIndex + 1;
        return appData;
    }

    /**
     * Builds the small native view from the next CustomAd, and its CTA opens the ad's link. The
     * view is inflated without a parent, so whoever receives it through the listener must attach
     * it to a container.
     */
    public static void loadCustomSmallNative(Activity activity, NativeListener listener) {
        CustomAd customAd = getCustomNativeSmallData();
        if (customAd != null) {
            LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ad_custom_native_small, null);

            TextView title = adView.findViewById(R.id.title);
            TextView body = adView.findViewById(R.id.body);
            ShapeableImageView icon = adView.findViewById(R.id.icon);
            TextView cta = adView.findViewById(R.id.cta);
            title.setText(customAd.getTitle());
            body.setText(customAd.getDescription());
            Glide.with(activity.getApplicationContext()).load(customAd.getIcon()).into(icon);
            cta.setText(customAd.getBtn_text());
            cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWeb(activity, customAd.getLink());
                }
            });

            listener.onSuccess(adView);
        } else {
            listener.onFailed("Ad Not Found");
        }
    }




    /**
     * The large variant uses its own rotation index, so small and large slots can show different
     * ads. It also loads the banner image into media_view.
     */
    public static void loadNativeLarge(Activity activity, NativeListener listener) {
        CustomAd customAd = getCustomNativeMidData();
        if (customAd != null) {
            LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ad_custom_native_large, null);

            TextView title = adView.findViewById(R.id.title);
            TextView body = adView.findViewById(R.id.body);
            ShapeableImageView icon = adView.findViewById(R.id.icon);
            ShapeableImageView media_view = adView.findViewById(R.id.media_view);
            TextView cta = adView.findViewById(R.id.cta);

            title.setText(customAd.getTitle());
            body.setText(customAd.getDescription());
            Glide.with(activity.getApplicationContext()).load(customAd.getIcon()).into(icon);
            Glide.with(activity.getApplicationContext()).load(customAd.getBanner()).into(media_view);
            cta.setText(customAd.getBtn_text());
            cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWeb(activity, customAd.getLink());
                }
            });
            listener.onSuccess(adView);
        } else {
            listener.onFailed("Ad Not Found");
        }
    }


    private static CustomAd getCustomNativeMidData() {
        if (!AdPref.isMoreAdEnable()) {
            return null;
        }
        ArrayList<CustomAd> adsList = getCustomAds();
        if (adsList == null || adsList.isEmpty()) {
            return null;
        }
        if (customMidNativeIndex > adsList.size() - 1) {
            customMidNativeIndex = 0;
        }
        CustomAd appData = adsList.get(customMidNativeIndex);
        customMidNativeIndex = customMidNativeIndex + 1;
        return appData;
    }


    /**
     * Counts calls only while website ads are enabled, and opens every saved URL on each call
     * where the count is a multiple of getWebsiteAdCount. With the default of 5, calls 5, 10 and
     * 15 open them. A count of 0 makes the modulo throw ArithmeticException, which the catch
     * records as a Crashlytics custom key.
     */
    public static void showWebsiteAds(Activity activity) {
        try {
            if (!AdPref.getWebsiteAdStatus()) {
                return;
            }

            ++websiteCount;

            if (websiteCount % AdPref.getWebsiteAdCount() == 0) {
                if (!AdPref.getWebsiteAdArray().isEmpty()) {
                    for (String s : AdPref.getWebsiteAdArray()) {
                        openWeb(activity, s);
                    }

                }

            }


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("showWebsiteAds", "" + e.getMessage());
        }
    }

    /**
     * Opens every saved URL immediately, without counting; it is still gated by the website ad
     * flag.
     */
    public static void showWebsiteAdsDirect(Activity activity) {
        try {
            if (!AdPref.getWebsiteAdStatus()) {
                return;
            }


            if (!AdPref.getWebsiteAdArray().isEmpty()) {
                for (String s : AdPref.getWebsiteAdArray()) {
                    openWeb(activity, s);
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("showWebsiteAds", e.getLocalizedMessage() + "-");
        }
    }



    /**
     * Launches the link in a Custom Tab. Any RuntimeException from parsing or launching is
     * ignored, so a bad link or a missing handler simply opens nothing.
     */
    public static void openWeb(Context activity, String link) {
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(activity, Uri.parse(link));

        } catch (RuntimeException ex) {
            // Do nothing.
        }
    }



    /**
     * onSuccess receives a filled view ready to add to a container; onFailed receives a message
     * when no custom ad is available.
     */
    public interface NativeListener {
        void onSuccess(ViewGroup nativeAd);

        void onFailed(String msg);
    }


}
