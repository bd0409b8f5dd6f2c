/*
 * Starts the app through its launcher intent against the stub server and checks what the config
 * and categories requests leave in AdPref and DataPref. StubServer.answer replaces a path's
 * response, and served loads the stub server's own JSON so a test can alter one field. settle
 * waits for both requests and then gives their main-thread callbacks time to run. The tests cover
 * a normal launch, a launch with ads active, a config missing a key, a partly invalid or empty
 * categories list, and HTTP 500 on both.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.utils.DataPref;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

import stubserver.StubServer;

public class LaunchTest extends RoboBase {

    private static final String CONFIG = "/api/AIImageGenerator";
    private static final String CATEGORIES = "/OneTools/Imagegenerate_Categories";

    private void launchApp() {
        // The package manager's launch intent is the one the manifest's launcher entry resolves
        // to.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(LauncherActivity.class, intent);
    }

    /** Waits until both requests have been answered and their callbacks have run. */
    private void settle() {
        // After two requests are recorded, twenty rounds of a bare idle plus 50 ms of looper time
        // (1 s in all) let the posted callbacks and the work they post run.
        waitUntil(() -> StubServer.requests.size() >= 2);
        for (int i = 0; i < 20; i++) {
            waitUntil(() -> true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static JSONObject served(String file) throws Exception {
        // The relative path resolves against the test's working directory.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data", file))));
    }

    @Test
    public void launchStoresConfigAndCategoriesThenOpensGetStart() {
        launchApp();
        // With the default stub data, 3 categories and 2 more-apps entries are stored.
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
        // With ads active before launch, the launcher takes the app-open ad path; since the stub
        // app-open load always fails, this test needs that failure to lead on to GetStartActivity.
        AdPref.setActive(true);
        launchApp();
        started(GetStartActivity.class);
    }

    @Test
    public void missingConfigKeyKeepsWhatCameBeforeIt() throws Exception {
        JSONObject config = served("config.json");
        // With ads_count gone, the test expects privacy_policy still stored while the click
        // threshold stays at 2 and more apps stay empty.
        config.getJSONObject("data").remove("ads_count");
        StubServer.answer(CONFIG, 200, config.toString());
        launchApp();
        settle();
        assertEquals(config.getJSONObject("data").getString("privacy_policy"), AdPref.getAppPrivacy());
        assertEquals(2, AdPref.getClickThreshold());
        assertTrue(AdPref.getMoreApp().isEmpty());
    }

    @Test
    public void categoriesAreReplacedOnlyByAWhollyValidNonEmptyAnswer() throws Exception {
        ArrayList<Category> stored = storeCategories();
        JSONObject categories = served("categories.json");
        // Dropping one thumb from the second category must make the whole answer rejected, so the
        // stored list stays.
        categories.getJSONArray("data").getJSONObject(1).getJSONArray("thumb").remove(0);
        StubServer.answer(CATEGORIES, 200, categories.toString());
        launchApp();
        settle();
        assertEquals(stored.get(0).getName(), DataPref.getCategoryFromPref(app).get(0).getName());

        // Clearing the recorded requests lets settle wait for this second launch's two requests.
        StubServer.reset();
        StubServer.answer(CATEGORIES, 200, "{\"success\":true,\"data\":[]}");
        launchApp();
        settle();
        // An empty data array also keeps both stored categories.
        assertEquals(2, DataPref.getCategoryFromPref(app).size());
    }

    @Test
    public void networkErrorStoresNothing() {
        StubServer.answer(CONFIG, 500, "{}");
        StubServer.answer(CATEGORIES, 500, "{}");
        launchApp();
        settle();
        // After HTTP 500 on both paths, the threshold and privacy address keep their unstored
        // values and no category is saved.
        assertEquals(2, AdPref.getClickThreshold());
        assertEquals("https://privacy.example/policy.html", AdPref.getAppPrivacy());
        assertTrue(DataPref.getCategoryFromPref(app).isEmpty());
    }
}
