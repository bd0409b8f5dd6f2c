/*
 * Inflates or wraps the home layout, whose ConstraintLayout root holds fourteen required views.
 * They include a bottom menu, three FrameLayout containers, a RelativeLayout, and a LinearLayout,
 * ImageView and TextView triple for each of discover, home and surprise. bind resolves them in
 * declaration order and stores them in final fields, so callers reach them without findViewById.
 * XML ids written with underscores, such as fragment_discover, are exposed under camel-case fields
 * such as fragmentDiscover. The first id that cannot be found aborts binding with a
 * NullPointerException naming it.
 */
package com.selvevel.imageenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvevel.imageenhancer.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, not a LinearLayout; bind casts to this type and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final FrameLayout fragmentDiscover;

  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final FrameLayout fragmentSurprise;

  @NonNull
  public final RelativeLayout fragments;

  @NonNull
  public final LinearLayout menuDiscover;

  @NonNull
  public final ImageView menuDiscoverImg;

  @NonNull
  public final TextView menuDiscoverTxt;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final ImageView menuHomeImg;

  @NonNull
  public final TextView menuHomeTxt;

  @NonNull
  public final LinearLayout menuSurprise;

  @NonNull
  public final ImageView menuSurpriseImg;

  @NonNull
  public final TextView menuSurpriseTxt;

  /**
   * Private; bind passes fifteen arguments by position, so adding a view means keeping this
   * parameter list and that call in the same order.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull FrameLayout fragmentDiscover,
      @NonNull FrameLayout fragmentHome, @NonNull FrameLayout fragmentSurprise,
      @NonNull RelativeLayout fragments, @NonNull LinearLayout menuDiscover,
      @NonNull ImageView menuDiscoverImg, @NonNull TextView menuDiscoverTxt,
      @NonNull LinearLayout menuHome, @NonNull ImageView menuHomeImg, @NonNull TextView menuHomeTxt,
      @NonNull LinearLayout menuSurprise, @NonNull ImageView menuSurpriseImg,
      @NonNull TextView menuSurpriseTxt) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fragmentDiscover = fragmentDiscover;
    this.fragmentHome = fragmentHome;
    this.fragmentSurprise = fragmentSurprise;
    this.fragments = fragments;
    this.menuDiscover = menuDiscover;
    this.menuDiscoverImg = menuDiscoverImg;
    this.menuDiscoverTxt = menuDiscoverTxt;
    this.menuHome = menuHome;
    this.menuHomeImg = menuHomeImg;
    this.menuHomeTxt = menuHomeTxt;
    this.menuSurprise = menuSurprise;
    this.menuSurpriseImg = menuSurpriseImg;
    this.menuSurpriseTxt = menuSurpriseTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and the root's XML layout_
   * attributes get no LayoutParams.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here so the inflater returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag needs a non-null parent, because addView on null would throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // Fourteen lookups are checked in the order the fields are declared; with bottomMenu and all
    // three fragment containers present but fragments missing, the block breaks at the fifth check
    // and the error names fragments.
    missingId: {
      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // The id has underscores but the field is camel case, so renaming the XML id changes which
      // R.id constant this line needs.
      id = R.id.fragment_discover;
      FrameLayout fragmentDiscover = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscover == null) {
        break missingId;
      }

      id = R.id.fragment_home;
      FrameLayout fragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHome == null) {
        break missingId;
      }

      id = R.id.fragment_surprise;
      FrameLayout fragmentSurprise = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurprise == null) {
        break missingId;
      }

      id = R.id.fragments;
      RelativeLayout fragments = ViewBindings.findChildViewById(rootView, id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.menuDiscover;
      LinearLayout menuDiscover = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscover == null) {
        break missingId;
      }

      id = R.id.menuDiscoverImg;
      ImageView menuDiscoverImg = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscoverImg == null) {
        break missingId;
      }

      id = R.id.menuDiscoverTxt;
      TextView menuDiscoverTxt = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscoverTxt == null) {
        break missingId;
      }

      id = R.id.menuHome;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuHomeImg;
      ImageView menuHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeImg == null) {
        break missingId;
      }

      id = R.id.menuHomeTxt;
      TextView menuHomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeTxt == null) {
        break missingId;
      }

      id = R.id.menuSurprise;
      LinearLayout menuSurprise = ViewBindings.findChildViewById(rootView, id);
      if (menuSurprise == null) {
        break missingId;
      }

      id = R.id.menuSurpriseImg;
      ImageView menuSurpriseImg = ViewBindings.findChildViewById(rootView, id);
      if (menuSurpriseImg == null) {
        break missingId;
      }

      id = R.id.menuSurpriseTxt;
      TextView menuSurpriseTxt = ViewBindings.findChildViewById(rootView, id);
      if (menuSurpriseTxt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomMenu, fragmentDiscover,
          fragmentHome, fragmentSurprise, fragments, menuDiscover, menuDiscoverImg, menuDiscoverTxt,
          menuHome, menuHomeImg, menuHomeTxt, menuSurprise, menuSurpriseImg, menuSurpriseTxt);
    }
    // getResourceName returns the qualified package:id/name form, so the message points at the
    // exact XML id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
