/*
 * Gives typed access to the next button and native ad container of activity_welcome_intro. inflate
 * inflates the layout detached and adds it to the parent only when attachToParent is true, then
 * passes the root to bind. bind looks up btnNext and then nativeAd, and throws a
 * NullPointerException naming the first one that is missing.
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

/**
 * Views of activity_welcome_intro.
 */
public final class ActivityWelcomeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout nativeAd;

  private ActivityWelcomeIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull FrameLayout nativeAd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately, so the value returned
    // is the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_welcome_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Labeled block: a missing view breaks to the throw below with id still set to it; the normal
    // path returns from inside.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root in activity_welcome_intro; any other root type
      // throws ClassCastException.
      return new ActivityWelcomeIntroBinding((LinearLayout) rootView, btnNext, nativeAd);
    }
    // The numeric id is converted to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
