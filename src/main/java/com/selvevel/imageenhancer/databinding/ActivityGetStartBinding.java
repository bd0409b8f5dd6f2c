/*
 * Inflates or wraps the get-start layout and binds three text views and a FrameLayout to final
 * fields. bind checks the four ids in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;

public final class ActivityGetStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking that all four views exist.
   */
  private ActivityGetStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView desc, @NonNull FrameLayout nativeAd, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.desc = desc;
    this.nativeAd = nativeAd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with a null parent the root gets no LayoutParams from the inflater.
   */
  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for LayoutParams, and attaching is left to the next step. This keeps
    // the inflater's return value as the root, so bind gets the right view.
    View root = inflater.inflate(R.layout.activity_get_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // With btnNext and desc present but nativeAd missing, the block breaks after the third check
    // and the message names nativeAd; title is never looked up.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityGetStartBinding((LinearLayout) rootView, btnNext, desc, nativeAd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
