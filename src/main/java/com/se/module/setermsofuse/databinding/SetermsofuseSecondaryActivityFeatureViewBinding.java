/*
 * Binds the seven views of the setermsofuse_secondary_activity_feature_view layout to typed
 * fields. These are a toolbar inside an app bar, a RecyclerView, and a layout holding an image and
 * two text views. The inflate overloads build the layout and pass its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves the views in one fixed order
 * and returns a binding only when all are found; otherwise it throws, so no partially filled
 * binding is ever returned. Instances hold only these final references and the root.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.se.module.setermsofuse.R;

public final class SetermsofuseSecondaryActivityFeatureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyViewLayout;

  @NonNull
  public final AppBarLayout setermsofuseAppbarlayout;

  @NonNull
  public final ImageView setermsofuseImageview;

  @NonNull
  public final TextView setermsofuseTextview;

  @NonNull
  public final TextView setermsofuseTextview2;

  @NonNull
  public final RecyclerView termsOfUseRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the sole caller, and it passes only views it has already found.
   */
  private SetermsofuseSecondaryActivityFeatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyViewLayout, @NonNull AppBarLayout setermsofuseAppbarlayout,
      @NonNull ImageView setermsofuseImageview, @NonNull TextView setermsofuseTextview,
      @NonNull TextView setermsofuseTextview2, @NonNull RecyclerView termsOfUseRecyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.setermsofuseAppbarlayout = setermsofuseAppbarlayout;
    this.setermsofuseImageview = setermsofuseImageview;
    this.setermsofuseTextview = setermsofuseTextview;
    this.setermsofuseTextview2 = setermsofuseTextview2;
    this.termsOfUseRecyclerview = termsOfUseRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseSecondaryActivityFeatureViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching nowhere, so the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseSecondaryActivityFeatureViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned view is the layout root itself,
    // whatever the flag. A given parent only shapes its layout params. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setermsofuse_secondary_activity_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseSecondaryActivityFeatureViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resolution starts with empty_view_layout and ends with toolbar; if both
      // setermsofuseImageview and toolbar were absent, the message would name
      // setermsofuseImageview.
      id = R.id.empty_view_layout;
      ConstraintLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.setermsofuseAppbarlayout;
      AppBarLayout setermsofuseAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseAppbarlayout == null) {
        break missingId;
      }

      id = R.id.setermsofuseImageview;
      ImageView setermsofuseImageview = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseImageview == null) {
        break missingId;
      }

      id = R.id.setermsofuseTextview;
      TextView setermsofuseTextview = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseTextview == null) {
        break missingId;
      }

      id = R.id.setermsofuseTextview2;
      TextView setermsofuseTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseTextview2 == null) {
        break missingId;
      }

      id = R.id.terms_of_use_recyclerview;
      RecyclerView termsOfUseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseRecyclerview == null) {
        break missingId;
      }

      // The toolbar id is looked up under this root like the others, so a toolbar with that id
      // anywhere in the tree below the root satisfies it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all seven lookups and then throws
      // ClassCastException on this cast.
      return new SetermsofuseSecondaryActivityFeatureViewBinding((ConstraintLayout) rootView,
          emptyViewLayout, setermsofuseAppbarlayout, setermsofuseImageview, setermsofuseTextview,
          setermsofuseTextview2, termsOfUseRecyclerview, toolbar);
    }
    // Reached only through a break, so id names the first view not found. getResourceName returns
    // its package:type/entry form, for example with terms_of_use_recyclerview as the entry when
    // every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
