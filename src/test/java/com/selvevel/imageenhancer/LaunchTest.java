package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.utils.DataPref;

import java.time.Duration;

import org.junit.Test;

import stubserver.StubServer;

public class LaunchTest extends RoboBase {

    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launchStoresConfigAndCategoriesThenOpensGetStart() {
        launch(LauncherActivity.class, launcherIntent());
        waitUntil(() -> DataPref.getCategoryFromPref(app).size() == 3 && AdPref.getMoreApp().size() == 2);
        assertEquals(3, AdPref.getClickThreshold());
        assertEquals(2, AdPref.getBackClickCounter());
        assertTrue(AdPref.isActive());
        assertEquals("Birthday", DataPref.getCategoryFromPref(app).get(0).getName());
        assertTrue(StubServer.requests.stream().anyMatch(r -> r.contains("package=com.selvevel.imageenhancer") && r.contains("guid=")));
        // Ads were inactive when the launcher started: it leaves after 2 s through the interstitial path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(GetStartActivity.class);
    }

    @Test
    public void launchWithAdsActiveLeavesWhenTheAppOpenAdFails() {
        AdPref.setActive(true);
        launch(LauncherActivity.class, launcherIntent());
        started(GetStartActivity.class);
    }
}
