/*
 * Inflates or wraps the create-your-own layout and resolves six required child views by id into
 * final fields, among them a text input, a shaped image and a circular progress indicator. Both
 * inflate overloads funnel into bind, the single place where lookups happen. A missing view
 * becomes a NullPointerException carrying that view's resource name.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreateYourOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which null-checks every view before calling this
   * and so keeps all fields non-null.
   */
  private ActivityCreateYourOwnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextInputEditText input, @NonNull FrameLayout nativeAd,
      @NonNull ShapeableImageView pic, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.input = input;
    this.nativeAd = nativeAd;
    this.pic = pic;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no LayoutParams for the root, so the root's layout_
   * attributes from the XML are dropped and the caller decides how it is sized.
   */
  @NonNull
  public static ActivityCreateYourOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateYourOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_your_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateYourOwnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Each step overwrites id before its lookup; with btnNext and input present but nativeAd
    // absent, the block breaks at the third check and the message names nativeAd, while pic,
    // progress and toolbar are never looked up.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast assumes the layout's
      // root is a LinearLayout.
      return new ActivityCreateYourOwnBinding((LinearLayout) rootView, btnNext, input, nativeAd,
          pic, progress, toolbar);
    }
    // getResourceName gives the qualified package:id/name form, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
