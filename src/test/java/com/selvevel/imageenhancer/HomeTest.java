/*
 * Tests HomeActivity. It covers switching between the three tabs, the home feed with its banner
 * pager and nested category lists, and the category fetch served by StubServer at the CATEGORIES
 * path. Two tests hold the StubServer class lock, so that the fetch cannot complete while they
 * observe the loading state or destroy the activity. Another test sets canned answers before each
 * launch to check when the retry view shows.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.utils.SelectUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class HomeTest extends RoboBase {

    /**
     * The request path used both to wait for the fetch and to set canned answers for it.
     */
    private static final String CATEGORIES = "/OneTools/Imagegenerate_Categories";

    private static void assertTab(HomeActivity a, int selected) {
        // Each row lists a tab's container, icon and label. The selected tab must be VISIBLE with
        // theme_color on both the icon tint and the text, and every other tab must be GONE and
        // white.
        int[][] tabs = {{R.id.fragment_home, R.id.menuHomeImg, R.id.menuHomeTxt},
                {R.id.fragment_discover, R.id.menuDiscoverImg, R.id.menuDiscoverTxt},
                {R.id.fragment_surprise, R.id.menuSurpriseImg, R.id.menuSurpriseTxt}};
        for (int i = 0; i < 3; i++) {
            int color = a.getColor(i == selected ? R.color.theme_color : R.color.white);
            assertEquals(i == selected ? View.VISIBLE : View.GONE, a.findViewById(tabs[i][0]).getVisibility());
            // PorterDuffColorFilter equality compares color and mode, so a filter built the same
            // way matches.
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) a.findViewById(tabs[i][1])).getColorFilter());
            assertEquals(color, ((TextView) a.findViewById(tabs[i][2])).getCurrentTextColor());
        }
    }

    @Test
    public void tabsShowOneContainerAndBackFinishes() {
        storeCategories();
        HomeActivity a = launch(HomeActivity.class);
        assertTab(a, 0);
        click(a.findViewById(R.id.menuSurprise));
        assertTab(a, 2);
        click(a.findViewById(R.id.menuDiscover));
        assertTab(a, 1);
        click(a.findViewById(R.id.menuHome));
        assertTab(a, 0);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedListsStoredCategoriesAndOpensScreens() {
        storeCategories();
        HomeActivity a = launch(HomeActivity.class);
        View home = fragment(a, R.id.fragment_home);

        // The ViewPager is taken as the first child of the banner container.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.recycle_banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After 4 s of looper time, the banner has advanced from slide 0 to slide 1.
        assertEquals(1, pager.getCurrentItem());
        // The first commit's four slides all have an empty name.
        assertEquals("", text(home, R.id.tv_slider_title));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The two stored categories each get a row, and each row holds its own nested item list.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Category 1", text(first, R.id.catName));
        RecyclerView items = first.findViewById(R.id.child_recycler_view);
        assertEquals(3, items.getAdapter().getItemCount());
        ImageView thumb = row(items, 0).findViewById(R.id.image);
        waitUntil(() -> thumb.getDrawable() != null);

        // The second thumbnail must select img2 of Category 1.
        click(row(items, 1));
        started(CreateYourOwnActivity.class);
        assertEquals("Category 1", SelectUtils.selectedCategory.getName());
        assertEquals("https://categories.example/images/img2.png", SelectUtils.selectedSubItem.getItemMainImage());

        click(row(list, 1).findViewById(R.id.viewAll));
        started(CategoryItemsActivity.class);
        assertEquals("Category 2", SelectUtils.selectedCategory.getName());

        // Cleared so that the selection checked next can only have come from this click.
        SelectUtils.selectedSubItem = null;
        click(home.findViewById(R.id.ly_try_it));
        started(CreateYourOwnActivity.class);
        assertRandomPick();

        SelectUtils.selectedSubItem = null;
        // Clicking the first banner slide must also make a random pick.
        click(pager.getChildAt(0));
        started(CreateYourOwnActivity.class);
        assertRandomPick();

        click(home.findViewById(R.id.btn_user_profile));
        started(SettingsActivity.class);
    }

    @Test
    public void fetchShowsLoaderThenList() {
        HomeActivity a;
        View home;
        // The stand-in server cannot answer while its class lock is held.
        synchronized (StubServer.class) {
            a = launch(HomeActivity.class);
            home = fragment(a, R.id.fragment_home);
            // While the lock is held the answer cannot arrive, so the loader is still showing.
            assertEquals(View.VISIBLE, home.findViewById(R.id.ly_data_loader).getVisibility());
        }
        View loader = home.findViewById(R.id.ly_data_loader);
        waitUntil(() -> loader.getVisibility() == View.GONE);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Once released, the default answer yields three categories, with Birthday first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Birthday", text(row(list, 0), R.id.catName));
        assertEquals(View.GONE, home.findViewById(R.id.ly_data_retry).getVisibility());
    }

    @Test
    public void leavingBeforeTheCategoriesArriveIsSafe() {
        ActivityController<HomeActivity> controller;
        synchronized (StubServer.class) {
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
            // The activity is destroyed while the answer is still blocked by the lock.
            controller.pause().stop().destroy();
        }
        waitUntil(() -> StubServer.requests.contains(CATEGORIES));
        long answered = System.currentTimeMillis() + 1000;
        // Waits one more second after the request is seen, so the late answer reaches the
        // destroyed activity. The test passes if that causes no failure.
        waitUntil(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void fetchShowsRetryOnBadAnswerAndNothingOnNetworkError() {
        // Each case gives a status, a body and the expected retry visibility. success false and a
        // one-category answer both show Retry, while a 500 shows nothing. In every case, no list
        // adapter is set.
        Object[][] answers = {{200, "{\"success\":false}", View.VISIBLE},
                {200, "{\"success\":true,\"data\":[{\"id\":1,\"name\":\"A\"}]}", View.VISIBLE},
                {500, "down", View.GONE}};
        for (Object[] answer : answers) {
            // Set before launch so that this launch's fetch gets the canned answer.
            StubServer.answer(CATEGORIES, (Integer) answer[0], (String) answer[1]);
            View home = fragment(launch(HomeActivity.class), R.id.fragment_home);
            View loader = home.findViewById(R.id.ly_data_loader);
            waitUntil(() -> loader.getVisibility() == View.GONE);
            assertEquals(answer[2], home.findViewById(R.id.ly_data_retry).getVisibility());
            assertNull(((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter());
        }
    }
}
