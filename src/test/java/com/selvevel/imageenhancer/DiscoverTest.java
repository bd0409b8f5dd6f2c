/*
 * Covers the Discover and Surprise tabs of HomeActivity and the CategoryItemsActivity grid, using
 * the categories that storeCategories puts in place. The tests check row contents, thumbnails
 * loaded through Glide, and the SelectUtils choice left behind by each click. One test lengthens
 * the first category and writes it back through DataPref before launching. The last test checks
 * the empty states when nothing is stored.
 */
package com.selvevel.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.DataPref;
import com.selvevel.imageenhancer.utils.SelectUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DiscoverTest extends RoboBase {

    @Test
    public void discoverListsCategoriesWithUpToFiveThumbnails() {
        ArrayList<Category> categories = storeCategories();
        // Adds items 4 to 6, so the first category, which otherwise holds three items, now has
        // six. Its row should then fill all five slots, and the second category's three items fill
        // three of them.
        for (int i = 4; i <= 6; i++) {
            categories.get(0).getItems().add(new CategoryItem("https://categories.example/images/thumb" + i + ".png",
                    "https://categories.example/images/img" + i + ".png"));
        }
        // Written before launch so that HomeActivity reads the longer list.
        DataPref.setCategoryToPref(app, categories);
        HomeActivity a = launch(HomeActivity.class);
        click(a.findViewById(R.id.menuDiscover));
        View discover = fragment(a, R.id.fragment_discover);
        assertEquals(View.GONE, discover.findViewById(R.id.noData).getVisibility());
        RecyclerView list = discover.findViewById(R.id.discoverList);
        assertEquals(2, list.getAdapter().getItemCount());

        int[] images = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        for (int r = 0; r < 2; r++) {
            View row = row(list, r);
            assertEquals("Category " + (r + 1), text(row, R.id.catName));
            // Slots 1 to shown must get an image, and the rest, which the following loop checks,
            // must stay empty.
            int shown = r == 0 ? 5 : 3;
            for (int i = 0; i < shown; i++) {
                ImageView image = row.findViewById(images[i]);
                // Glide loads each image asynchronously, so the test waits on every slot in turn.
                waitUntil(() -> image.getDrawable() != null);
            }
            for (int i = shown; i < 5; i++) {
                assertNull(((ImageView) row.findViewById(images[i])).getDrawable());
            }
        }

        // Try Now on the second row must select that category and open its item list.
        click(row(list, 1).findViewById(R.id.tryNow));
        started(CategoryItemsActivity.class);
        assertEquals("Category 2", SelectUtils.selectedCategory.getName());
    }

    @Test
    public void surpriseOpensCreateWithRandomItem() {
        storeCategories();
        HomeActivity a = launch(HomeActivity.class);
        click(a.findViewById(R.id.menuSurprise));
        click(fragment(a, R.id.fragment_surprise).findViewById(R.id.btnSurprise));
        started(CreateYourOwnActivity.class);
        assertRandomPick();
    }

    @Test
    public void categoryItemsShowGridAndOpenCreate() {
        SelectUtils.selectedCategory = storeCategories().get(1);
        CategoryItemsActivity a = launch(CategoryItemsActivity.class);
        assertEquals("Category 2", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = a.findViewById(R.id.catList);
        // A two-column grid holding the second category's three items.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        ImageView thumb = row(grid, 0).findViewById(R.id.image);
        waitUntil(() -> thumb.getDrawable() != null);
        // The third cell maps to img3 of Category 2.
        click(row(grid, 2));
        started(CreateYourOwnActivity.class);
        assertEquals("Category 2", SelectUtils.selectedCategory.getName());
        assertEquals("https://categories.example/images/img3.png", SelectUtils.selectedSubItem.getItemMainImage());
    }

    @Test
    public void emptyStatesWithoutCategories() {
        // No categories are stored first, so the Discover list is hidden and the no-data view
        // shows.
        HomeActivity a = launch(HomeActivity.class);
        click(a.findViewById(R.id.menuDiscover));
        View discover = fragment(a, R.id.fragment_discover);
        assertEquals(View.VISIBLE, discover.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, discover.findViewById(R.id.discoverList).getVisibility());

        CategoryItemsActivity items = launch(CategoryItemsActivity.class);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // With no data, the grid is never given an adapter.
        assertNull(((RecyclerView) items.findViewById(R.id.catList)).getAdapter());
    }
}
