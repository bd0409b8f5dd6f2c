/*
 * Shows a blurred preview of one randomly chosen image from the currently selected category,
 * beside a medium native ad. The chosen item is written to SelectUtils.selectedSubItem, a static
 * field that outlives this activity. The download and eye-scan buttons both require that item to
 * be non-null; they then show an interstitial and, once it closes, open SaveShareActivity and
 * finish this screen. Back also waits for an ad to close before finishing.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityImageGeneratedBinding;
import com.selvevel.imageenhancer.utils.BlurTransformation;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageGeneratedActivity extends AppCompatActivity {

    ActivityImageGeneratedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGeneratedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.loadNativeMedium(this, binding.nativeAd);

        binding.back.setOnClickListener(view -> onBackPressed());

        // A new random pick happens on every onCreate and overwrites the shared field. Null here
        // means no item was found, which turns both buttons into a toast and skips the image load.
        SelectUtils.selectedSubItem = SelectUtils.getRandomItemFromCategory(ImageGeneratedActivity.this,SelectUtils.selectedCategory);

        // Identical to the eyeScan handler below: with an item, the next screen opens only from
        // the ad-close callback; without one, only a toast appears.
        binding.download.setOnClickListener(view -> {
            if (SelectUtils.selectedSubItem != null){
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(ImageGeneratedActivity.this,SaveShareActivity.class));
                        finish();
                    }
                });
                AdManager.showInterstitial(this);
            }else{
                Toast.makeText(this, "unable to view image", Toast.LENGTH_SHORT).show();
            }
        });

        binding.eyeScan.setOnClickListener(view -> {
            if (SelectUtils.selectedSubItem != null){
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(ImageGeneratedActivity.this,SaveShareActivity.class));
                        finish();
                    }
                });
                AdManager.showInterstitial(this);
            }else{
                Toast.makeText(this, "unable to view image", Toast.LENGTH_SHORT).show();
            }
        });

        // The progress bar is shown only when a load actually starts, so with no item it keeps its
        // layout state.
        if (SelectUtils.selectedSubItem != null){
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(SelectUtils.selectedSubItem.getItemMainImage())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation( ImageGeneratedActivity.this, 25,3)))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false in both callbacks leaves Glide's default handling in
                            // place, so on success the drawable is still set on binding.image; the
                            // listener only hides the progress bar.
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.image);
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called; finishing waits for the back interstitial's close callback.
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(this);
    }
}
