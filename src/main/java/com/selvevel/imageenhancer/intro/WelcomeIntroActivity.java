/*
 * Final onboarding screen, which shows a native ad. On Next it records that the intro is done,
 * then opens HomeActivity once an interstitial has closed. Back also goes through an ad, using
 * showBackInterstitial, and finishes the screen from the close callback.
 */
package com.selvevel.imageenhancer.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.HomeActivity;
import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.ads.AdPref;
import com.selvevel.imageenhancer.databinding.ActivityWelcomeIntroBinding;

public class WelcomeIntroActivity extends AppCompatActivity {

    ActivityWelcomeIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdManager.loadNativeMedium(this,binding.nativeAd);
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored at the moment of the click, before the ad flow starts.
                AdPref.setIntroComplete(true);
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(WelcomeIntroActivity.this,HomeActivity.class));
                        finish();
                    }
                });
                AdManager.showInterstitial(WelcomeIntroActivity.this);
            }
        });
    }

    /**
     * The default back behaviour is not called here, so the screen closes only when the ad-close
     * listener runs finish().
     */
    @Override
    public void onBackPressed() {
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(WelcomeIntroActivity.this);
    }
}
