/*
 * Shows an app-open ad each time the app process returns to the foreground, choosing between a
 * cached AdMob AppOpenAd and an AppLovin MAX app-open ad. The constructor registers this object
 * for activity callbacks and for process lifecycle events. The activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity, and the process onStart
 * event triggers showAdIfAvailable. A cached AdMob ad is preferred when none is already showing;
 * otherwise a ready MAX ad is shown, or both networks are asked to load through fetchAd. Showing
 * and fetching do nothing while AdPref reports ads as inactive.
 */
package com.selvevel.imageenhancer.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selvevel.imageenhancer.LauncherActivity;
import com.selvevel.imageenhancer.MyApp;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdmobAppOpenAd implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks, MaxAdListener {

    private final MaxAppOpenAd maxAppOpenAd;
    private final MyApp myApp;
    private Activity currentActivity;
    /**
     * This flag is static, so all instances share it. It is set when the AdMob ad appears and
     * cleared on dismissal, which blocks a second AdMob show while one is on screen.
     */
    private static boolean isShowingAd = false;
    /**
     * Holds at most one loaded AdMob ad, and null means none is cached. It is cleared after
     * dismissal, so each loaded ad is shown only once.
     */
    private AppOpenAd appOpenAd = null;


    public AdmobAppOpenAd(MyApp myApp) {
        this.myApp = myApp;
        myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The MAX ad is created once per instance, using the unit id from AdManager and this
        // object as its listener. Loading starts right away only if ads are active.
        maxAppOpenAd = new MaxAppOpenAd(AdManager.getMaxOpenId(), myApp.getApplicationContext());
        maxAppOpenAd.setListener(this);
        if (AdPref.isActive()) {
            maxAppOpenAd.loadAd();
        }
    }

    /**
     * Keeps both networks stocked. It reloads MAX whenever MAX is not ready, and requests a new
     * AdMob ad only when none is cached. Only a successful AdMob load is handled, so a failed load
     * leaves appOpenAd null and the next call tries again.
     */
    public void fetchAd() {
        if (!AdPref.isActive()) return;
        if (maxAppOpenAd != null && !maxAppOpenAd.isReady()) {
            maxAppOpenAd.loadAd();
        }
        if (isAdAvailable()) {
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(myApp, AdManager.getAppOpenId(), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }


    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        // No app-open ad is ever shown over LauncherActivity.
        if (currentActivity != null && currentActivity instanceof LauncherActivity) {
            return;
        }
        if (!AdPref.isActive()) return;
        if (!isShowingAd && isAdAvailable()) {
            // The callback is attached before show so that the flag updates and the reload are in
            // place when the ad reports its state. Dismissal clears the ad and fetches the next
            // one.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {


                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }
                    });
            appOpenAd.show(currentActivity);
        } else {
            // Reached when no AdMob ad is cached or one is already showing. A ready MAX ad is
            // shown instead; otherwise both networks are asked to load for the next time.
            if (maxAppOpenAd != null && maxAppOpenAd.isReady()) {
                maxAppOpenAd.showAd();
            } else {
                fetchAd();
            }
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }



    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    /**
     * Any destroyed activity clears the reference, and the next started or resumed activity sets
     * it again.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {


    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * The MAX ad is reloaded after it closes, and also after it fails to display, so one is ready
     * for the next foreground event.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {


    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        }
    }
}
