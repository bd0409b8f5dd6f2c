/*
 * Loads AdMob banner and native ads with unit ids read from AdManager at call time, and returns
 * results through BannerListener or NativeListener. Native requests first take an ad from a static
 * cache filled by loadMultipleNativeAds, removing one per slot, and send a fresh AdLoader request
 * only when the cache is empty. populate inflates the small or medium layout, fills its text, icon
 * and optional media, and registers each asset view before attaching the NativeAd.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevel.imageenhancer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * AdMob banner and native loads with the ids from AdManager's rotation. Native ads preloaded by
 * loadMultipleNativeAds are used first, one per slot.
 */
public class AdMobManager {

    /**
     * Static cache shared by every caller and activity. The preload callback appends ads, and
     * loadNative removes them from index 0, so the oldest loaded ad is shown first.
     */
    private static final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Asks for up to three ads in one request and adds each one to the cache as it arrives. No
     * AdListener is attached, so preload failures are not reported anywhere.
     */
    public static void loadMultipleNativeAds(Activity activity) {
        new AdLoader.Builder(activity, AdManager.getNativeId())
                .forNativeAd(nativeAds::add)
                .build()
                .loadAds(new AdRequest.Builder().build(), 3);
    }

    public static void loadBanner(Activity activity, BannerListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdManager.getBannerId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is handed to the caller only once it has content, so it can be added to
                // the layout straight away.
                listener.onSuccess(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onFailed(loadAdError);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadNativeSmall(Activity activity, NativeListener listener) {
        loadNative(activity, R.layout.ad_native_google_small, listener);
    }

    public static void loadNativeLarge(Activity activity, NativeListener listener) {
        loadNative(activity, R.layout.ad_native_google_medium, listener);
    }

    /**
     * Example: with two cached ads, the first two calls return at once from the cache and the
     * third goes to the network; the cached ads were loaded with the native id current at preload
     * time.
     */
    private static void loadNative(Activity activity, int layout, NativeListener listener) {
        if (!nativeAds.isEmpty()) {
            // On this path onSuccess runs synchronously inside the call, before loadNative
            // returns.
            listener.onSuccess(populate(activity, layout, nativeAds.remove(0)));
            return;
        }
        new AdLoader.Builder(activity, AdManager.getNativeId())
                .forNativeAd(nativeAd -> listener.onSuccess(populate(activity, layout, nativeAd)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        listener.onFailed(loadAdError);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static NativeAdView populate(Activity activity, int layout, NativeAd nativeAd) {
        // Inflated without a parent, so the root's layout params are not applied; the caller is
        // expected to add the view to its own container.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView cta = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        MediaView media = adView.findViewById(R.id.ad_media);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        // The icon asset can be null, in which case the icon view is hidden instead of being left
        // empty.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(icon);
        // Only the medium layout has a media view.
        if (media != null) {
            media.setMediaContent(nativeAd.getMediaContent());
            adView.setMediaView(media);
        }
        // Called last, after every asset view is registered, so the SDK links the ad to views that
        // are already filled.
        adView.setNativeAd(nativeAd);
        return adView;
    }

    public interface BannerListener {
        void onSuccess(AdView adView);
        void onFailed(LoadAdError error);
    }

    public interface NativeListener {
        void onSuccess(NativeAdView nativeAdView);
        void onFailed(AdError error);
    }
}
