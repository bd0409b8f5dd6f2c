/*
 * Shows a generate button with a medium native ad. Pressing it shows an interstitial, and the ad's
 * close callback starts GeneratingActivity and finishes this screen. The remove-ads button only
 * shows a toast. Back, from the toolbar or the system, finishes only after the back interstitial
 * closes.
 */
package com.selvevel.imageenhancer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityGenerateNowBinding;

public class GenerateNowActivity extends AppCompatActivity {

    ActivityGenerateNowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenerateNowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadNativeMedium(this,binding.nativeAd);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through onBackPressed so it gets the same back
                // interstitial as system back.
                onBackPressed();
            }
        });

        binding.generateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(GenerateNowActivity.this, GeneratingActivity.class));
                        // Finishing here keeps this screen out of the back stack once generation
                        // starts.
                        finish();
                    }
                });
                AdManager.showInterstitial(GenerateNowActivity.this);
            }
        });

        binding.removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(GenerateNowActivity.this, "Coming soon", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onBackPressed() {


        // The screen stays open until the back interstitial's close callback calls finish.
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(GenerateNowActivity.this);
    }



}
