package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * ProcessLifecycleOwner is a process-wide singleton that counts started activities; the other tests'
 * apps share one sandbox and leave it counting. The extra (empty) instrumented package gives this
 * class a sandbox of its own, so one app and one AdmobAppOpenAd see a clean foreground and background.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(instrumentedPackages = "com.selvevel.imageenhancer.appopen")
public class AppOpenAdTest {

    @Test
    public void fetchesOnReturnToTheForegroundButNeverOverTheLauncher() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.err.println("Uncaught in " + t.getName() + ": " + e));
        // A device creates the manifest's content providers at process start; Robolectric only on first use.
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            ((ContentProvider) Class.forName(p.name).getDeclaredConstructor().newInstance()).attachInfo(app, p);
        }
        AdPref.setAdmobAppOpen("[\"o1\",\"o2\",\"o3\"]");
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).create();
        AdPref.setActive(true);
        launcher.start().resume();
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        assertEquals("ProcessLifecycleOwner never attached: no ProcessLifecycleOwnerInitializer in the manifest", Lifecycle.State.RESUMED, process.getCurrentState());
        launcher.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, process.getCurrentState());

        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Each fetch takes the next app-open id: one fetch over SettingsActivity, none over the launcher.
        // (Compared with the stored list: a config answer from another class's stand-in server may replace it.)
        assertEquals(AdPref.getAdmobAppOpen().getString(1), AdManager.getAppOpenId());
    }
}
