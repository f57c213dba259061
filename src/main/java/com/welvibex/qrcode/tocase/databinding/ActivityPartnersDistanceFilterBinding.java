/*
 * Binds the distance filter layout: a CoordinatorLayout root holding seven buttons and a toolbar.
 * Either inflate overload creates the views and delegates to bind. bind resolves every child by ID
 * in a fixed order and throws on the first one it cannot find. Once built, the binding's
 * references never change, and getRoot returns the view to place on screen.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityPartnersDistanceFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Seven Button fields are each required: bind fails if the layout lacks any one of them.
   */
  @NonNull
  public final Button filter0;

  @NonNull
  public final Button filter10;

  @NonNull
  public final Button filter100;

  @NonNull
  public final Button filter25;

  @NonNull
  public final Button filter50;

  @NonNull
  public final Button filterKm;

  @NonNull
  public final Button filterMiles;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and its fields are
   * always fully resolved.
   */
  private ActivityPartnersDistanceFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button filter0, @NonNull Button filter10, @NonNull Button filter100,
      @NonNull Button filter25, @NonNull Button filter50, @NonNull Button filterKm,
      @NonNull Button filterMiles, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filter0 = filter0;
    this.filter10 = filter10;
    this.filter100 = filter100;
    this.filter25 = filter25;
    this.filter50 = filter50;
    this.filterKm = filterKm;
    this.filterMiles = filterMiles;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnersDistanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflate(inflater, null, false): nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnersDistanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself,
    // which bind expects. Attaching happens only on the branch below.
    View root = inflater.inflate(R.layout.activity_partners_distance_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnersDistanceFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order (0, 10, 100, 25, 50, km, miles, toolbar), so when several views
      // are missing, the first in this sequence is the one reported.
      id = R.id.filter_0;
      Button filter0 = ViewBindings.findChildViewById(rootView, id);
      if (filter0 == null) {
        break missingId;
      }

      id = R.id.filter_10;
      Button filter10 = ViewBindings.findChildViewById(rootView, id);
      if (filter10 == null) {
        break missingId;
      }

      id = R.id.filter_100;
      Button filter100 = ViewBindings.findChildViewById(rootView, id);
      if (filter100 == null) {
        break missingId;
      }

      id = R.id.filter_25;
      Button filter25 = ViewBindings.findChildViewById(rootView, id);
      if (filter25 == null) {
        break missingId;
      }

      id = R.id.filter_50;
      Button filter50 = ViewBindings.findChildViewById(rootView, id);
      if (filter50 == null) {
        break missingId;
      }

      id = R.id.filter_km;
      Button filterKm = ViewBindings.findChildViewById(rootView, id);
      if (filterKm == null) {
        break missingId;
      }

      id = R.id.filter_miles;
      Button filterMiles = ViewBindings.findChildViewById(rootView, id);
      if (filterMiles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout with every ID but a
      // non-CoordinatorLayout root throws ClassCastException here.
      return new ActivityPartnersDistanceFilterBinding((CoordinatorLayout) rootView, filter0,
          filter10, filter100, filter25, filter50, filterKm, filterMiles, toolbar);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
