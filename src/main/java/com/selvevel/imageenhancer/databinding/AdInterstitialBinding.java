/*
 * Holds typed references to the ten child views of ad_interstitial, the full-screen house ad: text
 * for the title, description and action button, icon and feature image, the video player view,
 * close button, timer, progress bar and the inner main layout. inflate inflates detached, attaches
 * the root only when asked, and calls bind. bind finds each id in order and builds the binding
 * only when all ten are present, so the layout must hold both featureImage and featureVideo.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Views of ad_interstitial, the full-screen house ad.
 */
public final class AdInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView featureImage;

  /**
   * StyledPlayerView comes from the ExoPlayer UI library, so that library must be on the classpath
   * for the layout to inflate and for this field's type to resolve.
   */
  @NonNull
  public final StyledPlayerView featureVideo;

  @NonNull
  public final ImageView ivCloseAd;

  /**
   * mainLayout is a child RelativeLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAdTimer;

  private AdInterstitialBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView adDesc, @NonNull ImageView adIcon, @NonNull TextView adTitle,
      @NonNull ImageView featureImage, @NonNull StyledPlayerView featureVideo,
      @NonNull ImageView ivCloseAd, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progress, @NonNull TextView tvAdTimer) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.adDesc = adDesc;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.featureImage = featureImage;
    this.featureVideo = featureVideo;
    this.ivCloseAd = ivCloseAd;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.tvAdTimer = tvAdTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView, so the returned root is the layout itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ad_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdInterstitialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Labeled block: any failed lookup breaks to the throw below with id still set to that view,
    // while the success path returns inside the block.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.adDesc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureVideo;
      StyledPlayerView featureVideo = ViewBindings.findChildViewById(rootView, id);
      if (featureVideo == null) {
        break missingId;
      }

      id = R.id.ivCloseAd;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAdTimer;
      TextView tvAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTimer == null) {
        break missingId;
      }

      // The cast requires ad_interstitial to have a RelativeLayout root; any other root type
      // throws ClassCastException here.
      return new AdInterstitialBinding((RelativeLayout) rootView, actionBtn, adDesc, adIcon,
          adTitle, featureImage, featureVideo, ivCloseAd, mainLayout, progress, tvAdTimer);
    }
    // Example: if ivCloseAd is missing, mainLayout, progress and tvAdTimer are never looked up and
    // the message names ivCloseAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
