/*
 * Binds the fragment_surprise layout, which holds a single text view used as a button and a native
 * ad container. inflate builds the view tree and bind looks up both views under its root. bind
 * returns a binding, or throws a NullPointerException that names the missing id.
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
 * Views of fragment_surprise.
 */
public final class FragmentSurpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSurprise;

  @NonNull
  public final FrameLayout nativeAd;

  private FragmentSurpriseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSurprise,
      @NonNull FrameLayout nativeAd) {
    this.rootView = rootView;
    this.btnSurprise = btnSurprise;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with only the inflater, this inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; it is added to the parent only
    // on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurpriseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // btnSurprise is checked before nativeAd, so if both are absent the message names btnSurprise.
    missingId: {
      id = R.id.btnSurprise;
      TextView btnSurprise = ViewBindings.findChildViewById(rootView, id);
      if (btnSurprise == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSurpriseBinding((LinearLayout) rootView, btnSurprise, nativeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
