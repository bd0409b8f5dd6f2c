/*
 * Rotates through stored lists of ad unit ids, fills FrameLayout slots with banner and native ads,
 * and preloads and shows interstitials. All state is static and shared by every caller: one
 * rotation index per id list, two press counters, the cached AdMob and Max interstitial objects,
 * and one close listener. Banner and native loaders show a shimmer placeholder, then try Max and
 * AdMob in the order set by AdPref.isFbFirst(); natives also try CustomAdManager last. Show
 * methods call adCloseInterface once the ad closes, fails or is skipped. When neither network has
 * an interstitial ready, they open AdInterActivity and start new loads.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.selvevel.imageenhancer.R;
import com.selvevel.imageenhancer.utils.ProgressUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONArray;
import org.json.JSONException;

public class AdManager {
    /**
     * Next position to read in each AdMob id list. Each getter moves only its own index and wraps
     * it back to 0 after the last entry.
     */
    private static int nativeIndex = 0;
    private static int interIndex = 0;
    private static int appOpenIndex = 0;
    private static int bannerIndex = 0;
    /**
     * Counts showInterstitial calls made while ads are active. It is never reset, so the threshold
     * test uses the running total.
     */
    private static int clicks = 0;

    /**
     * Rotation positions for the Max id lists, kept apart from the AdMob ones so the two networks
     * rotate independently.
     */
    private static int maxBannerIndex = 0;
    private static int maxInterIndex = 0;
    private static int maxNativeIndex = 0;
    private static int maxNativeSmallIndex = 0;
    private static int maxOpenIndex = 0;
    /**
     * Counts every showBackInterstitial call, including calls made while ads are inactive, since
     * it is incremented before the active check.
     */
    private static int backClick = 0;

    /**
     * Delay in milliseconds, passed to Handler.postDelayed, between showing the "Ad Loading..."
     * dialog and dismissing it to show or skip the ad.
     */
    private static final int INTER_TIMER = 1500;

    /**
     * True while an AdMob interstitial load is pending, so a second call to loadAdMobInterstitial
     * cannot start a parallel load.
     */
    private static boolean isAdLoading = false;
    /**
     * Loaded AdMob interstitial waiting to be shown. Every dismiss or failed-show callback sets it
     * back to null, so a used ad is not shown again.
     */
    private static InterstitialAd aInterstitial;
    /**
     * Created once and reused for every later load, so its ad unit id is whichever Max id was
     * current on the first loadMaxInterstitial call.
     */
    private static MaxInterstitialAd maxInterstitialAd;

    /**
     * Returns the AdMob banner id at bannerIndex and advances the index, wrapping it around. With
     * three ids, calls return ids 0, 1, 2, then 0 again. An empty list or a JSONException gives
     * "-", and the index does not move.
     */
    public static String getBannerId() {
        JSONArray bannerList = AdPref.getAdmobBanner();
        try {
            if (bannerList.length() > 0) {
                String adId = bannerList.getString(bannerIndex);
                // Wrap test: with length 3 and bannerIndex 2, 3 == 2 + 1, so the index resets to 0
                // instead of becoming 3.
                if (bannerList.length() == bannerIndex + 1) {
                    bannerIndex = 0;
                } else {
                    bannerIndex = bannerIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation as getBannerId, over the AdMob interstitial list with interIndex.
     * loadAdMobInterstitial draws a fresh id on every load it starts.
     */
    public static String getInterId() {
        JSONArray interList = AdPref.getAdmobInter();
        try {
            if (interList.length() > 0) {
                String adId = interList.getString(interIndex);
                if (interList.length() == interIndex + 1) {
                    interIndex = 0;
                } else {
                    interIndex = interIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the AdMob native list with nativeIndex. It returns "-" on an empty list
     * or a read error.
     */
    public static String getNativeId() {
        JSONArray nativeList = AdPref.getAdmobNative();
        try {
            if (nativeList.length() > 0) {
                String adId = nativeList.getString(nativeIndex);
                if (nativeList.length() == nativeIndex + 1) {
                    nativeIndex = 0;
                } else {
                    nativeIndex = nativeIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the AdMob app-open list with appOpenIndex.
     */
    public static String getAppOpenId() {
        JSONArray appOpenList = AdPref.getAdmobAppOpen();
        try {
            if (appOpenList.length() > 0) {
                String adId = appOpenList.getString(appOpenIndex);
                if (appOpenList.length() == appOpenIndex + 1) {
                    appOpenIndex = 0;
                } else {
                    appOpenIndex = appOpenIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the Max banner list. It advances maxBannerIndex, which is independent of
     * the AdMob banner index.
     */
    public static String getMaxBannerId() {
        JSONArray bannerList = AdPref.getMaxBanner();
        try {
            if (bannerList.length() > 0) {
                String adId = bannerList.getString(maxBannerIndex);
                if (bannerList.length() == maxBannerIndex + 1) {
                    maxBannerIndex = 0;
                } else {
                    maxBannerIndex = maxBannerIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the Max interstitial list with maxInterIndex. In this class it is called
     * only while maxInterstitialAd is still null.
     */
    public static String getMaxInterId() {
        JSONArray interList = AdPref.getMaxInter();
        try {
            if (interList.length() > 0) {
                String adId = interList.getString(maxInterIndex);
                if (interList.length() == maxInterIndex + 1) {
                    maxInterIndex = 0;
                } else {
                    maxInterIndex = maxInterIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the Max native list with maxNativeIndex.
     */
    public static String getMaxNativeId() {
        JSONArray nativeList = AdPref.getMaxNative();
        try {
            if (nativeList.length() > 0) {
                String adId = nativeList.getString(maxNativeIndex);
                if (nativeList.length() == maxNativeIndex + 1) {
                    maxNativeIndex = 0;
                } else {
                    maxNativeIndex = maxNativeIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the small Max native list, with its own maxNativeSmallIndex.
     */
    public static String getMaxNativeSmallId() {
        JSONArray nativeList = AdPref.getMaxNativeSmall();
        try {
            if (nativeList.length() > 0) {
                String adId = nativeList.getString(maxNativeSmallIndex);
                if (nativeList.length() == maxNativeSmallIndex + 1) {
                    maxNativeSmallIndex = 0;
                } else {
                    maxNativeSmallIndex = maxNativeSmallIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * Same rotation over the Max app-open list with maxOpenIndex.
     */
    public static String getMaxOpenId() {
        JSONArray appOpenList = AdPref.getMaxOpen();
        try {
            if (appOpenList.length() > 0) {
                String adId = appOpenList.getString(maxOpenIndex);
                if (appOpenList.length() == maxOpenIndex + 1) {
                    maxOpenIndex = 0;
                } else {
                    maxOpenIndex = maxOpenIndex + 1;
                }
                return adId;
            }
        } catch (JSONException e) {
            return "-";
        }
        return "-";
    }

    /**
     * With ads inactive, returns at once and leaves the container as it was. Otherwise it clears
     * the container and shows a banner shimmer, then asks one network and falls back to the other
     * on failure. Each success replaces the shimmer with the ad view. If both networks fail, the
     * container is left empty.
     */
    public static void loadBanner(Activity activity, final FrameLayout frameLayout) {
        if (!AdPref.isActive()) {
            return;
        }
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.removeAllViews();
        // The placeholder is inflated with a null parent and added by hand, so it is the only
        // child until a result callback clears it.
        com.facebook.shimmer.ShimmerFrameLayout shimmer = (com.facebook.shimmer.ShimmerFrameLayout) activity.getLayoutInflater().inflate(R.layout.ad_shimmer_banner, null);
        frameLayout.addView(shimmer);
        // When true, Max is tried first and AdMob second. Otherwise the order is reversed. The
        // same flag orders the native and interstitial flows.
        if (AdPref.isFbFirst()) {
            MaxManager.loadBanner(activity, new MaxManager.BannerListener() {
                @Override
                public void onSuccess(MaxAdView adView) {
                    Log.e("Max Banner", "Success");
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }

                @Override
                public void onFailed(MaxError e) {
                    Log.e("Max Banner", "Error");
                    AdMobManager.loadBanner(activity, new AdMobManager.BannerListener() {
                        @Override
                        public void onSuccess(AdView adView) {
                            Log.e("AdMob Banner", "Success");
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);

                        }

                        @Override
                        public void onFailed(LoadAdError e) {
                            // Removing all views here drops the shimmer, so a failed banner does
                            // not leave a loading animation on screen.
                            frameLayout.removeAllViews();
                            Log.e("AdMob Banner", "Error");
                        }
                    });
                }
            });
        } else {
            AdMobManager.loadBanner(activity, new AdMobManager.BannerListener() {
                @Override
                public void onSuccess(AdView adView) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }

                @Override
                public void onFailed(LoadAdError e) {
                    MaxManager.loadBanner(activity, new MaxManager.BannerListener() {
                        @Override
                        public void onSuccess(MaxAdView adView) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }

                        @Override
                        public void onFailed(MaxError e) {
                            // Last fallback in the AdMob-first order: both networks failed, so
                            // only the placeholder is removed.
                            frameLayout.removeAllViews();

                        }
                    });
                }
            });
        }
    }

    /**
     * Fills the container with a small native ad through a chain of three sources: the two
     * networks in isFbFirst order, then CustomAdManager.loadCustomSmallNative. Each step starts
     * only from the previous one's failure callback, so at most one source fills the slot. The
     * container is emptied if all three fail.
     */
    public static void loadNativeSmall(Activity activity, final FrameLayout frameLayout) {
        if (!AdPref.isActive()) {
            return;
        }
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.removeAllViews();
        com.facebook.shimmer.ShimmerFrameLayout shimmer = (com.facebook.shimmer.ShimmerFrameLayout) activity.getLayoutInflater().inflate(R.layout.ad_shimmer_native_small, null);
        frameLayout.addView(shimmer);
        if (AdPref.isFbFirst()) {
            MaxManager.loadNativeSmall(activity, new MaxManager.NativeListener() {
                @Override
                public void onSuccess(FrameLayout frameLayout1) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(frameLayout1);
                }

                @Override
                public void onFailed(MaxError e) {
                    AdMobManager.loadNativeSmall(activity, new AdMobManager.NativeListener() {
                        @Override
                        public void onSuccess(NativeAdView nativeAdView) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(nativeAdView);
                        }

                        @Override
                        public void onFailed(AdError adError) {
                            // Third source in the Max-first order: a custom small native. Its
                            // failure clears the shimmer and ends the chain.
                            CustomAdManager.loadCustomSmallNative(activity, new CustomAdManager.NativeListener() {
                                @Override
                                public void onSuccess(ViewGroup viewGroup) {
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(viewGroup);
                                }

                                @Override
                                public void onFailed(String str) {
                                    frameLayout.removeAllViews();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            AdMobManager.loadNativeSmall(activity, new AdMobManager.NativeListener() {
                @Override
                public void onSuccess(NativeAdView nativeAdView) {
                    Log.e("AdMob Native Small", "Success");
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                }

                @Override
                public void onFailed(AdError e) {
                    Log.e("AdMob Native Small", "Error");
                    MaxManager.loadNativeSmall(activity, new MaxManager.NativeListener() {
                        @Override
                        public void onSuccess(FrameLayout frameLayout1) {
                            Log.e("Max Native Small", "Success");
                            frameLayout.removeAllViews();
                            frameLayout.addView(frameLayout1);
                        }

                        @Override
                        public void onFailed(MaxError e) {
                            Log.e("Max Native Small", "Error");
                            // Third source in the AdMob-first order, reached only after both AdMob
                            // and Max failed.
                            CustomAdManager.loadCustomSmallNative(activity, new CustomAdManager.NativeListener() {
                                @Override
                                public void onSuccess(ViewGroup viewGroup) {
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(viewGroup);
                                }

                                @Override
                                public void onFailed(String str) {
                                    frameLayout.removeAllViews();
                                }
                            });

                        }
                    });
                }
            });
        }
    }


    /**
     * Same three-source chain as loadNativeSmall, but it uses the large native loaders and the
     * large shimmer layout.
     */
    public static void loadNativeMedium(Activity activity, final FrameLayout frameLayout) {
        if (!AdPref.isActive()) {
            return;
        }
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.removeAllViews();
        com.facebook.shimmer.ShimmerFrameLayout shimmer = (com.facebook.shimmer.ShimmerFrameLayout) activity.getLayoutInflater().inflate(R.layout.ad_shimmer_native_large, null);
        frameLayout.addView(shimmer);
        if (AdPref.isFbFirst()) {
            MaxManager.loadNativeLarge(activity, new MaxManager.NativeListener() {
                @Override
                public void onSuccess(FrameLayout frameLayout1) {
                    Log.e("Max Native", "Success");
                    frameLayout.removeAllViews();
                    frameLayout.addView(frameLayout1);
                }

                @Override
                public void onFailed(MaxError e) {
                    Log.e("Max Native", "Error");
                    AdMobManager.loadNativeLarge(activity, new AdMobManager.NativeListener() {
                        @Override
                        public void onSuccess(NativeAdView nativeAdView) {
                            Log.e("AdMob Native", "Success");
                            frameLayout.removeAllViews();
                            frameLayout.addView(nativeAdView);
                        }

                        @Override
                        public void onFailed(AdError adError) {
                            Log.e("AdMob Native", "Error");
                            // Last step in the Max-first order: the custom large native. A failure
                            // here leaves the container empty.
                            CustomAdManager.loadNativeLarge(activity, new CustomAdManager.NativeListener() {
                                @Override
                                public void onSuccess(ViewGroup viewGroup) {
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(viewGroup);
                                }

                                @Override
                                public void onFailed(String str) {
                                    frameLayout.removeAllViews();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            AdMobManager.loadNativeLarge(activity, new AdMobManager.NativeListener() {
                @Override
                public void onSuccess(NativeAdView nativeAdView) {
                    Log.e("AdMob Native", "Success");
                    frameLayout.removeAllViews();
                    frameLayout.addView(nativeAdView);
                }

                @Override
                public void onFailed(AdError e) {
                    Log.e("AdMob Native", "Error");
                    MaxManager.loadNativeLarge(activity, new MaxManager.NativeListener() {
                        @Override
                        public void onSuccess(FrameLayout frameLayout1) {
                            Log.e("Max Native", "Success");
                            frameLayout.removeAllViews();
                            frameLayout.addView(frameLayout1);
                        }

                        @Override
                        public void onFailed(MaxError e) {
                            Log.e("Max Native", "Error");
                            // Last step in the AdMob-first order: the custom large native, tried
                            // after both networks failed.
                            CustomAdManager.loadNativeLarge(activity, new CustomAdManager.NativeListener() {
                                @Override
                                public void onSuccess(ViewGroup viewGroup) {
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(viewGroup);
                                }

                                @Override
                                public void onFailed(String str) {
                                    frameLayout.removeAllViews();
                                }
                            });

                        }
                    });
                }
            });
        }
    }

    /**
     * Creates the Max interstitial on first use and starts a load on every call. Later calls keep
     * the existing object, so maxInterIndex does not advance again. The activity passed here is
     * captured by the listener and used for the website ads after closing. Each call sets a new
     * listener, so the last caller's activity is the one used.
     */
    public static void loadMaxInterstitial(final Activity activity) {

        if (maxInterstitialAd == null) {
            maxInterstitialAd = new MaxInterstitialAd(getMaxInterId(), activity);
        }

        // The listener is replaced on every call and holds this activity. onAdHidden and
        // onAdDisplayFailed report a Max interstitial's close to adCloseInterface.
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Notify the caller first so its flow continues, then show the direct website ads.
                // After that, begin loading the next Max ad so a later show finds isReady() true.
                if (adCloseInterface != null) {
                    adCloseInterface.onAdClosed();
                }
                CustomAdManager.showWebsiteAdsDirect(activity);
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // No retry on a failed load. isReady() stays false, so the show methods move on to
            // AdMob or the fallback branch, which calls loadMaxInterstitial again.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display still counts as closed for the caller. The ad is reloaded, but
                // no website ads are shown on this path.
                if (adCloseInterface != null) {
                    adCloseInterface.onAdClosed();
                }
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                }
            }
        });
        maxInterstitialAd.loadAd();
    }


    /**
     * Starts an AdMob interstitial load only when none is cached and none is pending. Each load
     * takes the next id from the AdMob interstitial rotation. The result lands in aInterstitial
     * for the show methods to use later.
     */
    public static void loadAdMobInterstitial(Activity activity) {
        if (aInterstitial == null && !isAdLoading) {
            isAdLoading = true;
            InterstitialAd.load(activity, getInterId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing the flag on failure lets the next call retry. aInterstitial stays
                    // null, so the show paths skip AdMob.
                    isAdLoading = false;
                    aInterstitial = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    // Both fields change together, so a cached ad is never paired with a load
                    // still marked as pending.
                    isAdLoading = false;
                    aInterstitial = interstitialAd;
                }
            });
        }
    }

    /**
     * Callback that lets the caller continue its flow after an interstitial closes, fails or is
     * skipped.
     */
    public interface AdCloseInterface {
        void onAdClosed();
    }

    /**
     * Single static slot. setOnAdCloseListener replaces any earlier listener, so only the most
     * recently set one is told. It may be null, which every call site checks.
     */
    public static AdCloseInterface adCloseInterface;

    public static void setOnAdCloseListener(AdCloseInterface listener) {
        adCloseInterface = listener;
    }

    /**
     * Inactive ads: notify the caller and show website ads straight away. Active ads: count the
     * click and, on every Nth click, show a loading dialog for INTER_TIMER ms, then show a ready
     * interstitial or fall back. Other clicks notify at once and show website ads.
     */
    public static void showInterstitial(final Activity activity) {
        if (!AdPref.isActive()) {
            if (adCloseInterface != null) {
                adCloseInterface.onAdClosed();
            }
            CustomAdManager.showWebsiteAds(activity);
            return;
        }
        // Example: with a threshold of 3, clicks 3, 6 and 9 reach the ad branch, while clicks 1,
        // 2, 4 and 5 take the else branch below.
        clicks = clicks + 1;
        if (clicks % AdPref.getClickThreshold() == 0) {
            ProgressUtils.show(activity, "Ad Loading...");
            // Handler() with no arguments binds to the calling thread's Looper, so run() executes
            // on that same thread after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressUtils.dismiss();
                    if (AdPref.isFbFirst()) {
                        // Max goes first only if its object exists and has finished loading. Its
                        // close handling comes from the listener set in loadMaxInterstitial, not
                        // from this method.
                        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd(activity);
                        } else if (aInterstitial != null) {
                            // The callback is attached before show() so that dismissal and show
                            // failure both reach this code. It replaces any callback set by an
                            // earlier show.
                            aInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Drop the used ad before reloading. loadAdMobInterstitial
                                    // skips its work unless aInterstitial is null.
                                    aInterstitial = null;
                                    loadAdMobInterstitial(activity);
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                    CustomAdManager.showWebsiteAdsDirect(activity);
                                }

                                // A failed show clears the ad and tells the caller, but starts no
                                // reload here. A later show with nothing ready reaches the
                                // fallback branch, which starts one.
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    aInterstitial = null;
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                }
                            });
                            aInterstitial.show(activity);
                        } else {
                            // Neither network has an ad. The caller is told first, then
                            // AdInterActivity opens, loads start on both networks for next time,
                            // and direct website ads follow.
                            if (adCloseInterface != null) {
                                adCloseInterface.onAdClosed();
                            }
                            AdInterActivity.show(activity);
                            loadAdMobInterstitial(activity);
                            loadMaxInterstitial(activity);
                            CustomAdManager.showWebsiteAdsDirect(activity);
                        }
                    } else {
                        // With the flag false, AdMob takes priority when cached, and Max is tried
                        // only if no AdMob ad is held.
                        if (aInterstitial != null) {
                            aInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    aInterstitial = null;
                                    loadAdMobInterstitial(activity);
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                    CustomAdManager.showWebsiteAdsDirect(activity);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    aInterstitial = null;
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }

                                }
                            });
                            aInterstitial.show(activity);
                        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd(activity);
                        } else {
                            if (adCloseInterface != null) {
                                adCloseInterface.onAdClosed();
                            }
                            // Same fallback as in the Max-first order: notify, open
                            // AdInterActivity, reload both networks, then show website ads.
                            AdInterActivity.show(activity);
                            loadAdMobInterstitial(activity);
                            loadMaxInterstitial(activity);
                            CustomAdManager.showWebsiteAdsDirect(activity);
                        }
                    }
                }
            }, INTER_TIMER);
        } else {
            // Clicks below the threshold skip the dialog. They call showWebsiteAds, not the direct
            // variant used after an interstitial.
            if (adCloseInterface != null) {
                adCloseInterface.onAdClosed();
            }
            CustomAdManager.showWebsiteAds(activity);
        }
    }

    /**
     * Handles back presses with its own counter and AdPref.getBackClickCounter() as the divisor.
     * Only every Nth press shows the dialog and an interstitial. Unlike showInterstitial, presses
     * that miss the threshold only notify the caller and show no website ads.
     */
    public static void showBackInterstitial(final Activity activity) {
        backClick = backClick + 1;
        if (!AdPref.isActive()) {
            // On presses that miss the threshold, the caller is told at once. On threshold
            // presses, it is told inside the delayed runnable instead, so it is never called
            // twice.
            if (adCloseInterface != null && backClick % AdPref.getBackClickCounter() != 0) {
                adCloseInterface.onAdClosed();
            }
            // Even with ads inactive, every Nth back press still shows the loading dialog, and the
            // caller continues with the direct website ads after the delay.
            if (backClick % AdPref.getBackClickCounter() == 0) {
                ProgressUtils.show(activity, "Ad Loading...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressUtils.dismiss();
                        if (adCloseInterface != null) {
                            adCloseInterface.onAdClosed();
                        }

                        CustomAdManager.showWebsiteAdsDirect(activity);

                    }
                }, INTER_TIMER);
            }

            return;
        }
        // Example: with a counter of 2, back presses 2, 4 and 6 go through the delayed ad flow,
        // and presses 1, 3 and 5 only notify the caller.
        if (backClick % AdPref.getBackClickCounter() == 0) {
            ProgressUtils.show(activity, "Ad Loading...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressUtils.dismiss();

                    if (AdPref.isFbFirst()) {
                        // Same choice order as showInterstitial. A Max ad shown here closes
                        // through the listener installed by loadMaxInterstitial.
                        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd(activity);
                        } else if (aInterstitial != null) {
                            aInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clear the used ad before the caller and the website ads run,
                                    // then start the next AdMob load.
                                    aInterstitial = null;
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                    CustomAdManager.showWebsiteAdsDirect(activity);
                                    loadAdMobInterstitial(activity);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // No reload after a failed show. The next threshold press with
                                    // nothing cached falls into the fallback branch, which starts
                                    // loads.
                                    aInterstitial = null;
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                }
                            });
                            aInterstitial.show(activity);
                        } else {
                            // No ad is ready from either network. The caller continues,
                            // AdInterActivity is shown, and both networks begin loading for the
                            // next threshold press.
                            if (adCloseInterface != null) {
                                adCloseInterface.onAdClosed();
                            }
                            AdInterActivity.show(activity);
                            loadAdMobInterstitial(activity);
                            loadMaxInterstitial(activity);
                            CustomAdManager.showWebsiteAdsDirect(activity);
                        }
                    } else {
                        // AdMob-first order: use the cached AdMob ad when present, otherwise a
                        // ready Max ad, otherwise the fallback.
                        if (aInterstitial != null) {
                            aInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clearing aInterstitial first is needed for
                                    // loadAdMobInterstitial to start a new load.
                                    aInterstitial = null;
                                    loadAdMobInterstitial(activity);
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }
                                    CustomAdManager.showWebsiteAdsDirect(activity);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    aInterstitial = null;
                                    if (adCloseInterface != null) {
                                        adCloseInterface.onAdClosed();
                                    }

                                }
                            });
                            aInterstitial.show(activity);
                        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd(activity);
                        } else {
                            if (adCloseInterface != null) {
                                adCloseInterface.onAdClosed();
                            }
                            // Same fallback as the Max-first order: AdInterActivity plus fresh
                            // loads on both networks, then direct website ads.
                            AdInterActivity.show(activity);
                            loadAdMobInterstitial(activity);
                            loadMaxInterstitial(activity);
                            CustomAdManager.showWebsiteAdsDirect(activity);
                        }

                    }
                }
            }, INTER_TIMER);
        } else {
            // Non-threshold back press while ads are active: the caller is told immediately, with
            // no dialog and no website ads.
            if (adCloseInterface != null) {
                adCloseInterface.onAdClosed();
            }
        }
    }

}
