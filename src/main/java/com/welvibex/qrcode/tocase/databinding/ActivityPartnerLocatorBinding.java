/*
 * Gives typed access to the views of the partner locator layout. Each inflate overload builds the
 * view tree and passes its root to bind. bind casts the root to CoordinatorLayout, looks up each
 * required child by ID and stores them all in final fields. A layout missing any of those IDs
 * makes bind throw, so a partial binding is never returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityPartnerLocatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments; it is a public alias of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout partnerMainLayout;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPartnerLocatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout partnerMainLayout,
      @NonNull RetryView retryView, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.partnerMainLayout = partnerMainLayout;
    this.retryView = retryView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent; a given parent only supplies layout params. Attaching is done by hand below, and a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_partner_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerLocatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than with the missing-ID error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.partnerMainLayout;
      LinearLayout partnerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerMainLayout == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPartnerLocatorBinding((CoordinatorLayout) rootView, coordinator,
          partnerMainLayout, retryView, tabs, toolbar, viewPager);
    }
    // This is reached only through a break, and id still holds the last ID tried. For example, if
    // tabs is absent the message names R.id.tabs, even if toolbar and viewPager are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
