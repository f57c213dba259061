/*
 * Binds the notifications screen layout, a LinearLayout root holding two RecyclerViews, a
 * SwipeRefreshLayout and an empty-state TextView, to typed fields. Both inflate overloads end in
 * bind. bind looks up each child by id and fails with the name of the first id it cannot find;
 * otherwise it builds an instance through the private constructor. Callers then reach the views
 * through the public final fields and hand getRoot to the host.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterFragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textViewEmpty;

  private SenotificationcenterFragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewNotifications, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.swipeRefresh = swipeRefresh;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterFragmentNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterFragmentNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left false and done by hand below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.senotificationcenter_fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterFragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one exit while id still holds the
    // id that was being searched for. For example, if swipe_refresh is absent, the first two
    // lookups succeed and the thrown message names swipe_refresh.
    missingId: {
      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view_empty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SenotificationcenterFragmentNotificationsBinding((LinearLayout) rootView,
          recyclerViewCategories, recyclerViewNotifications, swipeRefresh, textViewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
