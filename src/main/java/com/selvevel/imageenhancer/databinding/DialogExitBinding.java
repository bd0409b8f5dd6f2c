/*
 * Gives typed access to the exit button and native ad container of dialog_exit. inflate inflates
 * the layout detached and adds it to the parent only when attachToParent is true, then calls bind.
 * bind looks up btnExit and then nativeAd and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * Views of dialog_exit, the exit sheet with its ad slot.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final FrameLayout nativeAd;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExit,
      @NonNull FrameLayout nativeAd) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, so the result is the
    // dialog's own root view.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Labeled block: a missing view breaks to the throw below with id still set to it; the normal
    // path returns from inside.
    missingId: {
      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      // The cast requires dialog_exit to have a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new DialogExitBinding((LinearLayout) rootView, btnExit, nativeAd);
    }
    // The numeric id is converted to its resource name, for example
    // com.selvevel.imageenhancer:id/btnExit, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
