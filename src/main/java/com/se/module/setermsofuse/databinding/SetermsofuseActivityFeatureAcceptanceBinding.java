/*
 * Binds the views of the setermsofuse_activity_feature_acceptance layout to typed fields, so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through an inflate method or passes an already inflated root to bind. Both paths end in bind,
 * which looks up six child views and passes them to the private constructor. Because only bind
 * calls that constructor, every public field of a returned object is non-null, and the object
 * keeps no other state.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.se.module.setermsofuse.R;

public final class SetermsofuseActivityFeatureAcceptanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final ConstraintLayout acceptBtnLayout;

  @NonNull
  public final Button seSecondaryTncBtn;

  @NonNull
  public final AppBarLayout setermsofuseAppbarlayout;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private SetermsofuseActivityFeatureAcceptanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptBtn, @NonNull ConstraintLayout acceptBtnLayout,
      @NonNull Button seSecondaryTncBtn, @NonNull AppBarLayout setermsofuseAppbarlayout,
      @NonNull WebView termsWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptBtnLayout = acceptBtnLayout;
    this.seSecondaryTncBtn = seSecondaryTncBtn;
    this.setermsofuseAppbarlayout = setermsofuseAppbarlayout;
    this.termsWebView = termsWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseActivityFeatureAcceptanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached, and no parent supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseActivityFeatureAcceptanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; a given parent only supplies layout params. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setermsofuse_activity_feature_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseActivityFeatureAcceptanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.accept_btn_layout;
      ConstraintLayout acceptBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtnLayout == null) {
        break missingId;
      }

      id = R.id.se_secondary_tnc_btn;
      Button seSecondaryTncBtn = ViewBindings.findChildViewById(rootView, id);
      if (seSecondaryTncBtn == null) {
        break missingId;
      }

      id = R.id.setermsofuseAppbarlayout;
      AppBarLayout setermsofuseAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseAppbarlayout == null) {
        break missingId;
      }

      id = R.id.terms_web_view;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type passed to bind throws
      // ClassCastException here, even after all six lookups succeeded.
      return new SetermsofuseActivityFeatureAcceptanceBinding((ConstraintLayout) rootView, acceptBtn,
          acceptBtnLayout, seSecondaryTncBtn, setermsofuseAppbarlayout, termsWebView, toolbar);
    }
    // getResourceName returns the full package:type/entry name. If accept_btn exists but
    // accept_btn_layout does not, id still holds accept_btn_layout when the block exits, so that
    // entry is named. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
