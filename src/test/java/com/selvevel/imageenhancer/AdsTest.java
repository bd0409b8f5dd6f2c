/*
 * Robolectric tests for the ad flow run through AdManager and AdPref. They cover click and back
 * thresholds that put a loading dialog before the in-house interstitial, website ads opened on a
 * call count, native slots falling back to the stored in-house apps, and round-robin rotation of
 * ad unit ids. Settings are written through AdPref before each scenario. Effects are read from the
 * dialogs shown, the activities and links started, and the views placed in ad slots. The main
 * looper is advanced by hand so that delays can be measured.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvevel.imageenhancer.ads.AdInterActivity;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.CustomAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends RoboBase {

    private static void idleFor(long ms) {
        // Runs every main-looper task due within the next ms milliseconds, moving the clock by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What the app started since the last call: each intent's link, or its screen. */
    private Set<String> startedSince(Function<Intent, String> what) {
        Set<String> found = new HashSet<>();
        // Each getNextStartedActivity call removes the intent it returns, so this loop empties the
        // queue and a later call sees only newer starts. The set drops order and duplicates.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            found.add(what.apply(i));
        }
        return found;
    }

    private Set<String> opened() {
        return startedSince(Intent::getDataString);
    }

    private static void storeMoreAds() {
        ArrayList<CustomAd> ads = new ArrayList<>();
        for (String[] a : new String[][]{{"One", "First", "Install", "1"}, {"Two", "Second", "Open", "2"}}) {
            CustomAd ad = new CustomAd();
            ad.setTitle("Stub App " + a[0]);
            ad.setDescription(a[1] + " sample app");
            ad.setBtn_text(a[2]);
            ad.setIcon("https://ads.example/images/thumb" + a[3] + ".png");
            ad.setBanner("https://ads.example/images/img" + a[3] + ".png");
            ad.setLink("https://ads.example/app" + a[3]);
            ads.add(ad);
        }
        AdPref.setMoreApp(ads);
        AdPref.setMoreAdEnable(true);
    }

    @Test
    public void everyNthClickShowsLoadingThenInHouseInterstitial() {
        adsActive(true);
        AdPref.setClickThreshold(2);
        // With threshold 2, the first click goes straight to the next screen with no dialog.
        click(launch(GenerateNowActivity.class).findViewById(R.id.generateNow));
        started(GeneratingActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // A new activity instance is launched, yet this second click reaches the threshold, so the
        // count lives outside the activity.
        click(launch(GenerateNowActivity.class).findViewById(R.id.generateNow));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Ad Loading...", text(loading.getWindow().getDecorView(), R.id.message));
        // Nothing starts at 1400 ms and both screens have started by 1500 ms. So the loading
        // dialog lasts more than 1400 ms and at most 1500 ms, then the interstitial opens along
        // with the screen the click asked for.
        idleFor(1400);
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(100);
        assertFalse(loading.isShowing());
        assertEquals(new HashSet<>(Arrays.asList(GeneratingActivity.class.getName(), AdInterActivity.class.getName())),
                startedSince(i -> i.getComponent().getClassName()));
    }

    @Test
    public void backInterstitialFollowsTheBackThreshold() {
        adsActive(true);
        AdPref.setBackClickCounter(2);
        GenerateNowActivity first = launch(GenerateNowActivity.class);
        // With a back threshold of 2, the first back press finishes at once. The second shows the
        // loading dialog, and the screen stays open until the dialog ends.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        GenerateNowActivity second = launch(GenerateNowActivity.class);
        second.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.isFinishing());
        idleFor(1500);
        assertTrue(second.isFinishing());
        started(AdInterActivity.class);
    }

    @Test
    public void clickCounterStandsStillWhileAdsAreInactiveButBackCounterMoves() {
        AdPref.setClickThreshold(2);
        AdPref.setBackClickCounter(2);
        Activity host = launch(SettingsActivity.class);
        int[] closed = {0};
        AdManager.setOnAdCloseListener(() -> closed[0]++);
        // adsActive is not called before this point, so each of the three calls reports a close at
        // once and shows no dialog.
        for (int i = 0; i < 3; i++) {
            AdManager.showInterstitial(host);
        }
        assertEquals(3, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Unlike the click counter, the back counter moves while ads are inactive, so the second
        // call reaches the threshold and shows the dialog. By then the listener has run four
        // times, and it runs a fifth time when the dialog closes after 1500 ms.
        AdManager.showBackInterstitial(host);
        assertNull(ShadowDialog.getLatestDialog());
        AdManager.showBackInterstitial(host);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(4, closed[0]);
        idleFor(1500);
        assertFalse(loading.isShowing());
        assertEquals(5, closed[0]);

        adsActive(true);
        // With ads on, the first call closes at once with no new dialog, and the second shows one
        // and holds the close. This puts the click counter at 1 then 2, proving the three inactive
        // calls left it unchanged.
        AdManager.showInterstitial(host);
        assertEquals(6, closed[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AdManager.showInterstitial(host);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, closed[0]);
    }

    @Test
    public void websiteAdsOpenEveryNthCallWhileTheirStatusIsOn() {
        AdPref.setWebsiteAdArray(new ArrayList<>(Arrays.asList("https://ads.example/site1", "https://ads.example/site2")));
        AdPref.setWebsiteAdCount(2);
        Activity host = launch(SettingsActivity.class);
        AdManager.showInterstitial(host);
        AdManager.showInterstitial(host);
        assertEquals(0, opened().size());
        AdPref.setWebsiteAdStatus(true);
        AdManager.showInterstitial(host);
        assertEquals(0, opened().size());
        // The fourth call, the second since the status went on, opens both stored sites.
        AdManager.showInterstitial(host);
        assertEquals(new HashSet<>(Arrays.asList("https://ads.example/site1", "https://ads.example/site2")), opened());
    }

    @Test
    public void nativeSlotFallsBackToTheInHouseAd() {
        storeMoreAds();
        adsActive(true);
        FrameLayout slot = launch(CategoryItemsActivity.class).findViewById(R.id.bannerAd);
        // The slot is filled later, so the test waits for the title view to appear.
        waitUntil(() -> slot.findViewById(R.id.title) != null);
        assertEquals("Stub App One", text(slot, R.id.title));
        assertEquals("First sample app", text(slot, R.id.body));
        assertEquals("Install", text(slot, R.id.cta));
        ImageView icon = slot.findViewById(R.id.icon);
        waitUntil(() -> icon.getDrawable() != null);
        // Drains the intents started so far, so the next opened() holds only what the
        // call-to-action click started.
        opened();
        click(slot.findViewById(R.id.cta));
        assertEquals(Collections.singleton("https://ads.example/app1"), opened());
    }

    @Test
    public void nativeMediumShowsShimmerFirstAndEndsEmptyWithoutMoreAds() {
        storeMoreAds();
        GenerateNowActivity host = launch(GenerateNowActivity.class);
        FrameLayout slot = host.findViewById(R.id.nativeAd);
        assertEquals(0, slot.getChildCount());

        adsActive(true);
        AdManager.loadNativeMedium(host, slot);
        // A shimmer placeholder goes in first and is then replaced by the in-house medium layout,
        // recognised by its media_view.
        assertTrue(slot.getChildAt(0) instanceof ShimmerFrameLayout);
        waitUntil(() -> slot.findViewById(R.id.media_view) != null);
        assertEquals("Stub App One", text(slot, R.id.title));

        AdPref.setMoreAdEnable(false);
        AdManager.loadNativeMedium(host, slot);
        assertTrue(slot.getChildAt(0) instanceof ShimmerFrameLayout);
        // With more ads disabled there is nothing to fall back to, so the placeholder is removed
        // and the slot ends empty.
        waitUntil(() -> slot.getChildCount() == 0);
    }

    @Test
    public void nativeFallbackOrderFollowsIsFbFirst() {
        storeMoreAds();
        AdPref.setAdmobNative("[\"a1\",\"a2\"]");
        AdPref.setMaxNativeSmall("[\"m1\",\"m2\"]");
        CategoryItemsActivity host = launch(CategoryItemsActivity.class);
        FrameLayout slot = host.findViewById(R.id.bannerAd);
        adsActive(true);

        // Each network takes its next id when it is tried: AdMob first, MAX only after AdMob failed.
        AdManager.loadNativeSmall(host, slot);
        // The getters used by these asserts rotate too. a2 here shows that AdMob took a1 during
        // the load, and m1 shows that MAX had taken none yet.
        assertEquals("a2", AdManager.getNativeId());
        assertEquals("m1", AdManager.getMaxNativeSmallId());
        waitUntil(() -> slot.findViewById(R.id.title) != null);
        assertEquals("Stub App One", text(slot, R.id.title));

        AdPref.setIsFbFirst(true);
        AdManager.loadNativeSmall(host, slot);
        // With isFbFirst, this load left the AdMob list untouched, so its getter moves on from a2
        // and wraps to a1.
        assertEquals("a1", AdManager.getNativeId());
        assertEquals("m2", AdManager.getMaxNativeSmallId());
        waitUntil(() -> slot.findViewById(R.id.title) != null);
        // The in-house fallback has moved on from the first app to the second.
        assertEquals("Stub App Two", text(slot, R.id.title));
    }

    @Test
    public void adIdsRotateRoundRobinPerList() {
        List<Consumer<String>> setters = Arrays.asList(AdPref::setAdmobBanner, AdPref::setAdmobInter,
                AdPref::setAdmobNative, AdPref::setAdmobAppOpen, AdPref::setMaxBanner, AdPref::setMaxInter,
                AdPref::setMaxNative, AdPref::setMaxNativeSmall, AdPref::setMaxOpen);
        List<Supplier<String>> getters = Arrays.asList(AdManager::getBannerId, AdManager::getInterId,
                AdManager::getNativeId, AdManager::getAppOpenId, AdManager::getMaxBannerId, AdManager::getMaxInterId,
                AdManager::getMaxNativeId, AdManager::getMaxNativeSmallId, AdManager::getMaxOpenId);
        for (int i = 0; i < setters.size(); i++) {
            // Every list starts unset with its getter returning "-". Each list is then given three
            // ids prefixed with its index, such as 0a, 0b and 0c.
            assertEquals("-", getters.get(i).get());
            setters.get(i).accept("[\"" + i + "a\",\"" + i + "b\",\"" + i + "c\"]");
        }
        // Each getter steps through its own list independently, and the fourth round wraps back to
        // the first id.
        for (String round : new String[]{"a", "b", "c", "a"}) {
            for (int i = 0; i < getters.size(); i++) {
                assertEquals(i + round, getters.get(i).get());
            }
        }
        // A value that is not a JSON array makes the getter return "-" again rather than throwing.
        AdPref.setAdmobBanner("not json");
        assertEquals("-", AdManager.getBannerId());
    }
}
