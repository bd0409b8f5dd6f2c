/*
 * Loads AppLovin MAX ads (a banner and two sizes of native ad) using unit ids read from AdManager,
 * and hands the loaded view back through a listener. Each method builds a fresh view or loader,
 * attaches a listener, sets the size and then starts the load. The result arrives asynchronously:
 * onSuccess gets a view that is not yet attached to any layout, and onFailed gets the SDK error.
 * Nothing is cached, so every call makes a new request.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxManager {

    /**
     * The banner view reaches the caller only from onAdLoaded, and the caller must add it to a
     * layout. The listener must be non-null because it is called without a check.
     */
    public static void loadBanner(Activity activity, BannerListener listener) {

        MaxAdView maxAdView = new MaxAdView(AdManager.getMaxBannerId(), activity);

        // Only load success and failure are forwarded; display, click, expand and collapse events
        // are ignored.
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd maxAd) {


                listener.onSuccess(maxAdView);
            }

            @Override
            public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                listener.onFailed(maxError);
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(@NonNull MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(@NonNull MaxAd maxAd) {

            }

            @Override
            public void onAdExpanded(@NonNull MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd maxAd) {

            }
            @Override
            public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {

            }

        });

        // Banner height is fixed at 50 dp converted to pixels, so at a screen density of 2.0 the
        // view is 100 px tall, while its width fills the parent.
        int height = AppLovinSdkUtils.dpToPx(activity, 50);
        maxAdView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        height
                )
        );

        // Called after the listener and layout params are set, so the result of this load is
        // delivered to the listener above.
        maxAdView.loadAd();
    }

    /**
     * Same flow as loadNativeSmall, but with the large native unit id and a 300 dp container.
     */
    public static void loadNativeLarge(final Activity activity, final NativeListener nativeListener) {
        Log.e("NativeApplovin",AdManager.getMaxNativeId());
        MaxNativeAdLoader loader = new MaxNativeAdLoader(AdManager.getMaxNativeId(), activity);

        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView adView, @NonNull MaxAd maxAd) {

                // The SDK-rendered native view is wrapped in a new FrameLayout, so the caller
                // receives a container of fixed height rather than the bare ad view.
                FrameLayout frameLayout = new FrameLayout(activity);

                int height = AppLovinSdkUtils.dpToPx(activity, 300);

                frameLayout.addView(
                        adView,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                height
                        )
                );

                nativeListener.onSuccess(frameLayout);
                Log.e("Max loadNativeLarge","Success");
            }

            @Override
            public void onNativeAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                nativeListener.onFailed(maxError);
                Log.e("Max loadNativeLarge","Error");
            }
        });

        loader.loadAd();
    }






    /**
     * Differs from loadNativeLarge only in its unit id, its 120 dp height and the absence of
     * logging.
     */
    public static void loadNativeSmall(final Activity activity, final NativeListener nativeListener) {

        MaxNativeAdLoader loader = new MaxNativeAdLoader(AdManager.getMaxNativeSmallId(), activity);

        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView adView, @NonNull MaxAd maxAd) {

                FrameLayout frameLayout = new FrameLayout(activity);

                int height = AppLovinSdkUtils.dpToPx(activity, 120);

                frameLayout.addView(
                        adView,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                height
                        )
                );

                nativeListener.onSuccess(frameLayout);
            }

            @Override
            public void onNativeAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                nativeListener.onFailed(maxError);
            }
        });

        loader.loadAd();
    }

    /**
     * onSuccess carries the same MaxAdView created in loadBanner, already sized to full parent
     * width by 50 dp.
     */
    public interface BannerListener {
        void onSuccess(MaxAdView adView);
        void onFailed(MaxError error);
    }

    /**
     * onSuccess carries the wrapping FrameLayout, not the MaxNativeAdView itself.
     */
    public interface NativeListener {
        void onSuccess(FrameLayout frameLayout);
        void onFailed(MaxError error);
    }
}
