/*
 * Full-screen interstitial that shows a custom ad as a looping video through ExoPlayer or as an
 * image through Glide, together with its icon, title, description and action button. It reads the
 * ad from CustomAdManager, checks AdPref, and finishes at once if there is no ad or ads are
 * inactive. A close button appears only after a four-second countdown. Back presses are ignored,
 * so that button is the only exit offered here. Closing notifies the static
 * AdManager.adCloseInterface, if one is set, and then finishes. onPause, onResume and onDestroy
 * pause, resume and release the player.
 */
package com.selvevel.imageenhancer.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.selvevel.imageenhancer.databinding.AdInterstitialBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public class AdInterActivity extends AppCompatActivity {

    //Ad
    AdInterstitialBinding binding;
    /**
     * Stays null when onCreate finishes early, which is why every lifecycle method checks it.
     */
    ExoPlayer player;

    /**
     * The screen may close immediately if no ad is available or ads are inactive.
     */
    public static void show(Activity activity){
        activity.startActivity(new Intent(activity, AdInterActivity.class));
    }

    /**
     * The empty body stops the back button from skipping the ad before the countdown ends.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AdInterstitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Ad
        InterAd customAd = CustomAdManager.getCustomInterData();
        // This must run before any use of customAd. On this path the player is never built, so the
        // null checks in onPause, onResume and onDestroy are needed.
        if(customAd == null || !AdPref.isActive()){
            finish();
            return;
        }
        // The match is exact, so any other type string, including a differently cased one, is
        // treated as an image ad.
        boolean isVideo = customAd.getType().equals("video");
        binding.featureImage.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.featureVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        //Player
        player = new ExoPlayer.Builder(this).build();
        // REPEAT_MODE_ALL loops the video until the ad is closed. setPlayWhenReady starts playback
        // as soon as the media is prepared.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);

        // The player is attached even for image ads, where this view is hidden and no media is
        // set.
        binding.featureVideo.setPlayer(player);

        if(isVideo)
        {

            MediaItem mediaItem = MediaItem.fromUri(customAd.getBanner());
            player.setMediaItem(mediaItem);
            // The loading indicator is visible only during buffering. Ready, ended and idle all
            // hide it, so it never stays up after playback stops.
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            // Video is buffering, show loading indicator
                            binding.progress.setVisibility(View.VISIBLE);
                            break;

                        case Player.STATE_READY:
                        case Player.STATE_ENDED:
                            // Video is ready to play or has finished playing, hide loading indicator
                            binding.progress.setVisibility(View.GONE);
                            break;

                        case Player.STATE_IDLE:
                            // Video is not yet started, hide loading indicator
                            binding.progress.setVisibility(View.GONE);

                            break;
                    }
                }
            });
            // The listener is added before prepare, so the first buffering state is seen and the
            // indicator appears while the video first loads.
            player.prepare();
            player.play();


        }
        else if(customAd.getBanner() != null){
            // The indicator stays up until Glide reports success or failure. Both callbacks return
            // false, so Glide still sets the result or error drawable on the view.
            binding.progress.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext()).load(customAd.getBanner()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.progress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.progress.setVisibility(View.GONE);
                    return false;
                }
            }).into(binding.featureImage);
        }
        else{
            // With no banner, the icon is loaded into the large image instead, so the ad still
            // shows a picture.
            binding.progress.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext()).load(customAd.getIcon()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.progress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.progress.setVisibility(View.GONE);
                    return false;
                }
            }).into(binding.featureImage);
        }

        // The icon slot is hidden rather than left empty when the ad has no icon.
        if(customAd.getIcon() != null){
            Glide.with(getApplicationContext()).load(customAd.getIcon()).into(binding.adIcon);
        }else
            binding.adIcon.setVisibility(View.GONE);

        // Each text field keeps the layout's default text when the ad leaves that value null.
        if(customAd.getTitle() != null)
            binding.adTitle.setText(customAd.getTitle());
        if(customAd.getDescription() != null)
            binding.adDesc.setText(customAd.getDescription());
        if(customAd.getBtn_text() != null)
            binding.actionBtn.setText(customAd.getBtn_text());

        // Without a link, neither the button nor the layout gets a click listener, so taps do
        // nothing.
        if(customAd.getLink() != null){
            binding.actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure to open the link, such as no app able to handle it, is only
                    // logged, and the ad stays open.
                    try {
                        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                        intent.launchUrl(AdInterActivity.this, Uri.parse(customAd.getLink()));
                    }
                    catch (Exception e){
                        Log.e("CInter", "Unable to open custom tab");
                    }
                }
            });
            // The whole layout forwards taps to the action button, so a tap anywhere opens the
            // link.
            binding.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.actionBtn.performClick();
                }
            });
        }

        binding.ivCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback is a static field and may be unset, so it is called only when
                // present.
                if (AdManager.adCloseInterface != null) {
                    AdManager.adCloseInterface.onAdClosed();
                }
                finish();
            }
        });

        // The values go from 4 down to 0 over 4000 ms. Each update shows the current value, for
        // example 4, 3, 2, 1, 0. The step timing follows the animator's default interpolator, so
        // the steps are not exactly one second apart.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(4, 0);
        valueAnimator.setDuration(4000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {

                String animatedValue = String.valueOf(valueAnimator.getAnimatedValue());
                binding.tvAdTimer.setText(animatedValue);

            }
        });
        // At the start the close button is hidden and the timer shown; at the end they swap, so
        // the ad cannot be closed until the countdown finishes.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                binding.tvAdTimer.setVisibility(View.GONE);
                binding.ivCloseAd.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                binding.tvAdTimer.setVisibility(View.VISIBLE);
                binding.ivCloseAd.setVisibility(View.GONE);

            }
        });

        valueAnimator.start();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is not in the foreground.
        if(player != null)
            player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback on return. For image ads the player has no media, so this does nothing
        // visible.
        if(player != null)
            player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources. Without this call they would outlive the activity.
        if(player != null)
            player.release();
    }

}
