/*
 * Binds the fragment_home layout: the banner ad slot, the profile button, the loader and retry
 * panels, the try-it entry, the image slider with its title, and the main list. inflate produces
 * the view tree and hands it to bind. bind finds the eight views under the root in a fixed order
 * and either builds the binding or throws for the first one absent. A caller keeps the instance
 * and reaches views through the public final fields, with getRoot giving the LinearLayout to
 * attach or return as the screen's view.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;
import com.potyvideo.slider.library.SliderLayout;

/**
 * Views of fragment_home: slider, try-it entry, settings button and category list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView btnUserProfile;

  @NonNull
  public final LinearLayout lyDataLoader;

  @NonNull
  public final LinearLayout lyDataRetry;

  @NonNull
  public final LinearLayout lyTryIt;

  @NonNull
  public final SliderLayout recycleBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSliderTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull ImageView btnUserProfile, @NonNull LinearLayout lyDataLoader,
      @NonNull LinearLayout lyDataRetry, @NonNull LinearLayout lyTryIt,
      @NonNull SliderLayout recycleBanner, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSliderTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnUserProfile = btnUserProfile;
    this.lyDataLoader = lyDataLoader;
    this.lyDataRetry = lyDataRetry;
    this.lyTryIt = lyTryIt;
    this.recycleBanner = recycleBanner;
    this.recyclerView = recyclerView;
    this.tvSliderTitle = tvSliderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the inflated root rather than the
    // parent, which is what bind needs. The parent still supplies layout params, and a null parent
    // fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // The block is left by break on the first absent view. So if both ly_data_loader and
    // ly_data_retry are missing, only ly_data_loader is named in the exception.
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_user_profile;
      ImageView btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.ly_data_loader;
      LinearLayout lyDataLoader = ViewBindings.findChildViewById(rootView, id);
      if (lyDataLoader == null) {
        break missingId;
      }

      id = R.id.ly_data_retry;
      LinearLayout lyDataRetry = ViewBindings.findChildViewById(rootView, id);
      if (lyDataRetry == null) {
        break missingId;
      }

      id = R.id.ly_try_it;
      LinearLayout lyTryIt = ViewBindings.findChildViewById(rootView, id);
      if (lyTryIt == null) {
        break missingId;
      }

      id = R.id.recycle_banner;
      // The lookup's generic result is cast by this assignment, so a view of another type under
      // recycle_banner fails here with ClassCastException rather than returning null.
      SliderLayout recycleBanner = ViewBindings.findChildViewById(rootView, id);
      if (recycleBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_slider_title;
      TextView tvSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerAd, btnUserProfile,
          lyDataLoader, lyDataRetry, lyTryIt, recycleBanner, recyclerView, tvSliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
