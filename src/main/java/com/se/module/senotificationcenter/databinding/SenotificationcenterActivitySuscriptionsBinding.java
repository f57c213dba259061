/*
 * Gives typed access to the subscriptions activity layout: a CoordinatorLayout root with a
 * fragment container and a toolbar. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing root to bind. Both routes check the two children in order,
 * container first, and fail with an exception naming the first id not found.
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

public final class SenotificationcenterActivitySuscriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private so that only bind, after its null checks, can create an instance.
   */
  private SenotificationcenterActivitySuscriptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container, @NonNull MaterialToolbar toolbar) {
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
  public static SenotificationcenterActivitySuscriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterActivitySuscriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here, which keeps the
    // returned root equal to the inflated layout. addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.senotificationcenter_activity_suscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterActivitySuscriptionsBinding bind(@NonNull View rootView) {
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

      // A root of any other type than CoordinatorLayout fails this cast with a ClassCastException
      // rather than the missing-view exception.
      return new SenotificationcenterActivitySuscriptionsBinding((CoordinatorLayout) rootView,
          container, toolbar);
    }
    // The numeric id is turned into its resource name so the message shows a readable
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
