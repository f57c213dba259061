/*
 * Wraps the notification details activity layout in an object with typed references to its
 * fragment container and its toolbar. Its root is a CoordinatorLayout. Both inflate overloads end
 * in bind, which finds each child by id and returns a binding only when both are present;
 * otherwise it throws an exception naming the absent id.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.senotificationcenter.R;

public final class SenotificationcenterActivityDetailsNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * checked as non-null.
   */
  private SenotificationcenterActivityDetailsNotificationsBinding(
      @NonNull CoordinatorLayout rootView, @NonNull FragmentContainerView container,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterActivityDetailsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterActivityDetailsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching the root, so the inflated root itself is returned. A caller passing attachToParent
    // true must give a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.senotificationcenter_activity_details_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterActivityDetailsNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SenotificationcenterActivityDetailsNotificationsBinding((CoordinatorLayout) rootView,
          container, toolbar);
    }
    // id still holds the last id tried. If the container is found but the toolbar is not, the
    // message names the toolbar id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
