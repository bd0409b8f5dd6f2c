/*
 * Sets up ad preferences, networking, the ad SDKs and Firebase analytics once per process before
 * any activity starts, then creates an AdmobAppOpenAd with the application.
 */
package com.selvevel.imageenhancer;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.AdmobAppOpenAd;
import com.androidnetworking.AndroidNetworking;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // attachBaseContext already ran AdPref.init with the base context; this second call passes
        // the application itself.
        AdPref.init(this);
        AndroidNetworking.initialize(this);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        FirebaseApp.initializeApp(this);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // Use MAX mediation and initialize the AppLovin SDK
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );

        // Runs after the mediation provider is set; the callback is empty, so nothing here waits
        // for initialization to finish.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });

        new AdmobAppOpenAd(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed and AdPref is
        // initialized before the startup code in onCreate uses them.
        MultiDex.install(base);
        AdPref.init(base);
    }
}
