/*
 * Holds typed references to the seven child views of activity_save_share: back and home icons, the
 * download and share buttons, the image, the native ad container and the progress indicator.
 * inflate inflates detached, attaches the root to a parent only when asked, and then calls bind.
 * bind checks the ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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
 * Views of activity_save_share.
 */
public final class ActivitySaveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ActivitySaveShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnDownload, @NonNull TextView btnShare, @NonNull ImageView home,
      @NonNull ImageView image, @NonNull FrameLayout nativeAd,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.back = back;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.home = home;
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
  public static ActivitySaveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then calling addView, keeps the returned root equal to
    // the inflated layout; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_save_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Labeled block: each null lookup jumps past the constructor call to the throw below, with id
    // still holding that view's id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // nativeAd is a FrameLayout slot that the screen fills at runtime; it must exist in the
      // layout even when no ad is shown.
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

      // The cast requires activity_save_share to have a LinearLayout root; any other root type
      // throws ClassCastException here.
      return new ActivitySaveShareBinding((LinearLayout) rootView, back, btnDownload, btnShare,
          home, image, nativeAd, progressBar);
    }
    // Example: if home is missing, the loop stops before image, nativeAd and progressBar, and the
    // message names only the home id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
