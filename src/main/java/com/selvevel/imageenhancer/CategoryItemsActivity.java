/*
 * Shows the items of the category stored in SelectUtils.selectedCategory as a two-column grid,
 * with a small native ad and the category name as the toolbar title. Tapping an item writes the
 * chosen category and item back into SelectUtils and shows an interstitial. CreateYourOwnActivity
 * is started only from that ad's close callback. Back, from the toolbar or the system, finishes
 * only after the back interstitial closes. With no selected category, the grid gets no adapter and
 * only a toast appears.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selvevel.imageenhancer.adapter.CategoryItemInfoAdapter;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityCategoryDetailBinding;
import com.selvevel.imageenhancer.interfaces.SubItemClick;
import com.selvevel.imageenhancer.models.Category;
import com.selvevel.imageenhancer.models.CategoryItem;
import com.selvevel.imageenhancer.utils.SelectUtils;

public class CategoryItemsActivity extends AppCompatActivity {


    ActivityCategoryDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadNativeSmall(this, binding.bannerAd);



        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through onBackPressed so both back paths show the same
                // back interstitial.
                onBackPressed();
            }
        });


        binding.catList.setLayoutManager(new GridLayoutManager(this, 2));

        if (SelectUtils.selectedCategory != null) {
            binding.toolbar.setTitle(SelectUtils.selectedCategory.getName());
            binding.catList.setAdapter(new CategoryItemInfoAdapter(this, SelectUtils.selectedCategory, SelectUtils.selectedCategory.getItems(), new SubItemClick() {
                @Override
                public void subItem(Category category, CategoryItem categoryItem) {
                    // These are stored before the ad is shown because the next screen reads these
                    // static fields rather than intent extras.
                    SelectUtils.selectedCategory = category;
                    SelectUtils.selectedSubItem = categoryItem;
                    // The close callback is registered before showInterstitial so that it is in
                    // place when the ad closes.
                    AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(CategoryItemsActivity.this, CreateYourOwnActivity.class));
                        }
                    });
                    AdManager.showInterstitial(CategoryItemsActivity.this);
                }
            }));
        } else {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {

        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(CategoryItemsActivity.this);
    }
}
