/*
 * Checks the four-page intro and the welcome screen that follows it under Robolectric. assertPage
 * finds the fragment of the page the pager currently shows, waits for its icon to load, then
 * checks the page title, the shared description, Back hidden only on page 0 and Next reading
 * Finish only on page 3. The first test walks Next through every page to the welcome screen, whose
 * button sets the intro-complete flag and opens HomeActivity. The second moves the pager directly
 * and checks that Back and Next step from that page.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.intro.IntroActivity;
import com.selvevel.imageenhancer.intro.WelcomeIntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroTest extends RoboBase {

    private static View page(IntroActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.introPager);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and the
        // default item id is the position, so this finds the shown page or gives null before it is
        // attached.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        return f == null ? null : f.getView();
    }

    private static void assertPage(IntroActivity activity, int index, String title) {
        assertEquals(index, ((ViewPager2) activity.findViewById(R.id.introPager)).getCurrentItem());
        // A page's view and icon drawable may not exist right after a page change, so the checks
        // below wait for both.
        waitUntil(() -> page(activity) != null && ((ImageView) page(activity).findViewById(R.id.icon)).getDrawable() != null);
        assertEquals(title, text(page(activity), R.id.title));
        assertEquals(activity.getString(R.string.intro_desc), text(page(activity), R.id.description));
        assertEquals(index == 0 ? View.GONE : View.VISIBLE, activity.findViewById(R.id.btnBack).getVisibility());
        // text needs a View root, so the activity's decor view stands in for the whole window.
        assertEquals(index == 3 ? "Finish" : "Next", text(activity.getWindow().getDecorView(), R.id.btnNext));
    }

    @Test
    public void fourPagesThenWelcomeMarksIntroCompleteAndOpensHome() {
        IntroActivity intro = launch(IntroActivity.class);
        String[] titles = {"Birthday Images", "Couple Images", "Cricketer Images", "Attitude Images"};
        for (int i = 0; i < 4; i++) {
            assertPage(intro, i, titles[i]);
            click(intro.findViewById(R.id.btnNext));
        }
        started(WelcomeIntroActivity.class);
        assertTrue(intro.isFinishing());

        WelcomeIntroActivity welcome = launch(WelcomeIntroActivity.class);
        assertFalse(AdPref.isIntroComplete());
        click(welcome.findViewById(R.id.btnNext));
        assertTrue(AdPref.isIntroComplete());
        started(HomeActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void backAndNextFollowThePageActuallyShown() {
        IntroActivity intro = launch(IntroActivity.class);
        ViewPager2 pager = intro.findViewById(R.id.introPager);
        // Back is hidden on page 0, but a click must still leave the pager at 0.
        click(intro.findViewById(R.id.btnBack));
        assertPage(intro, 0, "Birthday Images");

        // Jumping straight to page 3, as a swipe would, means Back must step from the pager's
        // current item and not from a count kept by the buttons.
        pager.setCurrentItem(3);
        waitUntil(() -> pager.getCurrentItem() == 3);
        assertPage(intro, 3, "Attitude Images");
        click(intro.findViewById(R.id.btnBack));
        assertPage(intro, 2, "Cricketer Images");
        click(intro.findViewById(R.id.btnBack));
        // Two more Backs from page 2 reach 0; Next from there must advance, not finish.
        click(intro.findViewById(R.id.btnBack));
        assertPage(intro, 0, "Birthday Images");
        click(intro.findViewById(R.id.btnNext));
        assertPage(intro, 1, "Couple Images");
        assertFalse(intro.isFinishing());
    }

    @Test
    public void pagesKeepTheirItemWhenRecreated() {
        // recreate destroys and rebuilds the activity after setup, so the restored page fragments
        // must still show page 0's content.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().recreate().get();
        assertPage(intro, 0, "Birthday Images");
    }
}
