/*
 * Clicks each action on the settings screen and reads the next intent the app started. Privacy
 * must open a custom tab on the stored privacy address, rate must view the Play Store listing, and
 * share must wrap a plain-text ACTION_SEND containing that listing in a chooser; back must finish
 * the activity.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

import com.selvevel.imageenhancer.ads.AdPref;

import org.junit.Test;

public class SettingsTest extends RoboBase {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.selvevel.imageenhancer";

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void actionsOpenPrivacyStoreAndShare() {
        AdPref.setAppPrivacy("https://privacy.example/terms.html");
        SettingsActivity a = launch(SettingsActivity.class);

        click(a.findViewById(R.id.privacyPolicy));
        Intent privacy = next();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/terms.html", privacy.getDataString());
        // CustomTabsIntent.Builder always puts EXTRA_SESSION into the intents it builds, so this
        // tells a custom tab from a plain browser view.
        assertTrue(privacy.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        click(a.findViewById(R.id.rate5Star));
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        click(a.findViewById(R.id.shareApp));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Intent.createChooser stores the wrapped intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
