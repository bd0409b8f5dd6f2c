/*
 * Inflates or wraps the category-detail layout, looks up its three required child views by id, and
 * holds them in final fields next to the root. Both inflate overloads end in bind, so every
 * binding is built the same way. Binding fails fast with a NullPointerException that names the
 * first id not found.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final RecyclerView catList;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAd, @NonNull RecyclerView catList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.catList = catList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams, while attaching stays false
    // here and is done by hand below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss, so if catList and toolbar are both
    // absent, only catList is reported.
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.catList;
      RecyclerView catList = ViewBindings.findChildViewById(rootView, id);
      if (catList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the NullPointerException
      // below.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, bannerAd, catList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
