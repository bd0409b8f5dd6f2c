/*
 * Shows the main image of the item in SelectUtils.selectedSubItem with a medium native ad, and
 * asks for a name before moving on. Glide loads the image while a progress indicator is visible,
 * and its listener hides the indicator whether the load succeeds or fails. The Next button rejects
 * blank input with a toast. Otherwise it shows an interstitial, and once the ad closes it opens
 * GenerateNowActivity and finishes this screen. Back, from the toolbar or the system, finishes
 * only after the back interstitial closes.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityCreateYourOwnBinding;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CreateYourOwnActivity extends AppCompatActivity {


    ActivityCreateYourOwnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateYourOwnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.loadNativeMedium(this, binding.nativeAd);
        // With no selected item, neither the image nor the spinner is touched, but the name field
        // and the Next button still work.
        if (SelectUtils.selectedSubItem != null) {
            binding.progress.setVisibility(View.VISIBLE);
            // Glide.with on the application context ties the request to the application's lifetime
            // instead of this activity's.
            Glide.with(getApplicationContext())
                    .load(SelectUtils.selectedSubItem.getItemMainImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.progress.setVisibility(View.GONE);
                            // Returning false leaves the result to Glide's normal handling, so the
                            // target still gets the drawable or the error state.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.pic);

        }



        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBlank treats whitespace-only input, such as three spaces, the same as an empty
                // field.
                if (binding.input.getText().toString().isBlank()) {
                    Toast.makeText(CreateYourOwnActivity.this, "please enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }


                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(CreateYourOwnActivity.this, GenerateNowActivity.class));
                        // Finishing after startActivity removes this screen from the back stack,
                        // so back from the next screen does not return here.
                        finish();
                    }
                });
                AdManager.showInterstitial(CreateYourOwnActivity.this);

            }
        });
    }


    @Override
    public void onBackPressed() {

        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(CreateYourOwnActivity.this);
    }
}
