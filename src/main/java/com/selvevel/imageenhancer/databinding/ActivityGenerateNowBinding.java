/*
 * Inflates or wraps the generate-now layout and binds its four required views to final fields: two
 * LinearLayouts, a FrameLayout and a toolbar. Lookups happen once, in bind. A missing view stops
 * construction with a NullPointerException naming its id.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityGenerateNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout generateNow;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityGenerateNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout generateNow, @NonNull FrameLayout nativeAd,
      @NonNull LinearLayout removeAds, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.generateNow = generateNow;
    this.nativeAd = nativeAd;
    this.removeAds = removeAds;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for its LayoutParams and never lets the inflater attach.
   * Attaching with the explicit addView keeps the returned root equal to the layout's own root
   * rather than parent, which is what bind must receive.
   */
  @NonNull
  public static ActivityGenerateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_generate_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateNowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // The four checks run in fixed order (generateNow, nativeAd, removeAds, toolbar), and the
    // first null one ends the block and is the one reported.
    missingId: {
      id = R.id.generateNow;
      LinearLayout generateNow = ViewBindings.findChildViewById(rootView, id);
      if (generateNow == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.removeAds;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGenerateNowBinding((LinearLayout) rootView, generateNow, nativeAd,
          removeAds, toolbar);
    }
    // Reached only through a break, so id always holds the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
