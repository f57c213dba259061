/*
 * Binds the force-update screen layout to typed fields. inflate inflates
 * R.layout.semaintenanceinformation_activity_force_update, optionally adds it to a parent, and
 * hands the root to bind. bind fetches six required children by id and builds the binding only
 * when every one is present. If one is absent it throws a NullPointerException carrying that
 * view's resource name, so a returned binding never holds a null field.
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
 * Instances come only from bind, because the constructor is private. The fields are fixed
 * references into the view tree returned by getRoot().
 */
public final class SemaintenanceinformationActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonUpdateNow;

  @NonNull
  public final ImageView forceUpdateIcon;

  @NonNull
  public final TextView forceUpdateMessage;

  @NonNull
  public final TextView gettingBetter;

  @NonNull
  public final MaterialToolbar toolbar;

  private SemaintenanceinformationActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonUpdateNow,
      @NonNull ImageView forceUpdateIcon, @NonNull TextView forceUpdateMessage,
      @NonNull TextView gettingBetter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonUpdateNow = buttonUpdateNow;
    this.forceUpdateIcon = forceUpdateIcon;
    this.forceUpdateMessage = forceUpdateMessage;
    this.gettingBetter = gettingBetter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaintenanceinformationActivityForceUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaintenanceinformationActivityForceUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent shape the layout params, and
    // inflate still returns the inflated root. The optional attach is done separately below.
    View root = inflater.inflate(R.layout.semaintenanceinformation_activity_force_update, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, because addView is invoked
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaintenanceinformationActivityForceUpdateBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // throw. At that point id is whichever lookup failed first, in the order written.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonUpdateNow;
      // findChildViewById returns a generic type, so if a view has this id but is not a Button,
      // the assignment fails with a ClassCastException.
      Button buttonUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateNow == null) {
        break missingId;
      }

      id = R.id.forceUpdateIcon;
      ImageView forceUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateIcon == null) {
        break missingId;
      }

      id = R.id.forceUpdateMessage;
      TextView forceUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateMessage == null) {
        break missingId;
      }

      id = R.id.gettingBetter;
      TextView gettingBetter = ViewBindings.findChildViewById(rootView, id);
      if (gettingBetter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also fails when given a view of another
      // type.
      return new SemaintenanceinformationActivityForceUpdateBinding((ConstraintLayout) rootView, appBarLayout,
          buttonUpdateNow, forceUpdateIcon, forceUpdateMessage, gettingBetter, toolbar);
    }
    // The error message names the resource in package:type/entry form. For example, a missing
    // gettingBetter view is reported as <package>:id/gettingBetter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
