/*
 * Runs a timed progress display over a blurred copy of the selected item's main image, with a
 * medium native ad. The count runs from 0 to 100 percent over a random 10 to 20 seconds. When the
 * count ends, an interstitial is shown, and its close callback opens ImageGeneratedActivity and
 * finishes this screen. The animator is kept in a field so that onDestroy can detach its listeners
 * and stop it.
 */
package com.selvevel.imageenhancer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvevel.imageenhancer.ads.AdManager;
import com.selvevel.imageenhancer.databinding.ActivityGeneratingBinding;
import com.selvevel.imageenhancer.utils.BlurTransformation;
import com.selvevel.imageenhancer.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Random;

public class GeneratingActivity extends AppCompatActivity {

    ActivityGeneratingBinding binding;
    /**
     * Kept as a field so that onDestroy can reach the animator started in onCreate.
     */
    ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeneratingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadNativeMedium(this,binding.nativeAd);

        Random rand = new Random();
        int minLoadTime = 10;
        int maxLoadTime = 20;

        // nextInt(11) returns 0 to 10, so num is 10 to 20 inclusive; for example, a draw of 4
        // gives 14, which setDuration turns into 14000 ms.
        int num = rand.nextInt(maxLoadTime - minLoadTime + 1) + minLoadTime;


        if (SelectUtils.selectedSubItem != null) {
            // Applied as a bitmap transform, so the decoded image is blurred before it reaches
            // binding.image.
            Glide.with(this).load(SelectUtils.selectedSubItem.getItemMainImage())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 22, 3)))
                    .into(binding.image);
        }

        // ofInt interpolates integers, so between frames the listener can see a value repeat or be
        // skipped, but the last update is 100.
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(num * 1000L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // For an ofInt animator, getAnimatedValue returns a boxed Integer, which this cast
                // unboxes.
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                binding.progressTv.setText(animatedValue + " %");
                binding.progressBar.setProgress(animatedValue);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The interstitial is shown only when the count reaches its end, never at its
                // start.
                AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(GeneratingActivity.this, ImageGeneratedActivity.class));
                        finish();
                    }
                });
                AdManager.showInterstitial(GeneratingActivity.this);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // A countdown that outlives the screen must not show the ad or open the result.
        valueAnimator.removeAllListeners();
        // cancel also fires onAnimationEnd on any attached listener, which is why the listeners
        // are removed before cancel and not after it.
        valueAnimator.cancel();
        super.onDestroy();
    }



    @Override
    public void onBackPressed() {

        // During the countdown, back finishes only after the back interstitial closes; onDestroy
        // then stops the count.
        AdManager.setOnAdCloseListener(new AdManager.AdCloseInterface() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        AdManager.showBackInterstitial(GeneratingActivity.this);
    }
}
