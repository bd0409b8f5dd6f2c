package com.selvevel.imageenhancer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.ads.CustomAdManager;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.DataPref;
import com.selvevel.imageenhancer.utils.ProgressUtils;
import com.selvevel.imageenhancer.utils.SelectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import stubserver.StubServer;

/** Runs the app under Robolectric with the stand-in servers up and the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
// The JVM's own TLS talks to the stand-in servers; Conscrypt's provider breaks its set-up.
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class RoboBase {

    protected Application app;

    @BeforeClass
    public static void startServers() {
        StubServer.start();
    }

    @Before
    public void resetApp() throws Exception {
        // Under Robolectric, Firebase Sessions' binder call throws on a background thread, and
        // AppLovin's crash handler would then end the whole JVM.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.err.println("Uncaught in " + t.getName() + ": " + e));
        app = RuntimeEnvironment.getApplication();
        StubServer.reset();
        for (Class<?> c : Arrays.asList(AdManager.class, CustomAdManager.class, SelectUtils.class, ProgressUtils.class)) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
    }

    /** Idles the main looper, letting background work run, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Waits for the app to start the given activity and returns its intent. */
    protected Intent started(Class<? extends Activity> activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores two categories whose images the stand-in server serves. */
    protected ArrayList<Category> storeCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        for (int c = 1; c <= 2; c++) {
            ArrayList<CategoryItem> items = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                items.add(new CategoryItem("https://categories.example/images/thumb" + i + ".png",
                        "https://categories.example/images/img" + i + ".png"));
            }
            categories.add(new Category(c, "Category " + c, items));
        }
        DataPref.setCategoryToPref(app, categories);
        return categories;
    }

    protected static View fragment(HomeActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container).getView();
    }

    /** Scrolls a list to the position and returns that row once laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The selection is one of the stored categories and one of its items. */
    protected static void assertRandomPick() {
        Category category = SelectUtils.selectedCategory;
        CategoryItem item = SelectUtils.selectedSubItem;
        assertTrue(category.getName().matches("Category [12]"));
        assertTrue(category.getItems().stream().anyMatch(i -> i.getItemMainImage().equals(item.getItemMainImage())));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void adsActive(boolean active) {
        AdPref.setActive(active);
    }
}
