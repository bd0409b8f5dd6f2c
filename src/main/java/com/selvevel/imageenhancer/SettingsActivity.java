/*
 * Builds the settings screen and wires each row to an action. The privacy row opens the policy
 * address held in AdPref, and the rate row opens the app's store listing, built from the package
 * name. The share row sends that same listing as plain text through a chooser. The toolbar's
 * navigation button and the system back both go through onBackPressed, which registers a close
 * listener before asking AdManager for the back interstitial, so finishing depends on that
 * listener being called.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.CustomAdManager;

/**
 * Privacy policy, rate and share actions. Back goes through the back interstitial.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Prefix of the store listing; the package name is appended at runtime, so the rate and share
     * links follow the installed application id.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        findViewById(R.id.privacyPolicy).setOnClickListener(v -> CustomAdManager.openWeb(this, AdPref.getAppPrivacy()));
        findViewById(R.id.rate5Star).setOnClickListener(v -> CustomAdManager.openWeb(this, STORE_LINK + getPackageName()));
        findViewById(R.id.shareApp).setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nTransform your pic to ai avatar via this app\n\n" + STORE_LINK + getPackageName());
            // createChooser makes the user pick a target on every share instead of reusing a
            // default app.
            startActivity(Intent.createChooser(shareIntent, "Share app via"));
        });
    }

    @Override
    public void onBackPressed() {
        // The listener is registered before showBackInterstitial so it is in place when the ad
        // reports closing; super.onBackPressed is never called, so the activity closes only
        // through onAdClosed.
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(this);
    }
}
