/*
 * Gives typed access to the views of the effective-decommission screen layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up each required child by
 * its R.id, in a fixed order, and stops at the first one it can't find. It then throws a
 * NullPointerException that names that view's resource. Only bind can build an instance, through
 * the private constructor, so a caller that gets a binding has every public field set and
 * getRoot() returning the layout's ConstraintLayout.
 */
package com.se.module.semaintenanceinformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.semaintenanceinformation.R;

/**
 * Every public field is final and is set once by the constructor, which only bind calls, so each
 * one points at a view inside the tree returned by getRoot().
 */
public final class SemaintenanceinformationActivityEffectiveDecommissionBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button effectiveDecommissionDiscover;

  @NonNull
  public final ImageView effectiveDecommissionIcon;

  @NonNull
  public final TextView effectiveDecommissionMessage;

  @NonNull
  public final TextView effectiveDecommissionTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private SemaintenanceinformationActivityEffectiveDecommissionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button effectiveDecommissionDiscover, @NonNull ImageView effectiveDecommissionIcon,
      @NonNull TextView effectiveDecommissionMessage, @NonNull TextView effectiveDecommissionTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.effectiveDecommissionDiscover = effectiveDecommissionDiscover;
    this.effectiveDecommissionIcon = effectiveDecommissionIcon;
    this.effectiveDecommissionMessage = effectiveDecommissionMessage;
    this.effectiveDecommissionTitle = effectiveDecommissionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaintenanceinformationActivityEffectiveDecommissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without layout params
    // from any parent, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaintenanceinformationActivityEffectiveDecommissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent still
    // supplies layout params but inflate returns the layout root instead of the parent. The
    // attaching is done just below.
    View root = inflater.inflate(R.layout.semaintenanceinformation_activity_effective_decommission, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaintenanceinformationActivityEffectiveDecommissionBinding bind(
      @NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed. Only
    // the first missing view in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.effectiveDecommissionDiscover;
      Button effectiveDecommissionDiscover = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDecommissionDiscover == null) {
        break missingId;
      }

      id = R.id.effectiveDecommissionIcon;
      ImageView effectiveDecommissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDecommissionIcon == null) {
        break missingId;
      }

      id = R.id.effectiveDecommissionMessage;
      TextView effectiveDecommissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDecommissionMessage == null) {
        break missingId;
      }

      id = R.id.effectiveDecommissionTitle;
      TextView effectiveDecommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDecommissionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The cast needs the layout
      // root to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new SemaintenanceinformationActivityEffectiveDecommissionBinding((ConstraintLayout) rootView,
          appBarLayout, effectiveDecommissionDiscover, effectiveDecommissionIcon,
          effectiveDecommissionMessage, effectiveDecommissionTitle, toolbar);
    }
    // getResourceName returns the package:type/entry form. For example, with the toolbar missing
    // the message ends in <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
