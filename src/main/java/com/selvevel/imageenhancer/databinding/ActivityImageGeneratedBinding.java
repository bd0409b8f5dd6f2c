/*
 * Holds typed references to the six child views of activity_image_generated, so the screen can
 * reach them without repeated lookups. inflate always inflates the layout detached, adds the root
 * to the parent only when asked, and then calls bind. bind looks each required id up in turn and
 * returns a binding only if all are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The layout's root must be a LinearLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of activity_image_generated.
 */
public final class ActivityImageGeneratedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView eyeScan;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ActivityImageGeneratedBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView download, @NonNull ImageView eyeScan, @NonNull ImageView image,
      @NonNull FrameLayout nativeAd, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.eyeScan = eyeScan;
    this.image = image;
    this.nativeAd = nativeAd;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards means the result is always the layout's
    // own root rather than the parent; passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_image_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGeneratedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to that view,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.eyeScan;
      ImageView eyeScan = ViewBindings.findChildViewById(rootView, id);
      if (eyeScan == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImageGeneratedBinding((LinearLayout) rootView, back, download, eyeScan,
          image, nativeAd, progressBar);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.selvevel.imageenhancer:id/back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
